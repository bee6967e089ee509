/*
 * Draws one rounded frame twice: a wide blurred stroke, then a thin sharp line on top. It takes
 * the text size from ClockDrawer, so the frame grows with the clock size setting. Every setting is
 * read again on each draw, so a change shows on the next frame.
 */
package common;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import helper.ClockPreferences;

/**
 * The neon effect: with neon on (a stored 0), a glowing frame in the clock colour around the
 * clock's area. Nothing with it off.
 */
public class BackgroundDrawer {
	private final Context context;
	private final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public BackgroundDrawer(Context context) {
		this.context = context;
		glowPaint.setStyle(Paint.Style.STROKE);
		linePaint.setStyle(Paint.Style.STROKE);
	}

	public void draw(Canvas canvas, int height, int width) {
		// Any stored value other than 0 means off, so nothing is drawn.
		if (ClockPreferences.getNeonEffect(context) != 0) {
			return;
		}
		int color = ClockPreferences.getClockColor(context);
		float size = ClockDrawer.textSize(context, width);
		// Around the time, centred at a quarter of the height, and the three lines under it.
		RectF frame = new RectF(width * 0.04f, height / 4f - size, width * 0.96f, height / 4f + size * 2.5f);
		// For width 1080 and clock size 4, size is 135. That gives corners of 45, a glow stroke of
		// 27 blurred by 33.75, and a line of 6.75.
		float corner = size / 3;
		glowPaint.setColor(color);
		glowPaint.setStrokeWidth(size / 5);
		glowPaint.setMaskFilter(new BlurMaskFilter(size / 4, BlurMaskFilter.Blur.NORMAL));
		canvas.drawRoundRect(frame, corner, corner, glowPaint);
		linePaint.setColor(color);
		linePaint.setStrokeWidth(size / 20);
		canvas.drawRoundRect(frame, corner, corner, linePaint);
	}
}
