/*
 * Each draw reads every setting again and reloads the font if it changed. It then draws centred
 * lines: first the time, then each optional line at 0.4 times the time's size, each placed 1.5 of
 * its sizes below the one before. The glow and 3D flags are fields written near the start of draw
 * and read by drawLine for every line.
 */
package common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.BatteryManager;

import fenravo.livewallpaper.clocklivewallpaper.dateselection;
import helper.ClockPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Draws the clock from the stored settings: the time, and under it the date, the day of week and
 * the battery level, each when it is on (a stored 0).
 */
public class ClockDrawer {
	private final Context context;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * -1 matches no font index, so the first draw always loads a typeface.
	 */
	private int loadedFont = -1;
	private boolean glow;
	private boolean style3D;

	public ClockDrawer(Context context) {
		this.context = context;
		paint.setTextAlign(Paint.Align.CENTER);
	}

	/** The time's text size: the size setting scales it. BackgroundDrawer frames the same area. */
	static float textSize(Context context, int width) {
		// The default size 4 on a 1080-pixel width gives 4 * 1080 / 32 = 135 pixels.
		return ClockPreferences.getClockSize(context) * width / 32f;
	}

	public void draw(Canvas canvas, int height, int width) {
		int font = ClockPreferences.getFont(context);
		// The typeface is loaded from assets only when the stored index changes. The index must
		// lie inside fontFiles, or the lookup throws.
		if (font != loadedFont) {
			paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + ClockPreferences.fontFiles[font]));
			loadedFont = font;
		}
		int color = ClockPreferences.getClockColor(context);
		glow = ClockPreferences.getGlowEffect(context) == 0;
		style3D = ClockPreferences.getStyle3D(context) == 0;
		float size = textSize(context, width);
		// Time format 0 gives the 12-hour pattern with AM/PM, such as hh:mm:ss a when seconds are
		// on. Format 1 gives the 24-hour pattern HH:mm.
		String seconds = ClockPreferences.getShowSecond(context) == 0 ? ":ss" : "";
		String time = ClockPreferences.getTimeFormat(context) == 0 ? "hh:mm" + seconds + " a" : "HH:mm" + seconds;

		float x = width / 2f;
		paint.setTextSize(size);
		// The time's middle, not its baseline, is at a quarter of the height.
		float y = height / 4f - (paint.descent() + paint.ascent()) / 2;
		drawLine(canvas, formatNow(time), x, y, size, color);

		// Each extra line moves y down before it is drawn, so a hidden line leaves no gap. With
		// size 135, lines are 54 pixels high and 81 apart.
		float lineSize = size * 0.4f;
		float lineHeight = lineSize * 1.5f;
		if (ClockPreferences.getShowDate(context) == 0) {
			drawLine(canvas, formatNow(dateselection.dateFormats[ClockPreferences.getDateFormat(context)]), x, y += lineHeight, lineSize, color);
		}
		if (ClockPreferences.getShowDayOfWeek(context) == 0) {
			drawLine(canvas, formatNow("EEEE"), x, y += lineHeight, lineSize, color);
		}
		if (ClockPreferences.getShowBattery(context) == 0) {
			// The system keeps the last battery broadcast; a null receiver only reads it.
			Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			if (battery != null) {
				// Integer percent of EXTRA_LEVEL over EXTRA_SCALE. Level 45 of scale 50 gives 4500
				// / 50 = 90, and a missing level gives 0.
				int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
						/ battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
				drawLine(canvas, "Battery " + level + "%", x, y += lineHeight, lineSize, color);
			}
		}
	}

	@SuppressLint("SimpleDateFormat")
	private static String formatNow(String format) {
		return new SimpleDateFormat(format).format(new Date());
	}

	private void drawLine(Canvas canvas, String text, float x, float y, float size, int color) {
		paint.setTextSize(size);
		// The shadow from the previous line is cleared here so the 3D copies are drawn without
		// glow; the glow is set only after them.
		paint.clearShadowLayer();
		if (style3D) {
			// Darker copies, each one step further down and right, behind the text.
			paint.setColor(Color.argb(Color.alpha(color), Color.red(color) / 3, Color.green(color) / 3, Color.blue(color) / 3));
			// There are at least two copies, and larger text gets size / 16 of them. Size 135
			// gives 8 and size 54 gives 3.
			for (int i = Math.max(2, (int) (size / 16)); i > 0; i--) {
				canvas.drawText(text, x + i, y + i, paint);
			}
		}
		if (glow) {
			paint.setShadowLayer(size / 5, 0, 0, color);
		}
		paint.setColor(color);
		canvas.drawText(text, x, y, paint);
	}
}
