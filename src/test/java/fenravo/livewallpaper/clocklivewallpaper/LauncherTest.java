/*
 * Starts MainActivity under Robolectric and checks its first-start bookkeeping and what each
 * button launches. Stored preferences persist across the activities built within one test, and the
 * second start relies on this. click clicks a button and returns the next intent the activity
 * started, or null if it started none.
 */
package fenravo.livewallpaper.clocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import helper.ClockPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private MainActivity start() {
        // setup takes the activity from creation through to visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // runs the ad helper's posted loadAds callback
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent click(Activity activity, int button) {
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstStartStoresScreenAndQuarterOffsetsOnlyOnce() {
        MainActivity activity = start();
        int width = ClockPreferences.getScreenWidth(activity);
        int height = ClockPreferences.getScreenHeight(activity);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, width);
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, height);
        // Each offset is a quarter of the measured size in whole pixels; a width of 1080 gives
        // 270.
        assertEquals(width / 4, ClockPreferences.getHorizontalSpace(activity), 0);
        assertEquals(height / 4, ClockPreferences.getVerticalSpace(activity), 0);
        // The Settings button must use the same Typeface object as MainActivity.ledFont.
        assertEquals(MainActivity.ledFont, ((android.widget.Button) activity.findViewById(R.id.Settings)).getTypeface());

        // The changed offset survives a second start, so the quarter defaults are written only on
        // the first start.
        ClockPreferences.setVerticalSpace(activity, 7);
        start();
        assertEquals(7, ClockPreferences.getVerticalSpace(activity), 0);
    }

    @Test
    public void backPressLeaves() {
        MainActivity activity = start();
        // Back must finish the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storeButtonsOpenTheStoreOrToastWithoutOne() {
        MainActivity activity = start();
        Intent more = click(activity, R.id.More_App);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // More apps opens the developer page on the store website, and rate opens the market
        // scheme for this package.
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
        Intent rate = click(activity, R.id.Btn_Rate_US);
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());

        // With activity checking on, Robolectric throws for intents that nothing resolves. The
        // buttons then start nothing and show the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int button : new int[] { R.id.More_App, R.id.Btn_Rate_US }) {
            ShadowToast.reset();
            assertNull(click(activity, button));
            assertEquals("You don't have Google Play installed or Internet connection", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void setWallpaperPreviewsTheServiceAndFinishesOnResult() {
        // Set wallpaper goes through SetWallpaper, which at once asks the system to preview
        // Service as the live wallpaper.
        Intent open = click(start(), R.id.Wallpaper_Set);
        assertEquals(SetWallpaper.class.getName(), open.getComponent().getClassName());

        SetWallpaper setWallpaper = Robolectric.buildActivity(SetWallpaper.class, open).setup().get();
        Intent preview = shadowOf(setWallpaper).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
        assertEquals(new ComponentName(setWallpaper, Service.class),
                preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // SetWallpaper stays open until the preview returns a result, and finishes when one
        // arrives.
        assertFalse(setWallpaper.isFinishing());
        shadowOf(setWallpaper).receiveResult(preview, Activity.RESULT_OK, null);
        assertTrue(setWallpaper.isFinishing());
    }

    @Test
    public void settingsButtonOpensSettings() {
        Intent open = click(start(), R.id.Settings);
        assertEquals(Settings.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void shareSendsTheNameAndStoreLink() {
        MainActivity activity = start();
        Intent chooser = click(activity, R.id.Share_Button);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent is wrapped in a chooser, so the real intent is in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
    }
}
