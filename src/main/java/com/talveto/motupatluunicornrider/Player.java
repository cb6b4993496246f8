package com.talveto.motupatluunicornrider;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * The runner: one frame of its sheet wide, rising while the touch is held and falling under
 * gravity otherwise. Landing is ApplicationView's, which puts it back on the path.
 */
public class Player extends GameObject {

	Rect playerRect;

	private int maxFallSpeed;

	private double fallSpeed = 0;

	public Player(Bitmap image, int scrollspeed, int speedAdjust) {
		this.image = image;
		// One frame of the sheet: a sheet 600 px wide with 6 frames gives a width of 100.
		width = image.getWidth() / ApplicationView.totalframe;
		height = image.getHeight();
		// The same sum as ApplicationView's maxFallSpeed.
		maxFallSpeed = scrollspeed + speedAdjust;
		playerRect = new Rect(x, y, x + width, y + height);
	}

	/**
	 * While the touch is held it goes up by rise each frame and its fall starts over; otherwise
	 * the fall grows by gravity each frame up to maxFallSpeed.
	 */
	public void update(boolean isUpDown, double gravity, int rise) {
		if (isUpDown) {
			y -= rise;
			// Resetting the fall makes each release fall from rest.
			fallSpeed = 0;
		} else {
			fallSpeed = Math.min(fallSpeed + gravity, maxFallSpeed);
			// The cast truncates, so a fall under 1 px a frame does not move: with gravity 0.5,
			// the first frame moves 0 and the second 1.
			y += (int) fallSpeed;
		}
		// A new Rect each frame; collisions read this field, not x and y.
		playerRect = new Rect(x, y, x + width, y + height);
	}
}
