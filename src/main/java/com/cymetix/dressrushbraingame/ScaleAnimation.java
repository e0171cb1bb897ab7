package com.cymetix.dressrushbraingame;

/**
 * A breathing scale: it starts at full size, 1, and each update moves it by the step toward the
 * smallest scale, then back up to 1, and so on. A step of 0 keeps that axis at 1.
 */
public class ScaleAnimation {

	// Index 0 is x, index 1 is y.
	private float[] step, min;
	private float[] scale = {1, 1};
	private boolean[] shrink = {true, true};

	public ScaleAnimation(float stepX, float stepY, float minX, float minY) {
		step = new float[] {stepX, stepY};
		min = new float[] {minX, minY};
	}

	public void update() {
		for (int i = 0; i < 2; i++) {
			if (step[i] == 0) continue;
			scale[i] += shrink[i] ? -step[i] : step[i];
			// Clamping at each end keeps float drift from overshooting: step 0.1 and min 0.8 run
			// 0.9, 0.8, 0.9, 1, 0.9. It moves per update, not per second.
			if (shrink[i] && scale[i] <= min[i]) {
				scale[i] = min[i];
				shrink[i] = false;
			} else if (!shrink[i] && scale[i] >= 1) {
				scale[i] = 1;
				shrink[i] = true;
			}
		}
	}

	public float getScaleX() {
		return scale[0];
	}

	public float getScaleY() {
		return scale[1];
	}
}
