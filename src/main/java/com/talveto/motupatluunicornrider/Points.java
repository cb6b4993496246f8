package com.talveto.motupatluunicornrider;

import android.graphics.Canvas;

/**
 * The coin just taken: it flies from where it was taken towards the coin counter at the top left
 * (x 0, 15% down) and on off the screen, where ApplicationView counts it.
 */
public class Points {

	int tempX, tempY, index;

	public Points(int x, int y, int index) {
		tempX = x;
		tempY = y;
		this.index = index;
	}

	public void display(Canvas c) {
		c.drawBitmap(LoadImage.coin, tempX, tempY, null);
		// A twentieth of the width a frame to the left, and the same share of the way up or down,
		// so it reaches the counter's height at x 0.
		int step = (int) (0.05f * ApplicationView.displayW);
		// Only while right of x 0, which also avoids a division by zero; after that, y is left as
		// it is.
		if (tempX > 0)
			tempY += (int) ((0.15f * ApplicationView.displayH - tempY)
					* Math.min(1f, (float) step / tempX));
		tempX -= step;
	}
}
