/*
 * Draws the level-failed panel over a dimmed screen, showing highest distance, distance and coins,
 * and handles its home and retry buttons. slideY is the panel's upward offset: it shrinks toward 0
 * while isFirstSliding, and after a button is released, isSecondSliding keeps shrinking it until
 * the panel leaves through the top. onTouchDown and onTouchUp store the touch point and rebuild
 * the button rectangles at the current offset. Once both sliding flags are false, the next
 * onlevelFailed call acts on the stored point and restores the start state for the next failure.
 */
package com.talveto.motupatluunicornrider;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class LevelFailed 
{
	Paint paint  = new Paint();
	Rect home, retry;
	Paint pp = new Paint();
	Paint wspp = new Paint();
	int x, y;
	RectF rectBack  = new RectF();
	Paint ppaint  = new Paint();
	Paint stpaint  = new Paint();
	/**
	 * True while the panel is entering or resting, the only time touches are accepted;
	 * isSecondSliding is true while it leaves after a release.
	 */
	boolean isFirstSliding = true;
	boolean isSecondSliding;
	/**
	 * Counts retries so that an interstitial is shown on every second one.
	 */
	int failedCounter = 0;
	Activity activityRef;
	/**
	 * Subtracted from every y coordinate of the panel, so a larger value draws it higher.
	 */
	int slideY;
	
	public LevelFailed()
	{
		// Start offset places the panel fully above the screen. For a height of 800 and an image
		// 300 px tall, slideY = 380, and the panel top is drawn at 80 - 380 = -300.
		slideY = (int) (LoadImage.levelcomp.getHeight()+ApplicationView.displayH*0.1f);
	}
	
	/**
	 * Only stores the activity; slideY stays 0, so a panel built this way starts at its resting
	 * place.
	 */
	public LevelFailed(Activity activityRef)
	{
		this.activityRef = activityRef;
	}
	
	public void onlevelFailed(Canvas c)
	{
		
		paint.setColor(Color.BLACK);
		paint.setAlpha(150);
		// Dims the game behind the panel.
		c.drawRect(new Rect(0, 0, (int)ApplicationView.displayW, (int)ApplicationView.displayH), paint);
		
		paint.setColor(Color.WHITE);
		paint.setAlpha(150);
		
		stpaint.setStyle(Paint.Style.STROKE);
		stpaint.setStrokeWidth(3);
		stpaint.setColor(Color.BLUE);
    	
		if(isFirstSliding)
		{
			// Steps 3.125% of the height per frame, 25 px at a height of 800. From 380 it reaches
			// 5, then -20, so the panel can rest slightly below its nominal spot.
			if(slideY>0)
				slideY-=ApplicationView.displayH*0.03125f;
			
		}
		
		if(isSecondSliding)
		{
			// Keeps moving up until the offset passes minus (image height + 1.5 blocks), then
			// clears the flag, which lets the stored press be handled below.
			if(slideY>-(LoadImage.levelcomp.getHeight()+ApplicationView.blockH*1.5)) 
				slideY-=ApplicationView.displayH*0.03125f;
			else
				isSecondSliding = false;
		}
		
        ppaint.setColor(Color.BLACK);
		ppaint.setAlpha(150); 
		// A second dark layer over the first deepens the dimming.
		c.drawRect(new Rect(0, 0, (int)ApplicationView.displayW, (int)ApplicationView.displayH), ppaint);
		
		
	
	    // Panel x is fixed at 20% of the width; every text and button below also subtracts slideY,
	    // so they all move together.
	    c.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW*0.2f, (float) (ApplicationView.displayH*0.1-slideY), null);
		
		pp.setTextSize(ApplicationView.displayH/15);
		pp.setAntiAlias(true);
		pp.setSubpixelText(true);
		pp.setStyle(Paint.Style.STROKE);
		pp.setStrokeWidth(2.0f);
		pp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		
		wspp.setTextSize(ApplicationView.displayH/15);
		wspp.setAntiAlias(true);
		wspp.setSubpixelText(true);
		wspp.setColor(Color.BLACK);
		
		wspp.setTypeface(AppActivity.text);
		pp.setTypeface(AppActivity.text);
		
		// A title longer than 18 characters gets a smaller size (H/25 instead of H/15) so that it
		// fits the panel.
		if(ApplicationView.ctx.getString(R.string.LevelFailed).length()>18)
		{
			pp.setTextSize(ApplicationView.displayH/25);
			wspp.setTextSize(ApplicationView.displayH/25);
		}
		
		// Outline pass, then fill pass, both centred on half the width.
		c.drawText(ApplicationView.ctx.getString(R.string.LevelFailed),
				(int) (ApplicationView.displayW*0.5-pp.measureText(ApplicationView.ctx.getString(R.string.LevelFailed))*0.5),
				(float)(ApplicationView.displayH*0.25-slideY), pp);
		c.drawText(ApplicationView.ctx.getString(R.string.LevelFailed),
				(int) (ApplicationView.displayW*0.5-wspp.measureText(ApplicationView.ctx.getString(R.string.LevelFailed))*0.5),
				(float)(ApplicationView.displayH*0.25-slideY), wspp);
		
		// Smaller size for the three stat lines below.
		pp.setTextSize(ApplicationView.displayH/20);
		wspp.setTextSize(ApplicationView.displayH/20);
		
		c.drawText(ApplicationView.ctx.getString(R.string.highestdis)+": "+AppActivity.highestScore,
				(int) (ApplicationView.displayW*0.5-pp.measureText(ApplicationView.ctx.getString(R.string.highestdis)+": "+AppActivity.highestScore)*0.5),
				(float)(ApplicationView.displayH*0.35-slideY), pp);
		// The fill pass is positioned with pp's measurement; the two paints share size and
		// typeface, so the positions match.
		c.drawText(ApplicationView.ctx.getString(R.string.highestdis)+": "+AppActivity.highestScore,
				(int) (ApplicationView.displayW*0.5-pp.measureText(ApplicationView.ctx.getString(R.string.highestdis)+": "+AppActivity.highestScore)*0.5),
				(float)(ApplicationView.displayH*0.35-slideY), wspp);
		
		
		
		c.drawText(ApplicationView.ctx.getString(R.string.distance)+": "+ApplicationView.distance,
				(int) (ApplicationView.displayW*0.5-pp.measureText(ApplicationView.ctx.getString(R.string.distance)+": "+ApplicationView.distance)*0.5),
				(float)(ApplicationView.displayH*0.45-slideY), pp);
		c.drawText(ApplicationView.ctx.getString(R.string.distance)+": "+ApplicationView.distance,
				(int) (ApplicationView.displayW*0.5-pp.measureText(ApplicationView.ctx.getString(R.string.distance)+": "+ApplicationView.distance)*0.5),
				(float)(ApplicationView.displayH*0.45-slideY), wspp);
		
		
		
		c.drawText(ApplicationView.ctx.getString(R.string.coin)+": "+ApplicationView.totalCoinsCollected,
				(int) (ApplicationView.displayW*0.5-pp.measureText(ApplicationView.ctx.getString(R.string.coin)+": "+ApplicationView.totalCoinsCollected)*0.5),
				(float)(ApplicationView.displayH*0.55-slideY), pp);
		c.drawText(ApplicationView.ctx.getString(R.string.coin)+": "+ApplicationView.totalCoinsCollected,
				(int) (ApplicationView.displayW*0.5-pp.measureText(ApplicationView.ctx.getString(R.string.coin)+": "+ApplicationView.totalCoinsCollected)*0.5),
				(float)(ApplicationView.displayH*0.55-slideY), wspp);
		
		// Shows the pressed image while a finger is held on the button; the home image's right
		// edge sits at 45% of the width, and retry's left edge at 55%.
		if(!ApplicationView.isMenuBtnPressed)
			c.drawBitmap(LoadImage.home,  ApplicationView.displayW*0.45f-LoadImage.home.getWidth(), (float)(ApplicationView.displayH*0.6-slideY), null);
		else
			c.drawBitmap(LoadImage.home1,  ApplicationView.displayW*0.45f-LoadImage.home.getWidth(), (float)(ApplicationView.displayH*0.6-slideY), null);
		
		if(!ApplicationView.isRetryBtnPressed)
			c.drawBitmap(LoadImage.retry,  ApplicationView.displayW*0.55f, (float)(ApplicationView.displayH*0.6-slideY), null);
		else
			c.drawBitmap(LoadImage.retry1,  ApplicationView.displayW*0.55f, (float)(ApplicationView.displayH*0.6-slideY), null);
		
		// Runs only after the exit slide has finished, using the release point stored in x and y
		// by onTouchUp.
		if(!isSecondSliding && !isFirstSliding)
		{
			if(home.contains(x, y))
			{
				// Home leaves the failed screen, resets the level and returns to the home page
				// with playing mode off.
				ApplicationView.isLevelFailed=false;
				ApplicationView.resetGameLevel = true; 
				ApplicationView.isTouchEnable  = true; 
				ApplicationView.isPlayingMode = false; 
				ApplicationView.ishomepage = true;
				ApplicationView.backmove = false;
				
				
				// Restores the start offset so that the next failure slides in from the top again.
				slideY = (int) (LoadImage.levelcomp.getHeight()+ApplicationView.displayH*0.1f);
				isFirstSliding = true; // to slide levelfailed picture after pressing the button.
				isSecondSliding = false;
				
			}else if(retry.contains(x, y))
			{
				// Retry resets the level but leaves the playing-mode and home-page flags as they
				// are.
				ApplicationView.isLevelFailed=false;
				ApplicationView.resetGameLevel = true; 
				ApplicationView.backmove = false; 
				ApplicationView.isTouchEnable = true;
				
				slideY = (int) (LoadImage.levelcomp.getHeight()+ApplicationView.displayH*0.1f);
				isFirstSliding = true; // to slide levelfailed picture after pressing the button.
				isSecondSliding = false;
			}
			
		}

	}// end of method
	
	
	/**
	 * Accepted only while the panel is entering or resting; marks the touched button as pressed so
	 * that its pressed image is drawn.
	 */
	public void onTouchDown(int x_dn, int y_dn)
	{
		if(isFirstSliding && !isSecondSliding)
		{
			this.x = x_dn;
	    	this.y = y_dn;
		
			
			// Rectangles are rebuilt from the current slideY because the buttons move with the
			// panel, and they match the positions used for drawing.
			home = new Rect((int) (ApplicationView.displayW*0.45f-LoadImage.home.getWidth()), (int) (ApplicationView.displayH*0.6-slideY), (int) (ApplicationView.displayW*0.45f), ((int) (ApplicationView.displayH*0.6-slideY)+LoadImage.home.getHeight()));
			retry = new Rect((int) (ApplicationView.displayW*0.55f), (int) (ApplicationView.displayH*0.6-slideY), (int) (ApplicationView.displayW*0.55f+LoadImage.retry.getWidth()), (int) (ApplicationView.displayH*0.6-slideY)+LoadImage.retry.getHeight());
			
			if(home.contains(x_dn, y_dn))
			{
				ApplicationView.isMenuBtnPressed = true;
			}else if(retry.contains(x_dn, y_dn))
			{
				ApplicationView.isRetryBtnPressed  = true;
			}
		}
	}//end of method
	
	public void onTouchUp(int x_up, int y_up)
	{
		if(isFirstSliding && !isSecondSliding)
		{
			this.x = x_up;
	    	this.y = y_up;
	    	
	    	home = new Rect((int) (ApplicationView.displayW*0.45f-LoadImage.home.getWidth()), (int) (ApplicationView.displayH*0.6-slideY), (int) (ApplicationView.displayW*0.45f), ((int) (ApplicationView.displayH*0.6-slideY)+LoadImage.home.getHeight()));
			retry = new Rect((int) (ApplicationView.displayW*0.55f), (int) (ApplicationView.displayH*0.6-slideY), (int) (ApplicationView.displayW*0.55f+LoadImage.retry.getWidth()), (int) (ApplicationView.displayH*0.6-slideY)+LoadImage.retry.getHeight());
				
			// Set on every accepted release, whether or not a button was hit.
			ApplicationView.backmove  = true;
			
			// Clears whichever pressed flag onTouchDown set.
			if(ApplicationView.isRetryBtnPressed)
				ApplicationView.isRetryBtnPressed = false;
			else if(ApplicationView.isMenuBtnPressed)
				ApplicationView.isMenuBtnPressed = false;
			
			
			// A release on home starts the exit slide and tries to show an interstitial; if that
			// throws, the retry counter restarts at 0.
			if(home.contains(x_up, y_up))
			{
				
				isFirstSliding = false;
				isSecondSliding = true;
				
				try
				{
					AppActivity.showInterstitial();
				}
				catch(Exception e)
				{
					failedCounter = 0;
				}
	
			}else if(retry.contains(x_up, y_up))
			{
				isFirstSliding = false;
				isSecondSliding = true;
				
				// Every second retry shows an interstitial: a count of 1 skips it, 2 shows it, 3
				// skips it.
				failedCounter++;
				if(failedCounter%2 == 0)
				{
					try
					{
						AppActivity.showInterstitial();
					}
					catch(Exception e)
					{
						failedCounter = 0;
					}
				}
			}
				
		}//////////// end of 'if(isFirstSliding && !isSecondSliding)' condition
		
	}//// end of 'onTouchUp(x_up, y_up)' method

}
