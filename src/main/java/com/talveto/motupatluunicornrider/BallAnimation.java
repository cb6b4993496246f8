package com.talveto.motupatluunicornrider;

import android.graphics.Bitmap;

/**
 * A piece of the crack burst: each of the eight starts at the hit point with its own velocity
 * from its index, fanning out over the upper half circle, and falls away under gravity.
 */
public class BallAnimation {

	Bitmap image;

	public int animx, animy;

	int speedX, speedY;

	public BallAnimation(Bitmap image, int x, int y) {
		this.image = image;
		animx = x;
		animy = y;
	}

	public BallAnimation(int x, int y, int index) {
		animx = x;
		animy = y;
		// Indexes 0 to 7 give angles 0 to pi in steps of pi/7. With blockW 80, v is 20: index 0
		// starts at speed (20, -10), index 7 at (-20, -10).
		double angle = Math.PI * index / 7;
		float v = ApplicationView.blockW / 4;
		speedX = (int) (v * Math.cos(angle));
		speedY = (int) (-v * Math.sin(angle) - v / 2);
	}

	// One step on the arc: gravity is a twentieth of a block a frame.
	public void projectile_loop() {
		animx += speedX;
		animy += speedY;
		// At least 1 a frame, so pieces fall even on small blocks.
		speedY += (int) Math.max(1, ApplicationView.blockH / 20);
	}
}
