/*
 * Shared fields for drawn game objects: bitmap, position, size.
 */
package com.talveto.motupatluunicornrider;

import android.graphics.Bitmap;

public class GameObject 
{
	public Bitmap image;
	public int x, y, width, height;
}
