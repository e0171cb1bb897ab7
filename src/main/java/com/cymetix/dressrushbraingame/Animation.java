/*
 * Steps a looping frame animation by elapsed time: setFrames must run first, since it supplies the
 * frames and resets the clock, frame and play count; update then advances and getFrame reads.
 */
package com.cymetix.dressrushbraingame;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Cycles through frames, one per delay; each wrap back to the first frame counts one time played.
 */
public class Animation {

	private TextureRegion[] frames;
	private float time;
	private float delay;
	private int currentFrame;
	private int timesPlayed;

	public void setFrames(TextureRegion[] frames, float delay) {
		this.frames = frames;
		this.delay = delay;
		time = 0;
		currentFrame = 0;
		timesPlayed = 0;
	}

	public void update(float dt) {
		time += dt;
		// A loop, not an if, lets one long dt pass several frames: delay 0.1 with dt 0.25 moves
		// two frames and keeps 0.05 for the next update.
		while (time >= delay) {
			time -= delay;
			currentFrame++;
			if (currentFrame == frames.length) {
				currentFrame = 0;
				timesPlayed++;
			}
		}
	}

	public TextureRegion getFrame() {
		return frames[currentFrame];
	}

	public void setFrame(int frame) {
		currentFrame = frame;
	}

	public int getTimesPlayed() {
		return timesPlayed;
	}

	public void setTimesPlayed(int timesPlayed) {
		this.timesPlayed = timesPlayed;
	}

	public boolean hasPlayedOnce() {
		return timesPlayed > 0;
	}
}
