/*
 * Drives the Settings screen under Robolectric. Each row opens a dialog or a picker activity, and
 * each test checks what ends up in ClockPreferences. open clicks a row, takes the newest dialog
 * and idles the main looper so posted work has run. JUnit makes a new instance for each test, so
 * settings is a new activity every time.
 */
package fenravo.livewallpaper.clocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import fenravo.livewallpaper.clocklivewallpaper.colorpiker.ColorPicker;

import helper.ClockPreferences;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.ToIntFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Settings settings = Robolectric.buildActivity(Settings.class).setup().get();

    private Dialog open(int row) {
        settings.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void twoChoiceDialogsStoreZeroForTheFirstAndOneForTheSecond() {
        // The three lists line up by index: the row, its dialog title, and the getter for its
        // stored value.
        int[] rows = { R.id.Style_Layou, R.id.Second_Layou, R.id.Show_date_Or_Not_Layou, R.id.Show_day_of_week_layou,
                R.id.Show_Twelvw_And_TwentyFour_Hr, R.id.Show_Glow_layou, R.id.Show_Neon, R.id.Show_Bat };
        String[] titles = { "3D Digital Clock", "Show Second Or Not", "Show Date Or Not", "Show Day Of Week Or Not",
                "Time Format", "Clock Glow Effect", "Clock Neon Effect", "Show Battery Or Not" };
        List<ToIntFunction<Context>> stored = Arrays.asList(ClockPreferences::getStyle3D, ClockPreferences::getShowSecond,
                ClockPreferences::getShowDate, ClockPreferences::getShowDayOfWeek, ClockPreferences::getTimeFormat,
                ClockPreferences::getGlowEffect, ClockPreferences::getNeonEffect, ClockPreferences::getShowBattery);
        for (int i = 0; i < rows.length; i++) {
            Dialog dialog = open(rows[i]);
            assertEquals(titles[i], ((TextView) dialog.findViewById(R.id.textView1)).getText().toString());
            // textView3 is the second answer, which must store 1 and close the dialog; textView2
            // is the first answer and stores 0.
            dialog.findViewById(R.id.textView3).performClick();
            assertEquals(titles[i], 1, stored.get(i).applyAsInt(settings));
            assertFalse(dialog.isShowing());
            // The dialog is opened again because the first answer closed it.
            open(rows[i]).findViewById(R.id.textView2).performClick();
            assertEquals(titles[i], 0, stored.get(i).applyAsInt(settings));
        }
    }

    private void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_DOWN is enough, because ColorPicker acts on any event inside the palette,
        // whatever its action.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void colourDialogOpensOnTheStoredColourAndOnlySetStoresThePick() {
        Dialog dialog = open(R.id.color_piker_layou);
        ColorPicker picker = dialog.findViewById(R.id.colorPicker);
        // The dialog starts from the stored colour, which here is the default.
        assertEquals(0xFF24FF19, picker.getColor());
        // a third across the palette is green, at full brightness on its top row
        touch(picker, picker.getWidth() / 3f, 0);
        // A third of the width gives hue 120 and y 0 gives brightness 1. HSV 120, 1, 1 is exactly
        // Color.GREEN.
        assertEquals(Color.GREEN, picker.getColor());
        dialog.findViewById(R.id.button).performClick();
        assertEquals(Color.GREEN, ClockPreferences.getClockColor(settings));

        dialog = open(R.id.color_piker_layou);
        picker = dialog.findViewById(R.id.colorPicker);
        assertEquals(Color.GREEN, picker.getColor());
        // 0.375 of the height is half of the palette's 0.75, so the result is brightness 0.5 at
        // hue 0.
        touch(picker, 0, picker.getHeight() * 0.375f);
        assertEquals(Color.HSVToColor(new float[] { 0, 1, 0.5f }), picker.getColor());
        // Cancel drops the pick; only the dialog's button stores it.
        dialog.findViewById(R.id.Cancel).performClick();
        assertEquals(Color.GREEN, ClockPreferences.getClockColor(settings));
    }

    @Test
    public void backgroundDialogPreviewsTheClockColourAndStoresTheChoice() {
        Dialog dialog = open(R.id.Show_Back);
        View clockBackground = dialog.findViewById(R.id.Clock_Background);
        // The clock-colour choice previews itself filled with the stored colour.
        assertEquals(ClockPreferences.getClockColor(settings), ((ColorDrawable) clockBackground.getBackground()).getColor());
        clockBackground.performClick();
        assertEquals(1, ClockPreferences.getBackgroundType(settings));
        open(R.id.Show_Back).findViewById(R.id.Black_Background).performClick();
        assertEquals(0, ClockPreferences.getBackgroundType(settings));
    }

    @Test
    public void clockSizeSliderStoresProgressOverTenPlusOneAndAHalfWhenTheDragEnds() {
        SeekBar bar = settings.findViewById(R.id.Clock_Size_SeekBar);
        // 25 is the stored default 4.0 as progress, since (4.0 - 1.5) * 10 = 25.
        assertEquals(25, bar.getProgress());
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        // Moving the slider alone stores nothing. The end of the drag writes 55 / 10 + 1.5 = 7.0.
        listener.onProgressChanged(bar, 55, true);
        assertEquals(4.0f, ClockPreferences.getClockSize(settings), 0);
        listener.onStopTrackingTouch(bar);
        assertEquals(7.0f, ClockPreferences.getClockSize(settings), 0);
    }

    @Test
    public void slidersTouchedAndReleasedWithoutMovingKeepTheStoredValues() {
        // The launcher's first start stores the offsets, so the space sliders have real values to
        // carry.
        Robolectric.buildActivity(MainActivity.class).setup();
        float vertical = ClockPreferences.getVerticalSpace(settings);
        float horizontal = ClockPreferences.getHorizontalSpace(settings);
        Settings reopened = Robolectric.buildActivity(Settings.class).setup().get();
        for (int id : new int[] { R.id.Clock_Size_SeekBar, R.id.Clock_Space_SeekBar, R.id.Clock_Space_SeekBar_Horizontal }) {
            SeekBar bar = reopened.findViewById(id);
            // Starting and stopping a drag without a change must leave every stored value as it
            // was.
            shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
            shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        }
        assertEquals(4.0f, ClockPreferences.getClockSize(settings), 0);
        assertEquals(vertical, ClockPreferences.getVerticalSpace(settings), 0);
        assertEquals(horizontal, ClockPreferences.getHorizontalSpace(settings), 0);
    }

    private ListView pick(Class<? extends Activity> pickerClass, int row) {
        // The date and font rows start a picker activity, which is then built from the started
        // intent.
        settings.findViewById(pickerClass == dateselection.class ? R.id.Datee_Format_Layou : R.id.Font_Format_Layou).performClick();
        Activity picker = Robolectric.buildActivity(pickerClass, shadowOf(settings).getNextStartedActivity()).setup().get();
        ListView list = picker.findViewById(R.id.List);
        // A tap stores the row index and closes the picker.
        list.performItemClick(null, row, row);
        assertTrue(picker.isFinishing());
        return list;
    }

    @Test
    public void dateFormatListPreviewsTodayAndStoresTheTappedRow() {
        ListView list = pick(dateselection.class, 3);
        assertEquals(3, ClockPreferences.getDateFormat(settings));
        // There are twelve date patterns; row 3 previews dd-MM-yyyy and is numbered 4.
        assertEquals(12, list.getAdapter().getCount());
        View row = list.getAdapter().getView(3, null, list);
        assertEquals("4.  " + new SimpleDateFormat("dd-MM-yyyy").format(new Date()),
                ((TextView) row.findViewById(R.id.txt)).getText().toString());
    }

    @Test
    public void fontListPreviewsEachFontAndStoresTheTappedRow() {
        // The 24-hour format makes each preview HH:mm, which the check below rebuilds.
        ClockPreferences.setTimeFormat(settings, 1);
        ListView list = pick(fontselection.class, 2);
        assertEquals(2, ClockPreferences.getFont(settings));
        assertEquals(ClockPreferences.fontFiles.length, list.getAdapter().getCount());
        for (int i = 0; i < ClockPreferences.fontFiles.length; i++) {
            TextView time = list.getAdapter().getView(i, null, list).findViewById(R.id.txt);
            // Each font row shows the current time, numbered from 1, in the stored time format.
            assertEquals((i + 1) + ".  " + new SimpleDateFormat("HH:mm").format(new Date()), time.getText().toString());
        }
    }
}
