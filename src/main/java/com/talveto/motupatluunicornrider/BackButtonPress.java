package com.talveto.motupatluunicornrider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * Back-button page, opened by the back key in a run: Resume goes on with the run, Home ends it
 * and shows the home page, as the level failed panel's Home does.
 */
public class BackButtonPress {

	Rect[] buttons = new Rect[2];
	boolean[] pressed = new boolean[2];

	public void drawbutton(Canvas c) {
		Options.drawPanel(c, R.string.paused);
		// The bounds are renewed each draw; before the first draw they are null, and touchedButton
		// passes over null buttons.
		buttons[0] = Options.drawMenuButton(c, 0.23f, 0.5f, R.string.resume, pressed[0]);
		buttons[1] = Options.drawMenuButton(c, 0.52f, 0.5f, R.string.home, pressed[1]);
	}

	public void backtouch(MotionEvent e) {
		int button = Options.touchedButton(e, buttons, pressed);
		// Any release on a button closes the page and gives the run its touch and updates back.
		if (button >= 0) {
			ApplicationView.isBackButtonPress = false;
			ApplicationView.isTouchEnable = true;
			ApplicationView.isUpdate = true;
		}
		if (button == 1) {
			// Home also resets the level and leaves the run.
			ApplicationView.resetGameLevel = true;
			ApplicationView.isPlayingMode = false;
			ApplicationView.ishomepage = true;
		}
	}
}
