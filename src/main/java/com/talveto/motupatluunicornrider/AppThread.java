package com.talveto.motupatluunicornrider;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Draw loop: while running, draws one frame at a time through the view's onDraw, locked on the
 * surface holder, at a steady 30 frames a second since the game counts in frames.
 */
public class AppThread extends Thread {

	/**
	 * Integer division gives 33 ms, so the loop runs slightly over 30 frames a second.
	 */
	static final long FRAME_MILLIS = 1000 / 30;

	private SurfaceHolder surfaceHolder;

	private ApplicationView view;

	/**
	 * Volatile, so a setRunning from another thread stops the loop after its current frame.
	 */
	private volatile boolean running = false;

	public AppThread() {
	}

	public AppThread(SurfaceHolder surfaceHolder, ApplicationView view) {
		this.surfaceHolder = surfaceHolder;
		this.view = view;
		// The view reaches the holder through this static field.
		ApplicationView.mSurfaceHolder = surfaceHolder;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		while (running) {
			long start = System.currentTimeMillis();
			// A frame is skipped when the surface gives no canvas.
			Canvas c = surfaceHolder.lockCanvas();
			if (c != null) {
				try {
					// Other code that locks the same holder waits until this frame is drawn.
					synchronized (surfaceHolder) {
						view.onDraw(c);
					}
				} finally {
					// In finally, so the canvas is posted even when onDraw throws.
					surfaceHolder.unlockCanvasAndPost(c);
				}
			}
			// A frame that took 33 ms or more is followed at once, with no catch-up of the lost
			// time.
			long rest = FRAME_MILLIS - (System.currentTimeMillis() - start);
			if (rest > 0) {
				try {
					// An interrupt only cuts this sleep short; the loop ends only through
					// setRunning(false).
					sleep(rest);
				} catch (InterruptedException e) {
				}
			}
		}
	}
}
