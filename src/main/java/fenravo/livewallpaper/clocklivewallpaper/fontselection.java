/*
 * Lists the clock fonts from ClockPreferences.fontFiles, saves the tapped row's index as the font,
 * then closes itself. Each row previews the current time and today's date in that row's font,
 * using the stored time and date formats, so the list reflects choices made in Settings and
 * dateselection. It reuses the date_selection layout and its List view.
 */
package fenravo.livewallpaper.clocklivewallpaper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import helper.ClockPreferences;

import gms.adx.monetize.AdManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class fontselection extends Activity {
	/**
	 * Private copy of dateselection's patterns. getView indexes it with the stored date format, so
	 * the order must match and the stored value must lie in 0..11.
	 */
	private String[] dateFormats = { "d MMM yyyy", "MMM d yyyy", "yyyy MMM d", "dd-MM-yyyy", "yyyy-MM-dd", "dd-yyyy-MM", "d-MMM-yyyy", "MMM-d-yyyy", "yyyy-MMM-d",
			"dd:MM:yyyy", "yyyy:MM:dd", "dd:yyyy:MM" };
	Context context = this;
	ListView fontListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (MainActivity.adsHelper != null) {
			AdManager.showInterstitial(this);
		}
		setContentView(R.layout.date_selection);
		if (MainActivity.adsHelper != null) {
			AdManager.showBanner(this, (RelativeLayout) findViewById(R.id.Ads_Layout), 2);
		}
		// A row position is also an index into ClockPreferences.fontFiles, and that index is what
		// setFont stores.
		final FontListAdapter adapter = new FontListAdapter(this, ClockPreferences.fontFiles);
		fontListView = (ListView) findViewById(R.id.List);
		fontListView.setAdapter(adapter);
		fontListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				ClockPreferences.setFont(context, position);
				finish();
			}
		});
	}

	/**
	 * A non-static inner class, so getAssets and dateFormats resolve to the enclosing activity.
	 */
	public class FontListAdapter extends ArrayAdapter<String> {
		private final Activity activity;

		public FontListAdapter(Activity activity, String[] fontNames) {
			super(activity, R.layout.list_single, fontNames);
			this.activity = activity;
		}

		@SuppressLint("SimpleDateFormat")
		private String formatNow(String format) {
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			return sdf.format(Calendar.getInstance().getTime());
		}

		@SuppressLint({ "ViewHolder", "InflateParams" })
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			LayoutInflater inflater = activity.getLayoutInflater();
			// A fresh row is inflated on every call; the recycled view argument is not used.
			View rowView = inflater.inflate(R.layout.list_single, null, true);
			TextView clockFontListTextView = (TextView) rowView.findViewById(R.id.txt);
			TextView clockFontListDateTextView = (TextView) rowView.findViewById(R.id.txt1);

			if (ClockPreferences.getTimeFormat(activity) == 0) {
				// Java adds position + 1 as ints before concatenating, so position 2 at 14:05
				// gives "3.  02:05 PM" in an English locale; the 24-hour branch gives "3.  14:05".
				clockFontListTextView.setText(position + 1 + ".  " + formatNow("hh:mm") + " " + formatNow("a"));
			} else {
				clockFontListTextView.setText((position + 1) + ".  " + formatNow("HH:mm"));
			}
			clockFontListDateTextView.setText("  " + formatNow(dateFormats[ClockPreferences.getDateFormat(activity)]));
			// Font files are resolved under the assets fonts folder, and both texts load the same
			// file for this row.
			clockFontListTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + ClockPreferences.fontFiles[position]));
			clockFontListDateTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + ClockPreferences.fontFiles[position]));
			return rowView;
		}
	}
}
