package com.talveto.motupatluunicornrider;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * A strip that scrolls from right to left, drawn twice side by side so that it always covers the
 * screen.
 */
public class ScrollImage {

	Bitmap image;

	int speed, x, y;

	public ScrollImage(Bitmap image, int speed, int x, int y) {
		this.image = image;
		this.speed = speed;
		this.x = x;
		this.y = y;
	}

	public void rightToLeft(Canvas c) {
		c.drawBitmap(image, x, y, null);
		c.drawBitmap(image, x + image.getWidth(), y, null);
		x -= speed;
		// Wrapping by one width keeps x in (-width, 0], so the two copies reach at least one
		// width; the strip covers the screen only if it is at least as wide as the screen.
		if (x <= -image.getWidth())
			x += image.getWidth();
	}
}
