/*
 * Draws a sprite sheet cut into eight equal vertical slices, each at its own BallAnimation
 * position. Each slice is one block in size, and its animation advances once per paint.
 */
package com.talveto.motupatluunicornrider;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class LockCrackAnimation {
	Bitmap img;
	int framecount=0;
	float x_cor,y_cor;
	private int delay=0;
	public BallAnimation[] lockBox;
	public BallAnimation bombBurst;
	
	public LockCrackAnimation(Bitmap img,float x,float y,int framecount)
	{
		this.img=img;
		this.x_cor=x;
		this.y_cor=y;
		
	}
	
	public LockCrackAnimation(Bitmap img,float x,float y)
	{
		this.img=img;
		this.x_cor=x;
		this.y_cor=y;
		  
	}
	/**
	 * Only this constructor creates lockBox, which paintBox needs.
	 */
	public LockCrackAnimation(Bitmap glowImg,int x,int y)
	{
		lockBox =new BallAnimation[8];
		bombBurst=new BallAnimation(glowImg, x, y);
		img=glowImg;
		
		for (int i = 0; i < lockBox.length; i++) {
			lockBox[i]=new BallAnimation(x, y, i);
		}
		
	}
	
	
	
	protected void paintBox(Canvas c)
	{
		for (int i = 0; i < lockBox.length; i++) {
			// Slice i runs from width/8*i for width/8 pixels. The integer division drops any
			// leftover columns on the right.
			c.drawBitmap(img, new Rect(img.getWidth()/8*i, 0, img.getWidth()/8*i+img.getWidth()/8, img.getHeight()),
					new Rect(lockBox[i].animx, lockBox[i].animy,(int)(lockBox[i].animx+ApplicationView.blockW) ,(int) (lockBox[i].animy+ApplicationView.blockH)), null);
					// Runs after drawing, so the next paint shows the moved position.
					lockBox[i].projectile_loop();
		}	
	
	}

}
