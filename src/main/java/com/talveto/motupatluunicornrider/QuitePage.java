package com.talveto.motupatluunicornrider;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * Quit page, opened by the back key on the home page: Yes ends the activity, No closes the page.
 */
public class QuitePage {

	Rect[] buttons = new Rect[2];
	boolean[] pressed = new boolean[2];

	public void drawexitbutton(Canvas c) {
		Options.drawPanel(c, R.string.quit);
		// Yes on the left and No on the right, where the back-button page has Resume and Home.
		buttons[0] = Options.drawMenuButton(c, 0.23f, 0.5f, R.string.yes, pressed[0]);
		buttons[1] = Options.drawMenuButton(c, 0.52f, 0.5f, R.string.no, pressed[1]);
	}

	public void exitTouch(MotionEvent e) {
		int button = Options.touchedButton(e, buttons, pressed);
		// Any release on a button closes the page; Yes also finishes the activity, so ctx must be
		// that Activity.
		if (button >= 0)
			ApplicationView.isexitpage = false;
		if (button == 0)
			((Activity) ApplicationView.ctx).finish();
	}
}
