/*
 * Runs an endless side-scrolling runner on a SurfaceView, plus the menu pages drawn over it.
 * surfaceCreated starts an AppThread with the holder and this view. Each onDraw call resets the
 * level if a reset is flagged, runs update to scroll and recycle ground tiles, obstacles and coins
 * and to resolve collisions, and then runs gamePlay to draw the frame and advance the animation
 * and speed counters. Most state is held in static flags and lists that the page classes share.
 * Those flags decide which page draws and which page handles touches. resetGameLevel sets the
 * lists to null, and the next update rebuilds them from scratch.
 */
package com.talveto.motupatluunicornrider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

public class ApplicationView extends SurfaceView implements
		SurfaceHolder.Callback {

	/**
	 * Ground tiles whose hit rects start one player-height below the tile's y. Element i describes
	 * the same tile as element i of surfaceList, so the two lists are always added to and removed
	 * from together.
	 */
	public static ArrayList<Wall> wallsTop;

	public static ArrayList<Destructor> destructorList;

	/**
	 * Thin landing strips along the top edge of each ground tile, used by getCollisionWithSurface.
	 */
	public static ArrayList<Wall> surfaceList;

	/**
	 * Pickups keyed by index: 0 is a pulsing coin that adds a score marker, 1 is a diamond that
	 * adds a life, and 2 only plays a sound when touched.
	 */
	public static ArrayList<Wall> coinList;

	/**
	 * Cast to AppActivity in update so state can be saved and reloaded after the life count
	 * changes.
	 */
	static Context ctx;

	public static SurfaceHolder mSurfaceHolder;

	AppThread thread = new AppThread();

	LoadImage loadImage = new LoadImage();

	public static float imageHeight;

	public static float imageWidth;

	public static float displayH;

	public static float displayW;

	public static float blockH;

	public static float blockW;

	public static float x_cor = 0;

	public static float y_cor = 0;

	MainPage hp = new MainPage();

	QuitePage exitPage = new QuitePage();

	SettingPage sp = new SettingPage();
	DrawString dt = new DrawString();

	/**
	 * Floating score markers. gamePlay removes each one once its tempX falls below zero and counts
	 * it in totalCoinsCollected.
	 */
	public static Vector<Points> scorelist = new Vector<Points>();

	public static Player player;
	public static ArrayList<LockCrackAnimation> lockcracklist = new ArrayList<LockCrackAnimation>();

	/**
	 * Tick counter that drives distance and player animation. It advances only while isUpdate is
	 * true.
	 */
	static int delayCounter = 0;

	/**
	 * The player sprite sheet is split into this many equal-width frames, and framecount selects
	 * the frame drawn while grounded.
	 */
	static int totalframe = 12;
	static int framecount = 0;
	static int moves;

	/**
	 * Scroll step in pixels per update, starting at 0.75% of the screen width and raised by
	 * gamePlay as distance grows.
	 */
	static int speed;

	Rect boardRect;

	static int total_score;

	Random random = new Random();

	static Rect topBannerRect;

	/**
	 * Starts at 15 so that the first gameLevel call wraps it to 1.
	 */
	static int levelno = 15;

	static int bannerId = 0;

	/**
	 * Cleared while the back-button dialog shows, which stops jump handling in onTouchEvent.
	 * resetGameLevel sets it again.
	 */
	public static boolean isTouchEnable = true;

	/**
	 * A ringer mode other than these three leaves isSoundOn unchanged.
	 */
	private void sound_initialization() {
		if (AppActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
			isSoundOn = false;
		}
		if (AppActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
			isSoundOn = false;
		}
		if (AppActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
			isSoundOn = true;
		}
	}

	public ApplicationView(Context context, AttributeSet attr) {
		super(context, attr);
		ctx = context;
		getHolder().addCallback(this);
		setFocusable(true);
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		displayW = metrics.widthPixels;
		displayH = metrics.heightPixels;
		ishomepage = true;

		// Blocks are squares one eleventh of the screen height; for example, a 720 px tall screen
		// gives 65.45 px.
		blockW = displayH / 11;
		blockH = blockW;
		// For example, a 1280 px wide screen gives (int) 9.6 = 9 px per update.
		speed = (int) (0.0075f * displayW);
		loadImage.loadBitmap(context);
		s1 = new ScrollImage(LoadImage.levelpage, speed, 0, 0);
		s2 = new ScrollImage(LoadImage.grass, speed, 0,
				(int) (0.80 * displayH));
		lf = new LevelFailed();
		bp = new BackButtonPress();
		op = new Options();

		// Physics scales with screen height. With 720 px: speedAdjust = 1, scrollspeed = 5,
		// maxFallSpeed = 5 + 1 = 6, and gravity = 0.25 + 0.05 = 0.30.
		speedAdjust = (int) (0.0021f * displayH);
		scrollspeed = (int) (0.0083f * displayH);
		maxFallSpeed = scrollspeed;
		gravity = scrollspeed * 0.05;
		maxFallSpeed += speedAdjust;
		gravity = gravity + speedAdjust * 0.05;

		player = new Player(LoadImage.player, scrollspeed, speedAdjust);

		// The player starts a quarter of the way across, with the sprite's bottom resting the
		// height of ground image 2 above the bottom edge.
		player.x = (int) (0.25f * displayW);
		player.y = (int) (displayH - LoadImage.path[2].getHeight())
				- player.image.getHeight();

		// Audio is initialised once here, before sound_initialization decides whether play calls
		// are made at all.
		Audio.getInstance();
		Audio.initSounds(context);
		Audio.loadAudio();

		sound_initialization();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	/**
	 * A new AppThread is built each time the surface is created; surfaceDestroyed stops and joins
	 * it.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		thread = new AppThread(getHolder(), this);
		thread.setRunning(true);
		thread.start();
	}

	/**
	 * Set once the level-failed overlay appears. It blocks new jumps and stops touch-up from
	 * clearing jump state until resetGameLevel clears it.
	 */
	static boolean backmove = false;

	@Override
	protected void onDraw(Canvas c) {
		super.onDraw(c);
		try {
			// Either the home page or the game is drawn, never both. The exit, option and setting
			// pages are drawn after either one, so they appear on top.
			if (ishomepage) {
				hp.homepagedraw(c);
			} else if (isPlayingMode) {
				// The reset runs before update, so update finds null lists and rebuilds them in
				// this same frame.
				if (resetGameLevel) {
					resetGameLevel = false;
					resetGameLevel();
				}
				if (isUpdate)
					update();

				gamePlay(c);
			}
			if (isexitpage) {
				exitPage.drawexitbutton(c);
			}
			if (isOptionPage) {
				op.drawOptionPage(c);
			}

			if (isSettingPage) {
				sp.settingpageDraw(c);
			}

		} catch (Exception e) {
		}
	}

	static int downX = 0;
	static int downY = 0;

	/**
	 * Run length. It grows by 2 on every second ticking frame, and resetGameLevel stores it as the
	 * highest score if it is larger.
	 */
	static int distance = 0;

	public void gamePlay(Canvas c) {
		drawBackGround(c);
		p.setColor(Color.RED);
		p.setStrokeWidth(10);

		// Coins with index 2 are not drawn here, though update still moves them and can collect
		// them.
		for (Wall coin : coinList) {
			if (coin.index == 0)
				zoom(c, coin.x, coin.y);
			else if (coin.index == 1) {
				c.drawBitmap(LoadImage.diamond, coin.x, coin.y, null);
			}
		}

		// Sprite-sheet obstacles copy one frame-wide slice. For example, an 800 px wide sheet for
		// index 0 has 8 frames of 100 px, so frame 3 copies x 300 to 400 and draws it 100 px wide
		// at the obstacle's position.
		for (Destructor dest : ApplicationView.destructorList) {
			if (dest.index == 0)
				c.drawBitmap(dest.image, new Rect(framecount1
						* (dest.image.getWidth() / totalframe1), 0, framecount1
						* (dest.image.getWidth() / totalframe1)
						+ (dest.image.getWidth() / totalframe1), dest.image
						.getHeight()), new Rect(dest.x, (int) dest.y, dest.x
						+ dest.image.getWidth() / totalframe1, dest.y
						+ dest.image.getHeight()), null);
			else if (dest.index == 3) {
				c.drawBitmap(dest.image, new Rect(dest_frame_counter
						* (dest.image.getWidth() / dest_total_frame), 0,
						dest_frame_counter
								* (dest.image.getWidth() / dest_total_frame)
								+ (dest.image.getWidth() / dest_total_frame),
						dest.image.getHeight()), new Rect(dest.x, (int) dest.y,
						dest.x + dest.image.getWidth() / dest_total_frame,
						dest.y + dest.image.getHeight()), null);
			} else {
				c.drawBitmap(dest.image, dest.x, (int) dest.y, null);
			}
		}

		// Each marker draws itself. Once it has drifted past the left edge it is removed and
		// counted as a collected coin.
		for (int i = 0; i < scorelist.size(); i++) {
			Points ms = scorelist.elementAt(i);
			ms.display(c);
			if (ms.tempX < 0) {
				scorelist.removeElementAt(i);
				totalCoinsCollected++;
			}
		}

		if (player != null) {
			// While grounded the player cycles through the run frames. In the air, the frame is
			// drawn 2% of the screen height lower.
			if (isCollisionWithSurface) {
				c.drawBitmap(LoadImage.player, new Rect(framecount
						* (LoadImage.player.getWidth() / totalframe), 0,
						framecount * (LoadImage.player.getWidth() / totalframe)
								+ (LoadImage.player.getWidth() / totalframe),
						LoadImage.player.getHeight()), new Rect(player.x,
						(int) player.y, player.x
								+ LoadImage.player.getWidth() / totalframe,
						player.y + LoadImage.player.getHeight()), null);

			} else {
				// In the air: always draw the fourth frame of the sheet
				c.drawBitmap(LoadImage.player, new Rect((LoadImage.player
						.getWidth() / totalframe) * 3, 0, (LoadImage.player
						.getWidth() / totalframe)
						* 3
						+ (LoadImage.player.getWidth() / totalframe),
						LoadImage.player.getHeight()), new Rect(player.x,
						(int) (player.y + 0.02 * displayH),
						player.x + LoadImage.player.getWidth() / totalframe,
						(int) (player.y + 0.02 * displayH + LoadImage.player
								.getHeight())), null);

			}
			p.setColor(Color.RED);

		}

		for (int i = 0; i < lockcracklist.size(); i++) {
			LockCrackAnimation ms = lockcracklist.get(i);
			ms.paintBox(c);
		}

		// All counters below advance only while the game is updating, so animation freezes when
		// the level fails.
		if (isUpdate) {
			delayCounter++;
			if (delayCounter % 2 == 0) {
				distance += 2;
				// Every 400 distance units, which is 400 ticking frames, one diamond is placed a
				// fifth of the screen width beyond the last coin. Nothing is added if no coins
				// exist yet.
				if (distance % 400 == 0)
					if (coinList.size() > 0)
						addCoin(coinList.get(coinList.size() - 1).x
								+ LoadImage.coin.getWidth() + displayW / 5,
								0.55f * displayH, 1, 1);
				// Speed rises only six times, at distances 400 to 2400. The compound assignment
				// truncates the sum: on a 1280 px screen each step adds 1.33, so 9 becomes 10,
				// then 11, and so on up to 15.
				if (distance % 400 == 0 && distance <= 2400) {
					speed += (displayW * 0.00625f / 6);
					s1.speed = speed;
					s2.speed = speed;
				}
			}
			// Rates per ticking frame: the player frame changes every 6 frames over 12 frames,
			// obstacle 0 every 3 over 8, obstacle 3 every 6 over 12, and the last counter every 8
			// over 7.
			if (delayCounter % 6 == 0)
				framecount++;
			if (framecount == totalframe)
				framecount = 0;

			delayCounter1++;
			if (delayCounter1 % 3 == 0)
				framecount1++;
			if (framecount1 == totalframe1)
				framecount1 = 0;

			des_delay++;
			if (des_delay % 6 == 0)
				dest_frame_counter++;
			if (dest_frame_counter == dest_total_frame)
				dest_frame_counter = 0;
			des_delay1++;
			if (des_delay1 % 8 == 0)
				dest_frame_counter1++;
			if (dest_frame_counter1 == dest_total_frame1)
				dest_frame_counter1 = 0;

		}

		// The player stops being moved once it has risen above the top edge, until touch-up clears
		// isOutOfScreen.
		if (player != null && isUpdate)
			if (!isOutOfScreen)
				player.update(isUpDown, gravity, scrollspeed * 2);

		// The player is marked out of screen only while rising with its y above zero.
		if (player != null && isUpDown) {
			if (player.y < 0) {
				isOutOfScreen = true;
			}
		}
		dt.drawlevelandmovetext(c);
		// The failure overlay takes priority over the back-button dialog. Showing it also freezes
		// update and all counters.
		if (isLevelFailed) {
			backmove = true;
			isUpdate = false;
			lf.onlevelFailed(c);
		} else if (isBackButtonPress) {
			isTouchEnable = false;
			bp.drawbutton(c);
		}

	}

	float down_x;

	float down_y;

	float up_x;

	float up_y;

	/**
	 * Frame state for obstacle 0's eight-frame sheet.
	 */
	int framecount1;
	int delayCounter1 = 0;
	int totalframe1 = 8;

	/**
	 * Frame state for obstacle 3's twelve-frame sheet.
	 */
	int des_delay = 0;
	int dest_frame_counter = 0;
	int dest_total_frame = 12;

	int des_delay1 = 0;
	int dest_frame_counter1 = 0;
	int dest_total_frame1 = 7;

	/**
	 * Set in gamePlay when a rising player passes the top edge; cleared on touch-up.
	 */
	boolean isOutOfScreen = false;
	Paint p = new Paint();

	boolean isCollisionDetected = false;
	boolean isCollisionWithSurface = false;

	int currentIndex = 0;

	int x1 = 0;
	int movingPathCounter = 0;
	static int upX = 0;
	static int upY = 0;

	static boolean isResetButton = false;

	int index = 3;

	private boolean up;

	static int coinSize;

	static int zoomCounter;

	/**
	 * Pulses coins between 80% and 100% of the coin bitmap's width, changing the size by 1 px
	 * every 40 calls. zoomCounter and coinSize are shared by every coin, so more coins on screen
	 * make the pulse faster. coinSize starts at 0, so the first call flips up to true and the coin
	 * grows from nothing.
	 */
	void zoom(Canvas c, int x, int y) {
		zoomCounter++;
		if (up) {
			if (coinSize <= LoadImage.coin.getWidth()) {
				if (zoomCounter % 40 == 0) {
					coinSize++;
				}
			} else
				up = false;
		}
		if (!up) {
			if (coinSize >= (int) (LoadImage.coin.getWidth() * 0.80)) {
				if (zoomCounter % 40 == 0) {
					coinSize--;
				}
			} else
				up = true;
		}

		// The square is centred on (x, y), while the coin's hit rect uses (x, y) as its top-left
		// corner.
		c.drawBitmap(
				LoadImage.coin,
				new Rect(0, 0, LoadImage.coin.getWidth(), LoadImage.coin
						.getHeight()),
				new Rect(x - coinSize / 2, y - coinSize / 2,
						(coinSize / 2) + x, (coinSize / 2) + y), null);

	}

	static int dY = 0;
	private int speedAdjust;
	private int scrollspeed;
	private int maxFallSpeed;
	/**
	 * Passed to Player.update on each tick, together with isUpDown and twice scrollspeed.
	 */
	private double gravity;

	private void drawBackGround(Canvas c) {
		if (s1 != null)
			s1.rightToLeft(c);
		if (s2 != null)
			s2.rightToLeft(c);
	}

	static int jumpCounter = 0;

	/**
	 * True from an accepted touch-down until the next touch-up.
	 */
	private boolean isUpDown = false;

	int temp = 0;

	static boolean goToNextLevel = false;
	static boolean isexitpage = false;

	static boolean isSettingPage = false;

	static boolean isBackButtonPress = false;

	static boolean isReset = false;

	static boolean ishomepage = false;

	static boolean resetGameLevel = false;

	static boolean isPlayingMode = false;

	ScrollImage s1;
	ScrollImage s2;

	static boolean islevelCleared = false;

	static boolean isLevelFailed = false;

	static boolean isNextBtnPressed = false;

	static boolean isSoundOn = true;

	static boolean isMenuBtnPressed = false;

	static boolean isRetryBtnPressed = false;

	LevelFailed lf;

	BackButtonPress bp;

	static boolean isOptionPage = false;

	Options op;

	static boolean isUpdate = true;

	static boolean isNextPageAnimation = false;

	/**
	 * Builds the world lazily, moves everything left by speed, checks hits, recycles objects that
	 * have left the screen, and then settles the player on the ground.
	 */
	private void update() {
		if (wallsTop == null) {
			wallsTop = new ArrayList<Wall>();
			surfaceList = new ArrayList<Wall>();
			// Ten tiles laid edge to edge from x = 0. Only the first tile uses the multiplication,
			// and with x = 0 it places that tile at 0.
			for (int x = 0; x < 10; x++) {
				if (wallsTop.size() == 0) {
					addWalls((LoadImage.path[0].getWidth() * x) + x,
							(int) (0.87 * displayH), 0);
				} else {
					int x1 = wallsTop.get(wallsTop.size() - 1).x;
					addWalls(
							x1 + wallsTop.get(wallsTop.size() - 1).width,
							(int) (0.87 * displayH), 0);
				}
			}
		}
		if (destructorList == null) {
			destructorList = new ArrayList<Destructor>();
			// Three obstacles of random type 0 to 4. The first is at 1.5 screen widths, and each
			// later one follows the previous right edge after a gap of one screen width plus a
			// random extra of up to one more width.
			for (int i = 0; i < 3; i++) {
				int index = random.nextInt(5);
				if (destructorList.size() == 0) {
					addDestructor((int) (1.5f * displayW),
							(int) (0.87 * displayH), index);
				} else {
					int x = destructorList.get(destructorList.size() - 1).x;
					addDestructor(
							(int) (x
									+ destructorList.get(destructorList.size() - 1).width
									+ displayW + random
									.nextInt((int) (displayW))),
							(int) (0.87 * displayH), index);
				}
			}
		}

		if (coinList == null) {
			coinList = new ArrayList<Wall>();
		}

		// Rects are rebuilt every tick, even when the path is not moving, so hit tests always
		// match the current x.
		for (int i = 0; i < wallsTop.size(); i++) {
			if (isPathMovement) {
				wallsTop.get(i).x += -speed;
				surfaceList.get(i).x += -speed;
			}
			wallsTop.get(i).wallRect = new Rect(wallsTop.get(i).x,
					wallsTop.get(i).y + LoadImage.player.getHeight(),
					wallsTop.get(i).x + wallsTop.get(i).width,
					wallsTop.get(i).y + LoadImage.player.getHeight()
							+ wallsTop.get(i).height);
			// The landing strip is 0.32% of the screen height; for example, 720 px gives (int)
			// 2.31 = 2 px.
			surfaceList
					.get(i).wallRect = new Rect(
					surfaceList.get(i).x, surfaceList.get(i).y,
					surfaceList.get(i).x + surfaceList.get(i).width,
					surfaceList.get(i).y + (int) (0.003208f * displayH));
		}
		for (int i = 0; i < destructorList.size(); i++) {
			if (isPathMovement) {
				if (destructorList.get(i).index != 0
						&& destructorList.get(i).index != 3) {
					destructorList.get(i).x += -speed;
					destructorList.get(i).desRect = new Rect(
							destructorList.get(i).x, destructorList.get(i).y,
							destructorList.get(i).x
									+ destructorList.get(i).width,
							destructorList.get(i).y
									+ destructorList.get(i).height);

				} else {
					// Animated obstacles move about 1.5 times faster; the result is truncated back
					// to int.
					destructorList.get(i).x += -1.5 * speed;
					destructorList.get(i).desRect = new Rect(
							destructorList.get(i).x, destructorList.get(i).y,
							destructorList.get(i).x
									+ destructorList.get(i).width,
							destructorList.get(i).y
									+ destructorList.get(i).height);
				}
			}

			// With no lives left, a hit ends the run: the obstacle is removed and the player is
			// set to null, which makes every later player check in this tick skip.
			if (player != null && !destructorList.get(i).isCollide) {
				if (AppActivity.life == 0) {
					if (!isLevelFailed && !islevelCleared && !isBackButtonPress) {
						if (getCollisionWithDestructor(player,
								destructorList.get(i))) {
							isLevelFailed = true;
							destructorList.remove(i);
							isUpdate = false;
							player = null;
							if (isSoundOn) {
								Audio.stopAudio(2);
								Audio.playAudio(2);
							}
						}
					}
				}
			}

			// isCollide makes each obstacle cost at most one life. With zero lives and an overlay
			// showing, the hit is still marked but nothing is subtracted.
			if (player != null && destructorList.get(i) != null
					&& !destructorList.get(i).isCollide) {
				if (getCollisionWithDestructor(player, destructorList.get(i))) {
					destructorList.get(i).isCollide = true;
					if (AppActivity.life > 0) {
						AppActivity.life -= 1;
						LockCrackAnimation ms = new LockCrackAnimation(
								LoadImage.cloth1, player.x, player.y);
						lockcracklist.add(ms);
						AppActivity main = (AppActivity) ApplicationView.ctx;
						main.saveState();
						main.getState();
						if (isSoundOn) {
							Audio.stopAudio(2);
							Audio.playAudio(2);

						}
					}

				}
			}
		}

		// Coins move only while isUpdate is true, whereas tiles and obstacles move on
		// isPathMovement.
		for (int i = 0; i < coinList.size(); i++) {
			if (isUpdate) {
				coinList.get(i).x += -speed;
				coinList.get(i).wallRect = new Rect(
						coinList.get(i).x,
						coinList.get(i).y,
						coinList.get(i).x + LoadImage.coin.getWidth(),
						coinList.get(i).y + LoadImage.coin.getHeight());
			}

			// The branch order decides the reward by index, and the sound is stopped first so that
			// a quick repeat restarts it.
			if (player != null
					&& Rect.intersects(player.playerRect, coinList.get(i).wallRect)) {
				if (coinList.get(i).index == 0) {
					scorelist.add(new Points(coinList.get(i).x,
							coinList.get(i).y, 0));
					coinList.remove(i);
					if (isSoundOn) {
						Audio.stopAudio(1);
						Audio.playAudio(1);
					}
				} else if (coinList.get(i).index == 1) {
					coinList.remove(i);
					AppActivity.life++;
					AppActivity main = (AppActivity) ApplicationView.ctx;
					main.saveState();
					main.getState();
					if (isSoundOn) {
						Audio.stopAudio(5);
						Audio.playAudio(5);
					}
				} else if (coinList.get(i).index == 2) {
					coinList.remove(i);
					if (isSoundOn) {
						Audio.stopAudio(6);
						Audio.playAudio(6);
					}
				}
			}
		}
		// When the first obstacle has fully left the screen, a new one is placed beyond the last,
		// and a row of coins follows right after the new obstacle.
		if (destructorList != null && destructorList.size() > 0) {
			int x = destructorList.get(0).x;
			if (destructorList.get(0).width + x < 0) {
				destructorList.remove(0);
				int index = random.nextInt(5);

				x = destructorList.get(destructorList.size() - 1).x;
				this.x = (int) (x
						+ destructorList.get(destructorList.size() - 1).width
						+ displayW + random.nextInt((int) displayW));

				addDestructor(this.x, (int) (0.87 * displayH), index);
				x = destructorList.get(destructorList.size() - 1).x;
				this.x = x + destructorList.get(destructorList.size() - 1).width;
				// Row of 2 to 6 coins with its top between 35% and 75% of the screen height.
				addCoin(this.x + LoadImage.coin.getWidth(), 0.35f * displayH
						+ random.nextInt((int) (0.4f * displayH)),
						random.nextInt(5) + 2, 0);

			}
		}
		// The tile count stays at ten: a tile leaving on the left is replaced by a type-0 tile
		// appended after the last one.
		int x = wallsTop.get(0).x;
		if (wallsTop.get(0).width + x < 0) {
			wallsTop.remove(0);
			surfaceList.remove(0);
			int index = 0;

			x = wallsTop.get(wallsTop.size() - 1).x;
			this.x = x + wallsTop.get(wallsTop.size() - 1).width;

			addWalls(this.x, (int) (0.87 * displayH), index);

		}
		// The first strip touching the player's lower quarter counts as ground. When nothing
		// touches, the flag ends up false.
		for (int i = 0; i < surfaceList.size(); i++) {
			if (player != null
					&& getCollisionWithSurface(player, surfaceList.get(i))) {
				isCollisionWithSurface = true;
				// A jump that has not left the ground yet still counts.
				if (!isUpDown)
					jumpCounter = 0;
				// Snaps the player so that its sprite bottom sits on the tile's y.
				player.y = wallsTop.get(i).y - player.image.getHeight();
				currentIndex = wallsTop.get(i).index;
				break;
			} else {
				isCollisionWithSurface = false;
			}
		}

		// With path movement off, the player walks right instead, and reaching the right edge
		// clears the level once.
		if (isPathMovement == false) {
			if (player != null && player.x < displayW - player.image.getWidth()
					/ totalframe) {
				player.x += speed;
			} else {
				if (!islevelCleared && !isBackButtonPress) {
					islevelCleared = true;
				}
			}
		}

		// Only one off-screen coin is dropped per tick.
		if (coinList.size() > 0)
			if (coinList.get(0).x + LoadImage.coin.getWidth() < 0) {
				coinList.remove(0);
			}
	}

	int x;
	/**
	 * Tests only the lower quarter of one player frame, so the top of a tall sprite never lands on
	 * a strip.
	 */
	private boolean getCollisionWithSurface(GameObject player, Wall wall) {
		Rect temp = new Rect(player.x,
				player.y + (int) (0.75f * player.image.getHeight()),
				player.x + LoadImage.player.getWidth() / totalframe, player.y
						+ player.image.getHeight());
		if (temp.intersect(wall.wallRect)) {
			return true;
		}
		return false;
	}

	private boolean getCollisionWithDestructor(Player player, Destructor wall) {
		if (Rect.intersects(player.playerRect, wall.desRect)) {
			return true;
		}
		return false;
	}

	/**
	 * Places coins one coin-width apart, with every odd coin raised by one coin height. For
	 * example, three 40 px coins at (500, 400) land at (500, 400), (540, 360) and (580, 400). Odd
	 * coins start with a rect an eighth of a coin wide, which update replaces while isUpdate is
	 * true.
	 */
	private void addCoin(float xx, float y, int noOfCoins, int index) {
		for (int i = 0; i < noOfCoins; i++) {
			float x = xx + LoadImage.coin.getWidth() * i;
			if (i % 2 == 0)
				coinList.add(new Wall((int) x, (int) y,
						LoadImage.coin.getWidth(), LoadImage.coin.getHeight(),
						index, new Rect((int) x, (int) y,
								(int) (x + LoadImage.coin.getWidth()), (int) y
										+ LoadImage.coin.getHeight())));
			else
				coinList.add(new Wall((int) x,
						(int) (y - LoadImage.coin.getHeight()),
						LoadImage.coin.getWidth(), LoadImage.coin.getHeight(),
						index,
						new Rect((int) x,
								(int) (y - LoadImage.coin.getHeight()),
								(int) (x + LoadImage.coin.getWidth() / 8),
								(int) (y - LoadImage.coin.getHeight())
										+ LoadImage.coin.getHeight())));
		}
	}

	// Obstacles 0 and 3 are animated sprite sheets (8 and 12 frames)
	private void addDestructor(int x, int y, int index) {
		// Each obstacle's bottom sits on y. Sheet types 0 and 3 are one frame wide, while types 1,
		// 2 and 4 use the whole bitmap. Other index values add nothing.
		if (index == 0) {
			destructorList.add(new Destructor(
					LoadImage.destructor[index],
					x,
					y - LoadImage.destructor[index].getHeight(),
					LoadImage.destructor[index].getWidth() / totalframe1,
					LoadImage.destructor[index].getHeight(),
					index,
					new Rect(
							x,
							y
									- LoadImage.destructor[index]
											.getHeight(),
							x
									+ (LoadImage.destructor[index]
											.getWidth() / totalframe1), y)));
		} else if (index == 3) {
			destructorList.add(new Destructor(
					LoadImage.destructor[index],
					x,
					y - LoadImage.destructor[index].getHeight(),
					LoadImage.destructor[index].getWidth() / dest_total_frame,
					LoadImage.destructor[index].getHeight(),
					index,
					new Rect(
							x,
							y
									- LoadImage.destructor[index]
											.getHeight(),
							x
									+ (LoadImage.destructor[index]
											.getWidth() / dest_total_frame), y)));
		} else if (index == 4) {
			destructorList.add(new Destructor(LoadImage.destructor[index], x, y
					- LoadImage.destructor[index].getHeight(),
					LoadImage.destructor[index].getWidth(),
					LoadImage.destructor[index].getHeight(), index, new Rect(x,
							y - LoadImage.destructor[index].getHeight(), x
									+ LoadImage.destructor[index].getWidth(), y)));
		} else if (index == 1) {
			destructorList.add(new Destructor(LoadImage.destructor[index], x, y
					- LoadImage.destructor[index].getHeight(),
					LoadImage.destructor[index].getWidth(),
					LoadImage.destructor[index].getHeight(), index, new Rect(x,
							y - LoadImage.destructor[index].getHeight(), x
									+ LoadImage.destructor[index].getWidth(), y)));
		} else if (index == 2) {
			destructorList.add(new Destructor(LoadImage.destructor[index], x, y
					- LoadImage.destructor[index].getHeight(),
					LoadImage.destructor[index].getWidth(),
					LoadImage.destructor[index].getHeight(), index, new Rect(x,
							y - LoadImage.destructor[index].getHeight(), x
									+ LoadImage.destructor[index].getWidth(), y)));
		}
	}

	/**
	 * Adds one tile to both parallel lists: a body rect shifted down by the player's height, and a
	 * thin landing strip at y.
	 */
	private void addWalls(float x, int y, int index) {
		wallsTop.add(new Wall(LoadImage.path[index], (int) (x), y,
				LoadImage.path[index].getWidth(),
				LoadImage.path[index].getHeight(), index, new Rect((int) x, y
						+ LoadImage.player.getHeight(), (int) (x + LoadImage.path[index]
						.getWidth()), y + LoadImage.player.getHeight()
						+ LoadImage.path[index].getHeight())));

		surfaceList.add(new Wall(LoadImage.path[index], (int) (x), y,
				LoadImage.path[index].getWidth(),
				LoadImage.path[index].getHeight(), index,
				new Rect((int) x, y, (int) (x + LoadImage.path[index]
						.getWidth()), (int) (y + 0.003208 * displayH))));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only one page handler receives the event, in this priority order. The game's own touch
		// handling below still runs if touch is enabled.
		if (isexitpage) {
			exitPage.exitTouch(event);
		} else if (isSettingPage) {
			sp.settingtouch(event);
		} else if (isOptionPage) {
			System.out.println(" Option Touch **************************");
			op.optionTouch(event);
		} else if (ishomepage) {
			hp.homeTouch(event);
		} else if (isBackButtonPress) {
			bp.backtouch(event);
		}

		if (isTouchEnable) {
			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				downX = (int) event.getX();
				downY = (int) event.getY();
				if (!backmove) {
					if (player != null) {
						// A jump needs a touch below the top 15% of the screen, fewer than two
						// jumps since landing, the player lower than 12.5% of the height, and no
						// page or overlay showing.
						if (new Rect(0, (int) (displayH * 0.15), (int) displayW,
								(int) displayH).contains(downX, downY)
								&& jumpCounter < 2
								&& player.y > 0.125f * displayH && !isexitpage
								&& !ishomepage && !islevelCleared
								&& !isLevelFailed && !isOptionPage
								&& !isSettingPage && !isBackButtonPress) {

							isUpDown = true;
							jumpCounter++;
							if (isSoundOn) {
								Audio.stopAudio(0);
								Audio.playAudio(0);
							}
						}
					}
				}
				if (isLevelFailed) {
					lf.onTouchDown(downX, downY);
				}

				break;
			case MotionEvent.ACTION_UP:
				upX = (int) event.getX();
				upY = (int) event.getY();

				// Releasing ends the rise and clears the ground flag, so the next update rechecks
				// landing.
				if (!backmove) {
					isUpDown = false;
					isOutOfScreen = false;
					isCollisionWithSurface = false;

				}
				if (isLevelFailed) {
					lf.onTouchUp(upX, upY);
				}

				break;
			}
		}
		// Returning true keeps the later move and up events of the gesture coming to this view.
		return true;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

		// Joining is retried until it succeeds, so the method returns only after the thread has
		// ended.
		boolean retry = true;
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Wraps level 15 back to 1; any other value is left as is.
	 */
	public void gameLevel() {

		if (levelno == 15) {
			levelno = 1;
		}
	}

	/**
	 * Raises AppActivity.gameLevel when the new level passes it, before any wrap back to 1.
	 */
	public void nextLevel() {

		levelno++;
		System.out.println("level:" + levelno);
		if (levelno > AppActivity.gameLevel) {
			AppActivity.gameLevel++;
		}
		gameLevel();
	}

	static int totalCoinsCollected;

	boolean isPathMovement = true;

	/**
	 * Switches from play back to the home page; onDraw and onTouchEvent read these flags.
	 */
	public void cleanUp() {
		synchronized (mSurfaceHolder) {
			isPlayingMode = false;
			ishomepage = true;
		}
	}

	// Reset all the variables to their initial values
	private void resetGameLevel() {
		// Records a new best distance before clearing distance, rebuilds the player at its start
		// position, and nulls every list so that the next update regenerates the world.
		gameLevel();
		if (AppActivity.highestScore < distance) {
			AppActivity.highestScore = distance;
		}
		isBackButtonPress = false;
		isLevelFailed = false;
		islevelCleared = false;
		isUpdate = true;
		isTouchEnable = true;
		backmove = false;
		player = new Player(LoadImage.player, scrollspeed, speedAdjust);

		player.x = (int) (0.25f * displayW);
		player.y = (int) (displayH - LoadImage.path[2].getHeight())
				- player.image.getHeight();

		surfaceList = null;
		wallsTop = null;
		destructorList = null;
		coinList = null;

		isUpDown = false;
		totalCoinsCollected = 0;
		isPathMovement = true;

		distance = 0;
		speed = (int) (0.0075f * displayW);
		s1.speed = speed;
		s2.speed = speed;
		jumpCounter = 0;
	}
}
