package com.talveto.motupatluunicornrider;

import android.content.Context;
import android.media.SoundPool;

/**
 * The game's sounds in one SoundPool, by number: 0 jump, 1 coin, 2 hit, 5 diamond, 6 coin of
 * kind 2. Each play keeps its stream, so stopAudio stops the last one.
 */
public class Audio {

	private static Audio instance;

	private static Context context;

	static SoundPool pool;

	/**
	 * Slots are indexed by sound number; loadAudio fills only 0, 1, 2, 5 and 6.
	 */
	private static int[] sounds = new int[7];

	private static int[] streams = new int[7];

	public static Audio getInstance() {
		if (instance == null)
			instance = new Audio();
		return instance;
	}

	public static void initSounds(Context ctx) {
		context = ctx;
		// At most four sounds play at once; a fifth play makes the pool stop one of them.
		pool = new SoundPool.Builder().setMaxStreams(4).build();
	}

	/**
	 * Needs initSounds first, which sets the pool and context.
	 */
	public static void loadAudio() {
		sounds[0] = pool.load(context, R.raw.jump, 1);
		sounds[1] = pool.load(context, R.raw.coin, 1);
		sounds[2] = pool.load(context, R.raw.hit, 1);
		sounds[5] = pool.load(context, R.raw.diamond, 1);
		sounds[6] = pool.load(context, R.raw.coin2, 1);
	}

	public static void playAudio(int n) {
		// A new play of the same number replaces the kept stream, so an earlier play can no longer
		// be stopped.
		streams[n] = pool.play(sounds[n], 1, 1, 1, 0, 1);
	}

	public static void stopAudio(int n) {
		pool.stop(streams[n]);
	}
}
