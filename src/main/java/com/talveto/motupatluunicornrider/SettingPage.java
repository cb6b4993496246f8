package com.talveto.motupatluunicornrider;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * Settings page, opened from the options page and drawn above it: the sound icon switches the
 * sound on and off, dimmed with the word Off while off, and the home icon goes back to options.
 */
public class SettingPage {

	Paint dimmed = new Paint();

	Rect[] buttons = new Rect[2];
	boolean[] pressed = new boolean[2];

	public void settingpageDraw(Canvas c) {
		Options.drawPanel(c, R.string.settings);
		// 90 of 255 dims the icon while the sound is off; the paint is kept and its alpha set on
		// each draw.
		dimmed.setAlpha(ApplicationView.isSoundOn ? 255 : 90);
		// The sound icon has no pressed image, so pressed[0] is never drawn.
		buttons[0] = Options.drawIcon(c, LoadImage.soundon, 0.46f, 0.35f, dimmed);
		// The label sits a fifteenth of the screen height below the icon.
		Options.drawText(c, ApplicationView.isSoundOn ? R.string.sound : R.string.off,
				buttons[0].exactCenterX(), buttons[0].bottom + ApplicationView.displayH / 15,
				ApplicationView.displayH / 20, Color.WHITE, Color.BLACK);
		buttons[1] = Options.drawIcon(c, pressed[1] ? LoadImage.home1 : LoadImage.home, 0.46f, 0.68f, null);
	}

	public void settingtouch(MotionEvent e) {
		int button = Options.touchedButton(e, buttons, pressed);
		if (button == 0) {
			// Switches on each release inside the icon.
			ApplicationView.isSoundOn = !ApplicationView.isSoundOn;
		} else if (button == 1) {
			// Only settings closes; the options page stays open beneath.
			ApplicationView.isSettingPage = false;
		}
	}
}
