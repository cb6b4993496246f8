/*
 * Robolectric tests that play the game through the Start host's script lines, such as frames,
 * taps, the back key and restart, and then check the static game state, the saved preferences, the
 * sounds played, the started intents and pixels of the last drawn frame. A Start instance holds
 * the activity controller, the view and the frame bitmap, and start must run before any line,
 * since run uses the view and the controller. setUp puts the static flags and lists back before
 * each test, because they outlive the activity. Helpers drop an obstacle or a coin onto the runner
 * and draw one frame, so the game's own collision test handles it.
 */
package com.talveto.motupatluunicornrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.InterstitialAd;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each job played through AppActivity as the start example plays it, on a 1280x720 screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	// Where the buttons are drawn on 1280x720.
	static final String PLAY = "tap 650 430", MORE_APPS = "tap 483 624", OPTIONS = "tap 627 624",
			SHARE = "tap 771 624", SETTINGS = "tap 640 340", OPTIONS_HOME = "tap 636 516",
			SOUND = "tap 636 300", SETTINGS_HOME = "tap 636 537", LEFT_BUTTON = "tap 454 414",
			RIGHT_BUTTON = "tap 825 414", FAILED_HOME = "tap 528 480", FAILED_RETRY = "tap 752 480";

	/**
	 * JUnit makes a new GameTest for each test, so each test gets its own Start with a fresh
	 * controller and frame.
	 */
	Start game = new Start();

	// The game's page flags are static, so each test starts from the state of a new process.
	@Before
	public void setUp() {
		ApplicationView.isPlayingMode = ApplicationView.isexitpage = ApplicationView.isOptionPage = false;
		ApplicationView.isSettingPage = ApplicationView.isBackButtonPress = false;
		ApplicationView.isLevelFailed = ApplicationView.backmove = false;
		ApplicationView.isUpdate = ApplicationView.isTouchEnable = MainPage.isHomeTouch = true;
		// Coins still in flight and the distance of an earlier test would otherwise change the
		// scorelist size and the distances asserted below.
		ApplicationView.scorelist.clear();
		ApplicationView.distance = 0;
	}

	/**
	 * Lines run in order through Start.run, so a tap is a down then an up, and frames N draws N
	 * frames onto the shared bitmap.
	 */
	void play(String... lines) throws Exception {
		for (String line : lines)
			game.run(line);
	}

	// Starts a run and lets the runner land on the path.
	void startRun() throws Exception {
		game.start();
		// One frame draws the home page, so its buttons have bounds before PLAY touches them,
		// since touchedButton tests the bounds from the last draw; the forty frames after it let
		// the runner land.
		play("frames 1", PLAY, "frames 40");
	}

	/**
	 * A square of the given side whose top left is the runner's position, so anything placed there
	 * overlaps the runner.
	 */
	Rect atPlayer(int size) {
		Player p = ApplicationView.player;
		return new Rect(p.x, p.y, p.x + size, p.y + size);
	}

	void hit() throws Exception {
		Rect r = atPlayer(100);
		// A 100-pixel Destructor of kind 1 that covers the runner is seen as a hit on the next
		// frame's collision test.
		ApplicationView.destructorList.add(new Destructor(LoadImage.destructor[1], r.left, r.top, 100, 100, 1, r));
		play("frames 1");
	}

	void takeCoin(int kind) throws Exception {
		Rect r = atPlayer(LoadImage.coin.getWidth());
		// Kind 0 is a plain coin and kind 1 a diamond, as the coin test shows.
		ApplicationView.coinList.add(new Wall(r.left, r.top, r.width(), r.height(), kind, r));
		play("frames 1");
	}

	int saved(String key) {
		// A missing key reads as -1, so an unsaved value can't pass for a saved 0.
		return RuntimeEnvironment.getApplication().getSharedPreferences("state", Context.MODE_PRIVATE).getInt(key, -1);
	}

	boolean played(int sound) {
		// The shadow pool keeps every sound played until it is cleared, and these tests never
		// clear it, so this means played at any time in the test.
		return shadowOf(Audio.pool).wasResourcePlayed(sound);
	}

	@Test
	public void startShowsTheHomePage() throws Exception {
		game.start();
		play("frames 1");
		assertEquals(0xFF1F6E7A, game.frame.getPixel(10, 10)); // background
		assertEquals(0xFFF28C28, game.frame.getPixel(560, 410)); // Play button
		assertEquals(0xFFFFFFFF, game.frame.getPixel(627, 433)); // its label
		assertEquals(0xFFE0A000, game.frame.getPixel(483, 590)); // more apps
		assertEquals(0xFF7A3FC2, game.frame.getPixel(627, 590)); // options
		assertEquals(0xFF1590A8, game.frame.getPixel(771, 590)); // share
	}

	@Test
	public void playScrollsTheCourseAndCountsDistance() throws Exception {
		startRun();
		int background = game.view.s1.x;
		play("frames 30");
		assertNotEquals(background, game.view.s1.x);
		assertEquals(70, ApplicationView.distance);
		assertEquals(10, ApplicationView.wallsTop.size());
		assertEquals(3, ApplicationView.destructorList.size());
		assertEquals(0xFF8FD3F5, game.frame.getPixel(640, 20)); // sky
		assertEquals(0xFFD62D9A, game.frame.getPixel(448, 560)); // runner
	}

	@Test
	public void speedRisesEvery400UpTo2400() throws Exception {
		startRun();
		int speed = ApplicationView.speed;
		// Two frames carry the distance past 400, which raises the speed by one; from 2798 they
		// pass 2800, above the 2400 cap, so the speed stays the same.
		ApplicationView.distance = 398;
		play("frames 2");
		assertEquals(speed + 1, ApplicationView.speed);
		assertEquals(ApplicationView.speed, game.view.s1.speed);
		ApplicationView.distance = 2798;
		play("frames 2");
		assertEquals(speed + 1, ApplicationView.speed);
	}

	@Test
	public void jumpRisesWhileHeldAndTwiceAtMostBeforeLanding() throws Exception {
		startRun();
		int ground = ApplicationView.player.y;
		// A press at y 50 is near the top of the screen, where it starts no jump.
		play("down 640 50", "frames 5", "up 640 50");
		assertEquals("no jump from the top of the screen", ground, ApplicationView.player.y);
		play("down 640 500", "frames 5");
		assertTrue(ApplicationView.player.y < ground);
		play("up 640 500", "frames 60");
		assertEquals(ground, ApplicationView.player.y);
		// Two jumps are made in the air before landing; the third press below then finds the
		// runner falling.
		play("down 640 500", "frames 5", "up 640 500", "down 640 500", "frames 5", "up 640 500");
		int second = ApplicationView.player.y;
		play("down 640 500", "frames 5");
		assertTrue("a third jump falls on", ApplicationView.player.y > second);
	}

	@Test
	public void coinFliesToTheCounterAndDiamondAddsALife() throws Exception {
		startRun();
		takeCoin(0);
		assertEquals(1, ApplicationView.scorelist.size());
		assertTrue(played(R.raw.coin));
		// At 1280 wide a flying coin moves 64 pixels left each frame, so from the runner near x
		// 448 it passes 0 within ten frames and is counted.
		play("frames 10");
		assertEquals(1, ApplicationView.totalCoinsCollected);
		takeCoin(1);
		// A new process starts with the default of three lives, so the diamond makes four, and the
		// saved value shows it at once.
		assertEquals(4, AppActivity.life);
		assertEquals(4, saved("life"));
		assertTrue(played(R.raw.diamond));
	}

	@Test
	public void hitTakesOneLifePerObstacleAndFailsWithNone() throws Exception {
		startRun();
		int bursts = ApplicationView.lockcracklist.size();
		hit();
		play("frames 3");
		// The hit takes the run from three lives to two and adds one crack burst.
		assertEquals(2, AppActivity.life);
		assertEquals(2, saved("life"));
		assertEquals(bursts + 1, ApplicationView.lockcracklist.size());
		assertTrue(played(R.raw.hit));
		// With no lives left, the next hit fails the run and clears the runner.
		AppActivity.life = 0;
		hit();
		assertTrue(ApplicationView.isLevelFailed);
		assertNull(ApplicationView.player);
	}

	@Test
	public void failedPanelHomeShowsAnAdAndKeepsTheBest() throws Exception {
		startRun();
		AppActivity.life = 0;
		hit();
		int distance = ApplicationView.distance;
		int ads = InterstitialAd.shown;
		// The first forty frames let the failed panel come in before Home is tapped, and the last
		// forty bring back the home page.
		play("frames 40", FAILED_HOME, "frames 40");
		assertEquals(ads + 1, InterstitialAd.shown);
		assertTrue(ApplicationView.ishomepage);
		play(PLAY, "frames 1");
		assertEquals(distance, AppActivity.highestScore);
	}

	@Test
	public void retryStartsANewRunAndEverySecondShowsAnAd() throws Exception {
		startRun();
		int ads = InterstitialAd.shown;
		for (int retry = 1; retry <= 2; retry++) {
			play("frames 40");
			AppActivity.life = 0;
			hit();
			play("frames 40", FAILED_RETRY, "frames 40");
			// Integer division counts the ads: after retry 1 it adds 0 to the ads shown and after
			// retry 2 it adds 1, one ad for every second retry.
			assertEquals(ads + retry / 2, InterstitialAd.shown);
			assertFalse(ApplicationView.isLevelFailed);
			assertEquals(0, ApplicationView.totalCoinsCollected);
			// The panel slides out for most of the 40 frames, then a new run starts from 0.
			assertTrue(ApplicationView.distance < 40);
		}
	}

	@Test
	public void moreAppsAndShareOpenTheStore() throws Exception {
		game.start();
		play("frames 1", MORE_APPS);
		Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(Data.defaultUrl, more.getDataString());
		play(SHARE);
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Data.RateUrl, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void optionsLeadToSettingsThatSwitchSound() throws Exception {
		game.start();
		play("frames 1", OPTIONS, "frames 1");
		assertTrue(ApplicationView.isOptionPage);
		// The options page covers the home page, so this tap starts no run.
		play(PLAY);
		assertFalse("home is not touched under options", ApplicationView.isPlayingMode);
		// Sound starts on here, so one press of the sound icon turns it off.
		play(SETTINGS, "frames 1", SOUND);
		assertTrue(ApplicationView.isSettingPage);
		assertFalse(ApplicationView.isSoundOn);
		// The second press turns the sound back on; the home icon closes only the settings page
		// and leaves options open.
		play(SOUND, SETTINGS_HOME, "frames 1");
		assertTrue(ApplicationView.isSoundOn);
		assertFalse(ApplicationView.isSettingPage);
		play(OPTIONS_HOME, PLAY);
		assertFalse(ApplicationView.isOptionPage);
		assertTrue(ApplicationView.isPlayingMode);
	}

	@Test
	public void backOnHomeAsksToQuit() throws Exception {
		game.start();
		play("frames 1", "back", "frames 1");
		assertTrue(ApplicationView.isexitpage);
		// On the quit page the right button is No, which closes it, and the left is Yes, which
		// finishes the activity.
		play(RIGHT_BUTTON);
		assertFalse(ApplicationView.isexitpage);
		assertFalse(game.controller.get().isFinishing());
		play("back", "frames 1", LEFT_BUTTON);
		assertTrue(game.controller.get().isFinishing());
	}

	@Test
	public void backInARunPausesItUntilResumeOrHome() throws Exception {
		startRun();
		// The back key stops updates, so the distance stays still until Resume.
		play("back", "frames 10");
		int distance = ApplicationView.distance;
		play("frames 10");
		assertEquals(distance, ApplicationView.distance);
		play(LEFT_BUTTON, "frames 10");
		// After Resume, each frame adds one to the distance.
		assertEquals(distance + 10, ApplicationView.distance);
		play("back", "frames 1", RIGHT_BUTTON, "frames 1");
		assertTrue(ApplicationView.ishomepage);
	}

	@Test
	public void soundIsOnOnlyInTheNormalRingerMode() throws Exception {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		// The ringer mode is set before start, since the view reads it while it is built; stop
		// between runs lets the next start read the new mode.
		audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		game.start();
		assertFalse(ApplicationView.isSoundOn);
		game.stop();
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		startRun();
		play("down 640 500", "frames 1", "up 640 500");
		assertFalse(played(R.raw.jump));
		game.stop();
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		startRun();
		play("down 640 500", "frames 1", "up 640 500");
		assertTrue(played(R.raw.jump));
	}

	@Test
	public void livesAndBestLastAcrossRestarts() throws Exception {
		startRun();
		hit();
		// After the hit the run is ended with Home and a new one begun, so the best distance is
		// recorded; restart then pauses the activity, which saves the state, and builds a new one
		// that reads it back.
		play("frames 20", "back", "frames 1", RIGHT_BUTTON, PLAY, "frames 1");
		int best = AppActivity.highestScore;
		play("restart");
		assertEquals(2, AppActivity.life);
		assertEquals(best, AppActivity.highestScore);
		assertTrue(best > 0);
	}
}
