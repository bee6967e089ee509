/*
 * Renders the clock wallpaper off-screen through the service's engine and checks pixels and frame
 * counts against ClockPreferences values. Settings change through setters taking a context and an
 * int, where 0 is on and 1 is off, and they persist for the rest of a test. BitmapSurface's frames
 * counter shows how often the engine drew, and the paused main looper decides which scheduled
 * frames run.
 */
package fenravo.livewallpaper.clocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.SeekBar;

import helper.ClockPreferences;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.ObjIntConsumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    private final Service service = Robolectric.setupService(Service.class);
    private final Context context = service;

    /**
     * Draws exactly one frame: idle runs only what is due now, not the next timed redraw. Hiding
     * the engine afterwards keeps its loop from drawing again in later idles of the same test.
     */
    private Bitmap render(int width, int height) {
        BitmapSurface surface = new BitmapSurface(width, height);
        Service.WallpaperEngine engine = surface.show(service);
        shadowOf(Looper.getMainLooper()).idle();
        engine.onVisibilityChanged(false);
        assertEquals(1, surface.frames);
        return surface.bitmap;
    }

    /**
     * Fires the callbacks of a user drag directly on the listener: a progress change with fromUser
     * true, then the end of tracking.
     */
    private static void drag(Settings settings, int seekBar, int progress) {
        SeekBar bar = settings.findViewById(seekBar);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onProgressChanged(bar, progress, true);
        listener.onStopTrackingTouch(bar);
    }

    @Test
    public void slidersMoveTheClockDrawnOnBlack() {
        // The activity is set up before the screen size is read from ClockPreferences below; the
        // test relies on that order.
        Robolectric.buildActivity(MainActivity.class).setup();
        int width = ClockPreferences.getScreenWidth(context);
        int height = ClockPreferences.getScreenHeight(context);
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // On a 1080×1920 screen this sets the vertical space to 950 and the horizontal space to
        // 320. The clock centre is then expected at x = 540 - 50 = 490 and y = 480 + 950 = 1430.
        drag(settings, R.id.Clock_Space_SeekBar, height / 2 - 10);
        drag(settings, R.id.Clock_Space_SeekBar_Horizontal, width / 4 + 50);
        // Value 1 switches each of these off, so only the time is drawn in the clock colour and
        // the box below measures just the time.
        for (ObjIntConsumer<Context> off : Arrays.<ObjIntConsumer<Context>>asList(ClockPreferences::setNeonEffect,
                ClockPreferences::setShowSecond, ClockPreferences::setShowDate, ClockPreferences::setShowDayOfWeek,
                ClockPreferences::setShowBattery)) {
            off.accept(context, 1);
        }

        Bitmap frame = render(width, height);
        assertEquals(Color.BLACK, frame.getPixel(0, 0));
        int clockColor = ClockPreferences.getClockColor(context);
        // The bounds start inverted; if no pixel matches the clock colour, left stays above right
        // and the centre checks fail.
        int left = width, right = 0, top = height, bottom = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (frame.getPixel(x, y) == clockColor) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // centred at (width/2, height/4), moved by (width/4 - horizontal space, vertical space): 50 left
        assertEquals(width / 2 - 50, (left + right) / 2, 3);
        assertEquals(height / 4 + height / 2 - 10, (top + bottom) / 2, 6);
    }

    @Test
    public void secondClockStyleInSteadyModeDrawsTheClockAsTheFirstDoes() {
        ClockPreferences.setShowSecond(context, 1);
        Bitmap firstStyle = render(400, 600);
        // Written straight to the preference file under its key, and commit is synchronous, so the
        // next render reads style 1. Seconds are off above, so a ticking second can't make the two
        // frames differ.
        context.getSharedPreferences("clock_preferences", Context.MODE_PRIVATE).edit().putInt("clockStyle", 1).commit();
        assertTrue(render(400, 600).sameAs(firstStyle));
    }

    @Test
    public void eachSettingChangesWhatIsDrawn() {
        // A fixed sticky battery state of 40 out of 50, that is 80 %, so the battery display is
        // the same in every render. Being sticky, it is already there when a receiver registers.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 50));
        // seconds off, so that only the setting under test changes the frame
        ClockPreferences.setShowSecond(context, 1);
        List<ObjIntConsumer<Context>> settings = Arrays.asList(ClockPreferences::setStyle3D, ClockPreferences::setShowDate,
                ClockPreferences::setDateFormat, ClockPreferences::setShowDayOfWeek, ClockPreferences::setTimeFormat,
                ClockPreferences::setGlowEffect, ClockPreferences::setNeonEffect, ClockPreferences::setShowBattery,
                ClockPreferences::setBackgroundType, ClockPreferences::setFont, ClockPreferences::setShowSecond);
        // Each setting is drawn at 0 and at 1, and the two frames must differ; it is then put back
        // to 0. Earlier settings therefore stay on while later ones keep their values, and a
        // failure message names the list index.
        for (int i = 0; i < settings.size(); i++) {
            settings.get(i).accept(context, 0);
            Bitmap on = render(400, 600);
            settings.get(i).accept(context, 1);
            Bitmap off = render(400, 600);
            assertFalse("setting " + i, on.sameAs(off));
            settings.get(i).accept(context, 0);
        }
    }

    @Test
    public void framesRunEveryHalfSecondWhileVisibleAndUnlockDrawsAgain() {
        BitmapSurface surface = new BitmapSurface(200, 300);
        Service.WallpaperEngine engine = surface.show(service);
        // At a half-second cadence, frames fall at 0, 500, 1000, 1500 and 2000 ms, five in all;
        // the extra 100 ms keeps the last one clear of the edge.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(5, surface.frames);

        engine.onVisibilityChanged(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(5, surface.frames);

        // Becoming visible draws one frame right away (6), and the user-present broadcast, sent on
        // unlock, draws once more (7).
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, surface.frames);
        context.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, surface.frames);

        // Destroying the surface stops the loop even though the engine was never hidden.
        engine.onSurfaceDestroyed(surface);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(7, surface.frames);
    }
}
