package com.talveto.motupatluunicornrider;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start example, the host's part and no more: runs AppActivity in Robolectric on the
 * 1280x720 landscape screen of robolectric.properties and plays the script file named by
 * -Dscript, one line of the user's input at a time: frames N, down X Y, up X Y, tap X Y, back,
 * shot NAME (target/NAME.png), restart. The ad stand-in logs the ads shown itself.
 * Not a test: mvn -q test-compile exec:exec -Dscript=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	ActivityController<AppActivity> controller;
	ApplicationView view;
	/**
	 * One frame bitmap is reused by every drawn frame; shot saves the last one drawn.
	 */
	Bitmap frame = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);

	/**
	 * Runs the class through JUnit so the Robolectric runner sets Android up; exits with 1 on any
	 * failure.
	 */
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures())
			System.out.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		start();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
			// Blank lines are skipped without an echo or a report.
			if (line.isBlank())
				continue;
			System.out.println("> " + line.trim());
			run(line);
			report();
		}
		stop();
	}

	/**
	 * Plays one line of the script; the tests play their input through it too.
	 */
	void run(String line) throws Exception {
		// An unknown first word does nothing; a missing number throws and ends the script.
		String[] w = line.trim().split("\\s+");
		switch (w[0]) {
		case "frames":
			for (int i = Integer.parseInt(w[1]); i > 0; i--)
				view.onDraw(new Canvas(frame));
			break;
		case "down":
		case "up":
			touch(w[0].equals("down") ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, w);
			break;
		case "tap":
			// Down and up at the same point; touchedButton acts on the up.
			touch(MotionEvent.ACTION_DOWN, w);
			touch(MotionEvent.ACTION_UP, w);
			break;
		case "back":
			// The back key as a down and an up; Activity calls onBackPressed on the up.
			controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			break;
		case "shot":
			// The target folder must already exist.
			try (FileOutputStream out = new FileOutputStream("target/" + w[1] + ".png")) {
				frame.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			break;
		case "restart":
			stop();
			start();
			break;
		}
	}

	void start() {
		// setup takes the activity through create, start and resume.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		// The game view is the first child of the content frame.
		view = (ApplicationView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
		// The surface callbacks are driven by hand, so start and stop must come in pairs.
		view.surfaceCreated(view.getHolder());
	}

	void stop() {
		view.surfaceDestroyed(view.getHolder());
		// Pausing saves the lives, best and level.
		controller.pause().stop().destroy();
	}

	void touch(int action, String[] w) {
		// Down time, event time and meta state are all 0.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, Float.parseFloat(w[1]), Float.parseFloat(w[2]), 0));
	}

	// What the app did: the activities it started, the sounds it played and its finishing.
	void report() {
		Intent in;
		while ((in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			Intent inner = in.getParcelableExtra(Intent.EXTRA_INTENT);
			// Share goes through a chooser, so its text is read from the inner intent.
			System.out.println("started: " + in.getAction() + " " + in.getData() + " "
					+ (inner != null ? inner : in).getStringExtra(Intent.EXTRA_TEXT));
		}
		for (int sound : new int[] { R.raw.jump, R.raw.coin, R.raw.hit, R.raw.diamond, R.raw.coin2 })
			if (shadowOf(Audio.pool).wasResourcePlayed(sound))
				System.out.println("sound: " + view.getResources().getResourceEntryName(sound));
		// Cleared each line, so a report shows only the sounds of that line.
		shadowOf(Audio.pool).clearPlayed();
		if (controller.get().isFinishing())
			System.out.println("activity finished");
	}
}
