package com.talveto.motupatluunicornrider;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * A path tile, its surface strip or a coin: index is the tile's image or the coin's kind, and
 * wallRect the bounds that collisions test.
 */
public class Wall extends GameObject {

	int index;

	/**
	 * Given, not derived from x, y, width and height, so moving the object does not move its
	 * bounds.
	 */
	Rect wallRect;

	public Wall(Bitmap image, int x, int y, int width, int height, int index, Rect wallRect) {
		this(x, y, width, height, index, wallRect);
		this.image = image;
	}

	/**
	 * The form without an image, as the tests build coins.
	 */
	public Wall(int x, int y, int width, int height, int index, Rect wallRect) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.index = index;
		this.wallRect = wallRect;
	}
}
