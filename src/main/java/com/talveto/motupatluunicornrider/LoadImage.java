/*
 * Decodes every game image from the app's drawable resources and scales it to a fraction of the
 * screen size held in ApplicationView. The results go into static fields that other classes, such
 * as MainPage, draw directly. loadBitmap must run after ApplicationView has set displayW,
 * displayH, blockW, blockH and totalframe, because every scaled size is read from them; each call
 * decodes and scales everything again.
 */
package com.talveto.motupatluunicornrider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class LoadImage {
	
	/**
	 * Static, so there is one shared copy of each scaled image for the whole process; each stays
	 * null until loadBitmap has run.
	 */
	public static Bitmap grass,coin,diamond;
	public static Bitmap loading;
	public static Bitmap homebg;
	public static Bitmap homeBtn,homeBtn1,menubar,menubar1;
	public static Bitmap levelcomp,levelpage,option,option1;
	public static Bitmap home,home1,retry,retry1,soundon,share,share1,moreapps,moreapps1,pause;
	public static Bitmap cloth1;
	public static Bitmap[] path,destructor;
	public static Bitmap player;
	/**
	 * Set by loadBitmap to the view size plus one pixel and used as the base for all scaled sizes.
	 */
	public float displayW,displayH,screenHeight;
	public static float blockW,blockH;
	
	
	/**
	 * Each image is decoded at its resource size and then replaced by a scaled copy. Widths come
	 * from displayW and heights from displayH, except where both sides come from one dimension to
	 * keep the image square.
	 */
	public void loadBitmap(Context ctx)
	{
		// Copied first because cloth1 at the end of this method is sized from these block
		// dimensions.
		blockH = ApplicationView.blockH;
		blockW = ApplicationView.blockW;
		// New arrays are made on every call; path holds four images and destructor holds seven
		// slots.
		path = new Bitmap[4];
		destructor = new Bitmap[7];
		
		
		// The extra pixel makes full-screen images such as homebg and levelpage one pixel larger
		// than the view in each direction.
		displayW = ApplicationView.displayW + 1;
		displayH = ApplicationView.displayH + 1;
		
		
		grass = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.grass);
		// Full width and 20% of the height; for a 1280x720 view this is 1281 x (int)(721*0.20) =
		// 1281 x 144.
		grass = Bitmap.createScaledBitmap(grass, (int) displayW, (int) (displayH*0.20f), true);
		
		levelcomp = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.levelcomplete);
		levelcomp = Bitmap.createScaledBitmap(levelcomp, (int) (displayW*0.6), (int) (displayH*0.8f), true);
		
		levelpage = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.gamebg);
		levelpage = Bitmap.createScaledBitmap(levelpage, (int) displayW, (int) displayH, true);
		
		
		homebg= BitmapFactory.decodeResource(ctx.getResources(),R.drawable.homebg);
		homebg=Bitmap.createScaledBitmap(homebg,(int)displayW,(int)displayH,true);
		
		// menubar and homeBtn both come from the same btn drawable at two sizes, 25%x15% and
		// 16%x10% of the screen; the "1" versions use btn1 and are the pressed-state images.
		menubar= BitmapFactory.decodeResource(ctx.getResources(),R.drawable.btn);
		menubar=Bitmap.createScaledBitmap(menubar,(int)(displayW*0.25),(int)(displayH*0.15),true);

		menubar1= BitmapFactory.decodeResource(ctx.getResources(),R.drawable.btn1);
		menubar1=Bitmap.createScaledBitmap(menubar1,(int)(displayW*0.25),(int)(displayH*0.15),true);
		
		homeBtn= BitmapFactory.decodeResource(ctx.getResources(),R.drawable.btn);
		homeBtn=Bitmap.createScaledBitmap(homeBtn,(int)(displayW*0.16),(int)(displayH*0.1),true);

		homeBtn1= BitmapFactory.decodeResource(ctx.getResources(),R.drawable.btn1);
		homeBtn1=Bitmap.createScaledBitmap(homeBtn1,(int)(displayW*0.16),(int)(displayH*0.1),true);
		
		// Icon buttons take both sides from displayW, so they stay square on any aspect ratio;
		// 1281*0.075 = 96.075 gives 96x96. MainPage relies on every icon having this same size.
		home= BitmapFactory.decodeResource(ctx.getResources(),R.drawable.home);
		home=Bitmap.createScaledBitmap(home,(int)(displayW*0.075),(int)(displayW*0.075),true);

		home1= BitmapFactory.decodeResource(ctx.getResources(),R.drawable.home1);
		home1=Bitmap.createScaledBitmap(home1,(int)(displayW*0.075),(int)(displayW*0.075),true);

		
		retry= BitmapFactory.decodeResource(ctx.getResources(),R.drawable.retry);
		retry=Bitmap.createScaledBitmap(retry,(int)(displayW*0.075),(int)(displayW*0.075),true);

		retry1= BitmapFactory.decodeResource(ctx.getResources(),R.drawable.retry1);
		retry1=Bitmap.createScaledBitmap(retry1,(int)(displayW*0.075),(int)(displayW*0.075),true);

		soundon= BitmapFactory.decodeResource(ctx.getResources(),R.drawable.soundon);
		soundon=Bitmap.createScaledBitmap(soundon,(int)(displayW*0.075),(int)(displayW*0.075),true);

		option= BitmapFactory.decodeResource(ctx.getResources(),R.drawable.option);
		option=Bitmap.createScaledBitmap(option,(int)(displayW*0.075),(int)(displayW*0.075),true);
		
		option1= BitmapFactory.decodeResource(ctx.getResources(),R.drawable.option1);
		option1=Bitmap.createScaledBitmap(option1,(int)(displayW*0.075),(int)(displayW*0.075),true);

		share= BitmapFactory.decodeResource(ctx.getResources(),R.drawable.share);
		share=Bitmap.createScaledBitmap(share,(int)(displayW*0.075),(int)(displayW*0.075),true);
		
		share1= BitmapFactory.decodeResource(ctx.getResources(),R.drawable.share1);
		share1=Bitmap.createScaledBitmap(share1,(int)(displayW*0.075),(int)(displayW*0.075),true);

		moreapps= BitmapFactory.decodeResource(ctx.getResources(),R.drawable.moreapps);
		moreapps=Bitmap.createScaledBitmap(moreapps,(int)(displayW*0.075),(int)(displayW*0.075),true);
		
		moreapps1= BitmapFactory.decodeResource(ctx.getResources(),R.drawable.moreapps1);
		moreapps1=Bitmap.createScaledBitmap(moreapps1,(int)(displayW*0.075),(int)(displayW*0.075),true);
		
		// Smaller square icon at 5% of the width, e.g. (int)(1281*0.05) = 64 px.
		pause = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.pause);
		pause=Bitmap.createScaledBitmap(pause,(int)(displayW*0.05),(int)(displayW*0.05),true);
				
		
		// All four path entries are separate decodes of the same drawable at the same size, 20% of
		// the width by 30% of the height.
		path[0]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.a);
		path[0]=Bitmap.createScaledBitmap(path[0],(int)(displayW*0.2),(int)(displayH*0.3),true);
		
		path[1]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.a);
		path[1]=Bitmap.createScaledBitmap(path[1],(int)(displayW*0.2),(int)(displayH*0.3),true);
		
		path[2]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.a);
		path[2]=Bitmap.createScaledBitmap(path[2],(int)(displayW*0.2),(int)(displayH*0.3),true);
		
		path[3]=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.a);
		path[3]=Bitmap.createScaledBitmap(path[3],(int)(displayW*0.2),(int)(displayH*0.3),true);

		
		player=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.player);
		// The player image is a horizontal strip of totalframe frames, each one cell of width*0.2,
		// e.g. 256 * 12 = 3072 pixels for twelve frames; the width cast happens before the multiply
		// so every frame has the same whole-pixel width.
		player=Bitmap.createScaledBitmap(player,(int)(displayW*0.2)*ApplicationView.totalframe,(int)(displayH*0.3),true);
		
		// coin and diamond are square and sized from the height only, 8% and 10% of displayH.
		coin=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.coin);
		coin=Bitmap.createScaledBitmap(coin,(int)(displayH*0.08),(int)(displayH*0.08),true);
		
		diamond=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.diamond);
		diamond=Bitmap.createScaledBitmap(diamond,(int)(displayH*0.1),(int)(displayH*0.1),true);
		
		// Horizontal strip of 8 equal cells; the cell width is cast before the multiply, so
		// 1281*0.15 = 192.15 becomes 192 and the strip is 1536 px wide.
		destructor[0]= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.des);
		destructor[0]=Bitmap.createScaledBitmap(destructor[0],(int)(displayW*0.15)*8,(int)(displayH*0.2),true);
		
		destructor[1]= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.des1);
		// destructor[1], [2] and [4] are single images 8% or 10% of the width wide and 20% of the
		// height tall.
		destructor[1]=Bitmap.createScaledBitmap(destructor[1],(int)(displayW*0.08),(int)(displayH*0.2),true);

		destructor[2]= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.des2);
		destructor[2]=Bitmap.createScaledBitmap(destructor[2],(int)(displayW*0.1),(int)(displayH*0.2),true);

		destructor[3]= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.des3);
		// Strip of 12 cells, each (int)(displayW*0.2) wide, e.g. 256*12 = 3072 px.
		destructor[3]=Bitmap.createScaledBitmap(destructor[3],(int)(displayW*0.2)*12,(int)(displayH*0.2),true);

		destructor[4]= BitmapFactory.decodeResource(ctx.getResources(), R.drawable.des4);
		destructor[4]=Bitmap.createScaledBitmap(destructor[4],(int)(displayW*0.1),(int)(displayH*0.2),true);

		cloth1 = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.cloth);
		// Eight blocks wide and one block tall, taken from the block sizes copied at the start.
		cloth1 = Bitmap.createScaledBitmap(cloth1,(int)(blockW*8),(int)(blockH),true);

	}
	private Bitmap getFlippedBitmap(Bitmap img) 
	{
		Matrix matrix = new Matrix();
		matrix.setScale(-1, 1);  
		return Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);  
	}
	
}
