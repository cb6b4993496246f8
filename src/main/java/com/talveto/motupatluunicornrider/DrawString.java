/*
 * Draws the in-game HUD: coin count and life count on the left next to their icons, and highest
 * score and distance on the right. Each number is drawn twice at the same spot, first with a white
 * stroked paint and then with a filled paint in strokeColor, so the filled text sits inside a
 * white outline. Both paints are set up again on every call from the current ApplicationView
 * sizes.
 */
package com.talveto.motupatluunicornrider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class DrawString
{
	/**
	 * Outline paint; wslp below is the fill paint drawn over it.
	 */
	Paint lp=new Paint();
	Paint wslp=new Paint();
	public float blockW, blockH;
	
	public void drawlevelandmovetext(Canvas c)
	{
		// Copied from ApplicationView on each call; nothing else in this class reads them.
		blockW = ApplicationView.blockW;
		blockH = ApplicationView.blockH;
		
		lp.setTypeface(AppActivity.text);
		wslp.setTypeface(AppActivity.text);
		
		lp.setAntiAlias(true);
		lp.setSubpixelText(true);
		lp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		lp.setStyle(Paint.Style.STROKE);
		lp.setStrokeWidth(2);
		lp.setTextSize(ApplicationView.displayH/24);
		wslp.setTextSize(ApplicationView.displayH/24);
		wslp.setAntiAlias(true);
    	wslp.setSubpixelText(true);
    	wslp.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
    	
    	c.drawBitmap(LoadImage.coin, 0, ApplicationView.displayH*0.15f, null);
    	
		
		// X centres the number on 6% of the screen width. For a width of 1000 and a text 40 px
		// wide, x = 60 - 20 = 40. Both paints have the same size and typeface, so measuring with
		// lp also fits the fill pass.
		c.drawText(""+ApplicationView.totalCoinsCollected,
				(int)(ApplicationView.displayW*0.06-lp.measureText(""+ApplicationView.totalCoinsCollected)*0.5),
				(float)(ApplicationView.displayH*0.2),lp);
		c.drawText(""+ApplicationView.totalCoinsCollected,
				(int)(ApplicationView.displayW*0.06-lp.measureText(""+ApplicationView.totalCoinsCollected)*0.5),
				(float)(ApplicationView.displayH*0.2),wslp);
		
		// Diamond is scaled to 75% of its size, with its top at 27% of the height, above the life
		// count drawn at 32%.
		c.drawBitmap(LoadImage.diamond, new Rect(0, 0, LoadImage.diamond.getWidth(), LoadImage.diamond.getHeight()), new Rect(0, (int)(ApplicationView.displayH*0.27), (int)(LoadImage.diamond.getWidth()*0.75f), (int)(ApplicationView.displayH*0.27+LoadImage.diamond.getHeight()*0.75)), null);
    	
		
		c.drawText(""+AppActivity.life,
				(int)(ApplicationView.displayW*0.06-lp.measureText(""+AppActivity.life)*0.5),
				(float)(ApplicationView.displayH*0.32),lp);
		c.drawText(""+AppActivity.life,
				(int)(ApplicationView.displayW*0.06-lp.measureText(""+AppActivity.life)*0.5),
				(float)(ApplicationView.displayH*0.32),wslp);
		
		
		
		
		// Right column uses the same centring, but on 95% of the screen width.
		c.drawText(""+AppActivity.highestScore,
				(int)(ApplicationView.displayW*0.95-lp.measureText(""+AppActivity.highestScore)*0.5),
				(float)(ApplicationView.displayH*0.2),lp);
		c.drawText(""+AppActivity.highestScore,
				(int)(ApplicationView.displayW*0.95-lp.measureText(""+AppActivity.highestScore)*0.5),
				(float)(ApplicationView.displayH*0.2),wslp);
		
	
		c.drawText(""+ApplicationView.distance,
				(int)(ApplicationView.displayW*0.95-lp.measureText(""+ApplicationView.distance)*0.5),
				(float)(ApplicationView.displayH*0.32),lp);
		c.drawText(""+ApplicationView.distance,
				(int)(ApplicationView.displayW*0.95-lp.measureText(""+ApplicationView.distance)*0.5),
				(float)(ApplicationView.displayH*0.32),wslp);
		
	}// end of method

}//end of class
