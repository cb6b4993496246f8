/*
 * Draws the home screen: a background, a play button with a text label, and a row of three square
 * icon buttons. It also handles touches on that screen. ACTION_DOWN marks the button under the
 * finger as pressed, and homepagedraw then shows that button's pressed image. ACTION_UP clears the
 * pressed state and runs the action of whichever button contains the release point. Button
 * positions are worked out separately in homepagedraw, homeTouch and menudraw from the same screen
 * fractions, so a layout change must be made in all three. Navigation is done by setting static
 * flags on ApplicationView and Options.
 */
package com.talveto.motupatluunicornrider;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;

public class MainPage {

	
	
	int btnX,btnY,ne_x,ne_y;
	/**
	 * homeTouch ignores all events while this is false; it is cleared here when the options page
	 * is opened.
	 */
	static boolean isAboutPage=false;
	static boolean isHomeTouch=true;
	static boolean isHelpPage=false;
	static boolean isOptionPage=false;
	
	/**
	 * At most one of these is set by a single ACTION_DOWN; each one picks the normal or pressed
	 * image in homepagedraw.
	 */
	boolean isPlayBtnPressed = false;
	boolean isPlay1BtnPressed = false;
	boolean isMoreBtnPressed = false;
	boolean isOptionBtnPressed = false;
	boolean isShareBtnPressed = false;
	Paint pp=new Paint();
	Paint wspp=new Paint();
	
	
	Rect play1,moreapp,option,share;
	/**
	 * dist is the horizontal offset of an icon from the start of the icon row.
	 */
	int angle=1,dist=0;
	public void homepagedraw(Canvas canv)
	{
		canv.drawBitmap(LoadImage.homebg, 0, 0, null);
		
		
		btnX=(int)(ApplicationView.displayW*0.43);
		btnY=(int)(ApplicationView.displayH*0.55);
		if(!isPlay1BtnPressed)
		{
			canv.drawBitmap(LoadImage.homeBtn,btnX,btnY,null);
		}
		else
			canv.drawBitmap(LoadImage.homeBtn1,btnX,btnY,null);
		
		// The icon row starts at 34% of the width and 80% of the height.
		btnX=(int)(ApplicationView.displayW*0.34);
		btnY=(int)(ApplicationView.displayH*0.80);
		dist=0;
		if(!isMoreBtnPressed)
		{
			canv.drawBitmap(LoadImage.moreapps,btnX,btnY,null);
		}
		else
			canv.drawBitmap(LoadImage.moreapps1,btnX,btnY,null);
		
		btnX=(int)(ApplicationView.displayW*0.34);
		btnY=(int)(ApplicationView.displayH*0.80);
		// The offset is 1.5 icon heights; with 96 px icons this is 96 + 48 = 144, leaving a 48 px
		// gap because icons are square.
		dist=LoadImage.option.getHeight()+LoadImage.option.getHeight()/2;
		if(!isOptionBtnPressed)
		{
			canv.drawBitmap(LoadImage.option,btnX+dist,btnY,null);
		}
		else
			canv.drawBitmap(LoadImage.option1,btnX+dist,btnY,null);
		
		btnX=(int)(ApplicationView.displayW*0.34);
		btnY=(int)(ApplicationView.displayH*0.80);
		// 96*2 + 192/2 = 288, one more step of 144 along the row.
		dist=LoadImage.option.getHeight()*2+LoadImage.option.getHeight()*2/2;
		if(!isShareBtnPressed)
		{
			canv.drawBitmap(LoadImage.share,btnX+dist,btnY,null);
		}
		else
			canv.drawBitmap(LoadImage.share1,btnX+dist,btnY,null);
			
	

		// Drawn last so the label sits on top of the play button.
		menudraw(canv);
	}

