/*
 * Holds an obstacle's bitmap, position, size and collision rectangle; updateDestructor moves only
 * the one with index 0, down and then back up by half of ApplicationView.speed per call,
 * rebuilding desRect after every step so the collision area follows the drawn position.
 */
package com.talveto.motupatluunicornrider;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Destructor extends GameObject 
{
	public int width, height, index;
	Rect desRect;
	boolean isCollide;
	/**
	 * Step counter for the bob: it counts up to 101 on the way down, then back down to -1 on the
	 * way up before the direction flips again.
	 */
	int i = 0;
	boolean isUp = false;
	public Destructor (Bitmap image, int x, int y, int width, int height, int index,  Rect desRect) 
	{
		this.image = image;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.index = index;
		this.desRect = desRect;
		isCollide  = false;
	}
	
	public Destructor(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height=height;
	}
	void updateDestructor()
	{
		// only index 0 bobs down and up
		if (index ==0)
		{
			if(!isUp)
			{
				if(i<=100)
				{
					y+=ApplicationView.speed/2;
			 		desRect = new Rect(x, y, x+width, y+height);
			 		i++;
				}
				else
					isUp = true;	
			}
			if(isUp)
			{
				if(i>=0)
				{
					y-=ApplicationView.speed/2;
					desRect = new Rect(x, y, x+width, y+height);
					i--;
				}
				else
					isUp = false;	
			}
		}
		
		
}
	
}
