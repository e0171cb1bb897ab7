package com.cymetix.dressrushbraingame;

/**
 * A point that the tween engine moves through ParticleAccessor.
 */
public class Particle {

	private float x, y;

	/**
	 * Starts at 0, 0 until a setter or the tween engine moves it.
	 */
	public Particle() {
	}

	public Particle(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}
}
