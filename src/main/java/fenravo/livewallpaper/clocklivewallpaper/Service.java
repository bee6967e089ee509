/*
 * Live wallpaper whose engine redraws a clock on a Handler loop about every 500 ms while visible.
 * Each frame paints a background picked by the stored type, shifts the canvas by saved offsets,
 * draws the clock and then draws BackgroundDrawer's layer above it. Surface changes, becoming
 * visible and the unlock broadcast start the loop through scheduleDraw; hiding the wallpaper or
 * destroying the surface stops it.
 */
package fenravo.livewallpaper.clocklivewallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import common.BackgroundDrawer;
import common.ClockDrawer;
import helper.ClockPreferences;

public class Service extends WallpaperService
{
	Context wallpaperContext = this;

	public WallpaperService.Engine onCreateEngine()
	{
		return new WallpaperEngine();
	}



	/**
	 * Belongs to the service rather than the engine, so every engine it creates shares one blink
	 * phase.
	 */
	int frameToggle = 0;



	public class WallpaperEngine extends WallpaperService.Engine
	{
		int surfaceWidth;
		int surfaceHeight;

		BackgroundDrawer backgroundDrawer;
		ClockDrawer clockDrawer;

		/**
		 * Registered only while visible; after the device is unlocked, it restarts the drawing
		 * loop.
		 */
		private final BroadcastReceiver userPresentReceiver = new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
					scheduleDraw();
				}
			}
		};

		private final Handler frameHandler = new Handler();
		private final FrameTicker frameTicker = new FrameTicker();

		public class FrameTicker implements Runnable {
			public void run() {
				if (pendingTick) {
					pendingTick = false;
					scheduleDraw();
				} else {
					drawFrame();
				}
			}
		}

		// Are we running on the foreground
		boolean visible = true;

		// Whether frames should currently be drawn.
		boolean drawing = false;


		// When set, the next tick reschedules drawing instead of drawing a frame.
		boolean pendingTick = false;

		public WallpaperEngine() {
			super();
		}

		// Main Drawing Function
		private void drawFrame() {
			// Frames are only drawn while drawing is enabled.
			if (drawing) {
				// Drop any queued tick before drawing.
				frameHandler.removeCallbacks(frameTicker);

				SurfaceHolder holder = getSurfaceHolder();
				Canvas c = null;
				try {
					// lockCanvas can return null when the surface is not ready. The frame is then
					// skipped, but the next tick is still posted.
					c = holder.lockCanvas();
					if (c != null) {
						if(ClockPreferences.getBackgroundType(wallpaperContext)==0){
							c.drawColor(Color.BLACK);
						}
						else if(ClockPreferences.getBackgroundType(wallpaperContext)==1){
							// The channels come from a packed RGB int: 0xFF3366CC gives r=51,
							// g=102 and b=204, which are laid over black at alpha 40 of 255 as a
							// dim tint.
							int col = ClockPreferences.getClockColor(wallpaperContext);
							int r = (col >> 16) & 0xFF;
							int g = (col >> 8) & 0xFF;
							int b = (col >> 0) & 0xFF;

							c.drawColor(Color.BLACK);
							c.drawColor(Color.argb(40, r , g ,b));
						}

						// With MainActivity's values, the x shift is width/4 minus
						// horizontalSpace, which is 0 on a 1080-wide screen (270-270). The y shift
						// is verticalSpace, which is 480 on a 1920-high screen.
						c.translate(ClockPreferences.getScreenWidth(wallpaperContext)/4 - ClockPreferences.getHorizontalSpace(wallpaperContext) ,ClockPreferences.getVerticalSpace(wallpaperContext));

						// Both branches behave alike. In steady mode the clock is drawn on every
						// frame; otherwise frameToggle skips every second frame, so at 500 ms
						// ticks the clock shows for one tick and is left out the next.
						if (ClockPreferences.getClockStyle(wallpaperContext) == 1) {
							if (ClockPreferences.getSteadyMode(wallpaperContext) != 1) {
								if (frameToggle == 0) {
									clockDrawer.draw(c, surfaceHeight, surfaceWidth);
									frameToggle = 1;
								} else {
									frameToggle = 0;
								}
							} else {
								clockDrawer.draw(c, surfaceHeight, surfaceWidth);
							}
						} else {
							if (ClockPreferences.getSteadyMode(wallpaperContext) == 1) {
								clockDrawer.draw(c, surfaceHeight, surfaceWidth);
							} else {
								if (frameToggle == 0) {
									clockDrawer.draw(c, surfaceHeight, surfaceWidth);
									frameToggle = 1;
								} else {
									frameToggle = 0;
								}
							}
						}
						backgroundDrawer.draw(c, surfaceHeight, surfaceWidth);


					}
				} finally {
					if (c != null) {
						holder.unlockCanvasAndPost(c);
					}
				}

				if (visible) {
					// The loop reposts itself. onSurfaceDestroyed and onVisibilityChanged(false)
					// remove the pending tick to stop it.
					frameHandler.postDelayed(frameTicker, 500);
				}
			}
		}

		private void scheduleDraw() {
			drawing = true;
			frameHandler.post(frameTicker);
		}


		public void onCreate(SurfaceHolder surfaceHolder)
		{
			this.backgroundDrawer = new BackgroundDrawer(Service.this.getBaseContext());
			this.clockDrawer = new ClockDrawer(Service.this.getBaseContext());
			setTouchEventsEnabled(true);

			super.onCreate(surfaceHolder);
		}

		public void onSurfaceChanged(SurfaceHolder holder, int format,
									 int width, int height) {
			this.surfaceWidth = width;
			this.surfaceHeight = height;
			scheduleDraw();
			super.onSurfaceChanged(holder, format, width, height);
		}

		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			this.visible = false;
			frameHandler.removeCallbacks(frameTicker);
		}

		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			if (this.visible) {
				Service.this.registerReceiver(this.userPresentReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
				scheduleDraw();
			} else {
				this.drawing = false;
				frameHandler.removeCallbacks(frameTicker);

				try {
					// unregisterReceiver throws IllegalArgumentException when the receiver is not
					// registered, as when the engine is hidden without having become visible. The
					// catch absorbs that case.
					Service.this.unregisterReceiver(this.userPresentReceiver);
				} catch (IllegalArgumentException e) {
				}
			}
		}
	}
}
