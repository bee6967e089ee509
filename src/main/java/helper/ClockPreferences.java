/*
 * Every getter and setter goes through one private SharedPreferences file, so all screens and the
 * wallpaper see the same values. Getters fall back to the default given in each call, so a fresh
 * install reads size 4, the default colour and 0 for every choice. In the show and effect flags, 0
 * means on for the drawers.
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one store of the clock's settings. Each two-choice setting holds 0 for the dialog's first
 * answer and 1 for its second, and starts at 0.
 */
public class ClockPreferences {
    /** Font files under assets/fonts; the font setting is an index into this list. */
    public static final String[] fontFiles = { "LED.ttf", "Sans.ttf", "Serif.ttf" };

    /**
     * Every key lives in this one file; a different name would start from all defaults.
     */
    private static final String FILE = "clock_preferences";

    /**
     * The preferences are looked up on every call, so any Context of the app works.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    private static void setInt(Context context, String key, int value) {
        // apply() writes to disk later, but the next get already sees the new value.
        prefs(context).edit().putInt(key, value).apply();
    }

    private static float getFloat(Context context, String key, float defaultValue) {
        return prefs(context).getFloat(key, defaultValue);
    }

    private static void setFloat(Context context, String key, float value) {
        prefs(context).edit().putFloat(key, value).apply();
    }

    /**
     * ClockDrawer draws the time at size * width / 32. The settings slider stores progress / 10 +
     * 1.5, so the default 4 matches progress 25.
     */
    public static float getClockSize(Context context) { return getFloat(context, "clockSize", 4.0f); }
    public static void setClockSize(Context context, float value) { setFloat(context, "clockSize", value); }

    /**
     * An ARGB colour int, used as it is by both drawers, the colour picker and the background
     * preview.
     */
    public static int getClockColor(Context context) { return getInt(context, "clockColor", 0xFF24FF19); }
    public static void setClockColor(Context context, int value) { setInt(context, "clockColor", value); }

    /**
     * An index into dateselection.dateFormats. ClockDrawer reads that array directly, so the value
     * must stay in range.
     */
    public static int getDateFormat(Context context) { return getInt(context, "dateFormat", 0); }
    public static void setDateFormat(Context context, int value) { setInt(context, "dateFormat", value); }

    public static int getFont(Context context) { return getInt(context, "font", 0); }
    public static void setFont(Context context, int value) { setInt(context, "font", value); }

    /**
     * ClockDrawer reads 0 as 12-hour with AM/PM and 1 as 24-hour.
     */
    public static int getTimeFormat(Context context) { return getInt(context, "timeFormat", 0); }
    public static void setTimeFormat(Context context, int value) { setInt(context, "timeFormat", value); }

    /**
     * On its first start the launcher stores a quarter of the screen height here and a quarter of
     * the width in horizontalSpace; both are 0 until then.
     */
    public static float getVerticalSpace(Context context) { return getFloat(context, "verticalSpace", 0f); }
    public static void setVerticalSpace(Context context, float value) { setFloat(context, "verticalSpace", value); }

    public static float getHorizontalSpace(Context context) { return getFloat(context, "horizontalSpace", 0f); }
    public static void setHorizontalSpace(Context context, float value) { setFloat(context, "horizontalSpace", value); }

    /**
     * Screen pixels as the launcher measured them on its first start.
     */
    public static int getScreenWidth(Context context) { return getInt(context, "screenWidth", 0); }
    public static void setScreenWidth(Context context, int value) { setInt(context, "screenWidth", value); }

    public static int getScreenHeight(Context context) { return getInt(context, "screenHeight", 0); }
    public static void setScreenHeight(Context context, int value) { setInt(context, "screenHeight", value); }

    public static int getScreenInitialized(Context context) { return getInt(context, "screenInitialized", 0); }
    public static void setScreenInitialized(Context context, int value) { setInt(context, "screenInitialized", value); }

    public static int getShowSecond(Context context) { return getInt(context, "showSecond", 0); }
    public static void setShowSecond(Context context, int value) { setInt(context, "showSecond", value); }

    public static int getShowDate(Context context) { return getInt(context, "showDate", 0); }
    public static void setShowDate(Context context, int value) { setInt(context, "showDate", value); }

    public static int getShowDayOfWeek(Context context) { return getInt(context, "showDayOfWeek", 0); }
    public static void setShowDayOfWeek(Context context, int value) { setInt(context, "showDayOfWeek", value); }

    /**
     * When 0, each line gets a shadow layer in the clock colour with a radius of a fifth of its
     * size.
     */
    public static int getGlowEffect(Context context) { return getInt(context, "glowEffect", 0); }
    public static void setGlowEffect(Context context, int value) { setInt(context, "glowEffect", value); }

    /**
     * When 0, BackgroundDrawer frames the clock.
     */
    public static int getNeonEffect(Context context) { return getInt(context, "neonEffect", 0); }
    public static void setNeonEffect(Context context, int value) { setInt(context, "neonEffect", value); }

    public static int getShowBattery(Context context) { return getInt(context, "showBattery", 0); }
    public static void setShowBattery(Context context, int value) { setInt(context, "showBattery", value); }

    /**
     * When 0, darker offset copies are drawn behind each line.
     */
    public static int getStyle3D(Context context) { return getInt(context, "style3D", 0); }
    public static void setStyle3D(Context context, int value) { setInt(context, "style3D", value); }

    /**
     * The background dialog stores 1 for the clock-colour background and 0 for black.
     */
    public static int getBackgroundType(Context context) { return getInt(context, "backgroundType", 0); }
    public static void setBackgroundType(Context context, int value) { setInt(context, "backgroundType", value); }

    /** Nothing sets these two; with their defaults the clock is drawn on every frame. */
    public static int getClockStyle(Context context) { return getInt(context, "clockStyle", 0); }
    public static int getSteadyMode(Context context) { return getInt(context, "steadyMode", 1); }
}
