package com.talveto.motupatluunicornrider;

import ads.InterstitialAd;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;

/**
 * The launcher activity: keeps the saved lives, best distance and level, the shared typeface and
 * audio manager, and shows the ApplicationView game surface.
 */
public class AppActivity extends Activity {

	/**
	 * The bold default typeface that every page's text is drawn in; set again on each create.
	 */
	static Typeface text;

	static AudioManager audio;

	/**
	 * Shared with the game view; loaded in onCreate, saved on every pause, so a new start gets the
	 * three lives, a best of 0 and level 1 only when nothing was saved yet.
	 */
	static int life, highestScore, gameLevel;

	static InterstitialAd interstitial = new InterstitialAd();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		text = Typeface.DEFAULT_BOLD;
		// Set before the view is made, since its constructor reads the ringer mode.
		audio = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Loaded before setContentView builds the view from R.layout.main.
		getState();
		setContentView(R.layout.main);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saved here, so the lives and best of a run survive the activity being stopped and
		// started again.
		saveState();
	}

	static void showInterstitial() {
		interstitial.show();
	}

	void saveState() {
		getSharedPreferences("state", MODE_PRIVATE).edit().putInt("life", life)
				.putInt("highestScore", highestScore)
				.putInt("gameLevel", gameLevel).apply();
	}

	// A first start has three lives.
	void getState() {
		SharedPreferences state = getSharedPreferences("state", MODE_PRIVATE);
		life = state.getInt("life", 3);
		highestScore = state.getInt("highestScore", 0);
		gameLevel = state.getInt("gameLevel", 1);
	}

	/**
	 * On the home page with nothing over it the quit page asks; in a run that has not failed the
	 * back-button page opens and the run stops updating.
	 */
	@Override
	public void onBackPressed() {
		if (ApplicationView.ishomepage) {
			// The back key does nothing while the options page is open; outside the home page it
			// acts only in a run that has not failed.
			if (!ApplicationView.isexitpage && !ApplicationView.isOptionPage)
				ApplicationView.isexitpage = true;
		} else if (ApplicationView.isPlayingMode && !ApplicationView.isLevelFailed) {
			ApplicationView.isBackButtonPress = true;
			ApplicationView.isUpdate = false;
		}
	}
}