	/**
	 * Always returns true, so every event is reported as handled, even when isHomeTouch is false.
	 */
	public boolean homeTouch(MotionEvent e)
	{
		
		btnX=(int)(ApplicationView.displayW*0.43);
		btnY=(int)(ApplicationView.displayH*0.55);
		dist=0;
		// The hit rectangles are rebuilt on every event from the same fractions that homepagedraw
		// uses, so they track the drawn positions.
		play1 = new Rect(btnX,btnY,btnX+LoadImage.homeBtn.getWidth(),
				btnY+LoadImage.homeBtn.getHeight());
		
		btnX=(int)(ApplicationView.displayW*0.34);
		btnY=(int)(ApplicationView.displayH*0.80);
		dist=0;
		// All three icon rectangles use the share bitmap's size; this matches because every icon
		// is scaled to the same square size.
		moreapp = new Rect(btnX+dist,btnY,btnX+dist+LoadImage.share.getWidth(),
				btnY+LoadImage.share.getHeight());
		
		btnX=(int)(ApplicationView.displayW*0.34);
		btnY=(int)(ApplicationView.displayH*0.80);
		dist=LoadImage.option.getHeight()+LoadImage.option.getHeight()/2;
		option = new Rect(btnX+dist,btnY,btnX+dist+LoadImage.share.getWidth(),
				btnY+LoadImage.share.getHeight());
		
		btnX=(int)(ApplicationView.displayW*0.34);
		btnY=(int)(ApplicationView.displayH*0.80);
		dist=LoadImage.option.getHeight()*2+LoadImage.option.getHeight()*2/2;
		share = new Rect(btnX+dist,btnY,btnX+dist+LoadImage.share.getWidth(),
				btnY+LoadImage.share.getHeight());
		
		if(isHomeTouch)
		{
			// Only the first matching rectangle in this else-if chain is marked pressed.
			if(e.getAction()==MotionEvent.ACTION_DOWN)
			{
				ne_x = (int)e.getX();
				ne_y = (int)e.getY();
				
				if(play1.contains(ne_x,ne_y))
				{
					isPlay1BtnPressed = true;
				}
				else if(moreapp.contains(ne_x,ne_y))
				{
					isMoreBtnPressed = true;
					
					
				}
				else if(option.contains(ne_x,ne_y))
				{
					isOptionBtnPressed = true;
					
				}
				else if(share.contains(ne_x,ne_y))
				{
					isShareBtnPressed = true;
					
				}
					
			}
			if(e.getAction() == MotionEvent.ACTION_UP)
			{
				ne_x = (int)e.getX();
				ne_y = (int)e.getY();
				
				
				// The pressed state is cleared wherever the finger lifts, so the normal image
				// returns even when no action runs.
				if(isPlay1BtnPressed)
					isPlay1BtnPressed = false;
				
				else if(isMoreBtnPressed)
						isMoreBtnPressed = false;
				else if(isOptionBtnPressed)
						isOptionBtnPressed = false;
				else if(isShareBtnPressed)
						isShareBtnPressed = false;
				
				
				// The action depends only on where the finger is released. Pressing play and
				// releasing over share runs share.
				if(play1.contains(ne_x,ne_y))
				{
					// The flags tell ApplicationView to leave the home page and start a fresh
					// level in playing mode.
					ApplicationView.ishomepage=false;
					ApplicationView.resetGameLevel=true;
					ApplicationView.isPlayingMode=true;
					System.out.println("play1");
					return true;
				} 
				
				else if(moreapp.contains(ne_x,ne_y))
				{
					// Opens Data.defaultUrl through whatever app handles ACTION_VIEW for that URI.
					Intent in = new Intent(Intent.ACTION_VIEW,Uri.parse(Data.defaultUrl));
					ApplicationView.ctx.startActivity(in);
					System.out.println("moreapps");
					return true;
				}
			
				else if(option.contains(ne_x,ne_y))
				{
					// Hands touch handling to Options and turns off home touches until isHomeTouch
					// is set again.
					ApplicationView.isOptionPage=true;
					Options.isOptionTouch=true;
					isHomeTouch=false;
					System.out.println("option");
					return true;
				}
				
				else if(share.contains(ne_x,ne_y))
				{
					shareTextUrl();
					System.out.println("share");
					return true;
				}
				
			}
		}
		return true;
	}
	
	
	/**
	 * Sends Data.RateUrl as plain text with a subject line and lets the user choose the target app
	 * from a chooser.
	 */
	private void shareTextUrl() {
	    Intent share = new Intent(Intent.ACTION_SEND);
	    share.setType("text/plain");
	    // Clears the started activity from the task if the task is reset.
	    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

	    share.putExtra(Intent.EXTRA_SUBJECT, "Play with more entertaining games :");
	    share.putExtra(Intent.EXTRA_TEXT, Data.RateUrl);

	    ApplicationView.ctx.startActivity(Intent.createChooser(share, "Share"));
	}
	
	/**
	 * Draws the play label twice at the same point. The first pass is a 2 px outline in
	 * strokeColor, and the white fill is drawn over it, so the text ends up outlined.
	 */
	public void menudraw(Canvas canvas) 
	{
		pp.setAntiAlias(true);
		pp.setSubpixelText(true);
		pp.setStyle(Paint.Style.STROKE);
		pp.setStrokeWidth(2.0f);
		pp.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		wspp.setAntiAlias(true);
		wspp.setSubpixelText(true);
		wspp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		pp.setTypeface(AppActivity.text);
		wspp.setTypeface(AppActivity.text);
		// Text height scales with the screen; a 720 px tall view gives a size of 36.
		pp.setTextSize(ApplicationView.displayH/20f);
		wspp.setTextSize(ApplicationView.displayH/20f);
		// btnX is the horizontal centre of the play button, and the text is shifted left by half
		// its measured width. The baseline sits 70% of the way down the button.
		btnX=(int)(ApplicationView.displayW*0.43)+(LoadImage.homeBtn.getWidth()/2);
		btnY=(int)((ApplicationView.displayH*0.55)+LoadImage.homeBtn.getHeight()*0.7);
		dist=0;
		canvas.drawText(ApplicationView.ctx.getString(R.string.play), (float)(btnX-(pp.measureText(ApplicationView.ctx.getString(R.string.play))*0.5)), btnY+dist, pp);
		canvas.drawText(ApplicationView.ctx.getString(R.string.play), (float)(btnX-(pp.measureText(ApplicationView.ctx.getString(R.string.play))*0.5)), btnY+dist, wspp);
	}

}
