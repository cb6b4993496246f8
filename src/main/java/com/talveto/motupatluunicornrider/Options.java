package com.talveto.motupatluunicornrider;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * Options page, opened from the home page: Settings opens the settings page above it and the
 * home icon closes it. Its static helpers draw and press the buttons of every page shown over
 * the game, as MainPage and LevelFailed do: the pressed image while held, the action on release
 * inside the button.
 */
public class Options {

	/**
	 * Gates optionTouch; the home icon clears it and gives touch back to the home page.
	 */
	static boolean isOptionTouch = false;

	static Paint dim = new Paint();
	static Paint pp = new Paint();
	static Paint wspp = new Paint();

	Rect[] buttons = new Rect[2];
	boolean[] pressed = new boolean[2];

	public void drawOptionPage(Canvas c) {
		drawPanel(c, R.string.options);
		buttons[0] = drawMenuButton(c, 0.375f, 0.4f, R.string.settings, pressed[0]);
		buttons[1] = drawIcon(c, pressed[1] ? LoadImage.home1 : LoadImage.home, 0.46f, 0.65f, null);
	}

	public void optionTouch(MotionEvent e) {
		if (!isOptionTouch)
			return;
		int button = touchedButton(e, buttons, pressed);
		// Settings leaves the options page open underneath, so closing settings returns here.
		if (button == 0) {
			ApplicationView.isSettingPage = true;
		} else if (button == 1) {
			ApplicationView.isOptionPage = false;
			isOptionTouch = false;
			MainPage.isHomeTouch = true;
		}
	}

	/**
	 * Dims the screen and draws the panel with its title, as the level failed panel is drawn.
	 */
	static void drawPanel(Canvas c, int title) {
		dim.setColor(Color.BLACK);
		// Alpha 150 of 255 lays a dark veil over the game behind the panel.
		dim.setAlpha(150);
		c.drawRect(0, 0, ApplicationView.displayW, ApplicationView.displayH, dim);
		// The panel image is drawn at its own size, from 20% across and 10% down.
		c.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW * 0.2f,
				ApplicationView.displayH * 0.1f, null);
		// The title is centred at half the width and a quarter of the height, a fifteenth of the
		// height tall: 48 px on a 720 px screen.
		drawText(c, title, ApplicationView.displayW * 0.5f, ApplicationView.displayH * 0.25f,
				ApplicationView.displayH / 15, Color.WHITE, Color.BLACK);
	}

	/**
	 * Outlined text centred on x: a stroke in one colour, then the fill in the other on top.
	 */
	static void drawText(Canvas c, int text, float x, float y, float size, int stroke, int fill) {
		// The two paints are shared by every call, so each call sets everything it draws with.
		String word = ApplicationView.ctx.getString(text);
		pp.setAntiAlias(true);
		pp.setStyle(Paint.Style.STROKE);
		pp.setStrokeWidth(2.0f);
		pp.setColor(stroke);
		wspp.setAntiAlias(true);
		wspp.setColor(fill);
		pp.setTypeface(AppActivity.text);
		wspp.setTypeface(AppActivity.text);
		pp.setTextSize(size);
		wspp.setTextSize(size);
		// Both passes are centred by the stroke paint's width; same size and typeface, so the fill
		// lands inside the stroke.
		c.drawText(word, x - pp.measureText(word) * 0.5f, y, pp);
		c.drawText(word, x - pp.measureText(word) * 0.5f, y, wspp);
	}

	/**
	 * A worded button whose top left is at the given shares of the screen; returns its bounds.
	 */
	static Rect drawMenuButton(Canvas c, float x, float y, int word, boolean isPressed) {
		Rect r = drawIcon(c, isPressed ? LoadImage.menubar1 : LoadImage.menubar, x, y, null);
		// Label baseline at 65% of the button's height, text a twentieth of the screen height (36
		// px on 720).
		drawText(c, word, r.exactCenterX(), r.top + r.height() * 0.65f,
				ApplicationView.displayH / 20f, ApplicationView.ctx.getResources().getColor(
						R.color.strokeColor), Color.WHITE);
		return r;
	}

	/**
	 * An icon whose top left is at the given shares of the screen; returns its bounds.
	 */
	static Rect drawIcon(Canvas c, Bitmap icon, float x, float y, Paint paint) {
		// Only the position scales with the screen; the size is the bitmap's own. Example: x 0.46
		// on 1280 puts the left edge at 588.
		Rect r = new Rect((int) (ApplicationView.displayW * x), (int) (ApplicationView.displayH * y),
				(int) (ApplicationView.displayW * x) + icon.getWidth(),
				(int) (ApplicationView.displayH * y) + icon.getHeight());
		c.drawBitmap(icon, r.left, r.top, paint);
		return r;
	}

	/**
	 * A press marks the button under it; a release clears the marks and returns the button it
	 * lands in, or -1.
	 */
	static int touchedButton(MotionEvent e, Rect[] buttons, boolean[] pressed) {
		int touched = -1;
		// Other actions, such as moves, change nothing. A release counts even when the press began
		// outside; when buttons overlap, the last one wins.
		for (int i = 0; i < buttons.length; i++) {
			boolean inside = buttons[i] != null && buttons[i].contains((int) e.getX(), (int) e.getY());
			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				pressed[i] = inside;
			} else if (e.getAction() == MotionEvent.ACTION_UP) {
				pressed[i] = false;
				if (inside)
					touched = i;
			}
		}
		return touched;
	}
}
