/*
 * Lists twelve date patterns, saves the tapped row's index as the date format, then closes itself.
 * The index is stored, not the pattern. fontselection keeps its own copy of these patterns and
 * looks the stored index up in it, so both arrays must keep the same order and length.
 */
package fenravo.livewallpaper.clocklivewallpaper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import helper.DateListAdapter;
import helper.ClockPreferences;

import gms.adx.monetize.AdManager;

public class dateselection extends Activity {
	/**
	 * Patterns use SimpleDateFormat letters; reordering them changes what every stored index
	 * means.
	 */
	public static final String[] dateFormats = { "d MMM yyyy", "MMM d yyyy", "yyyy MMM d", "dd-MM-yyyy", "yyyy-MM-dd", "dd-yyyy-MM", "d-MMM-yyyy", "MMM-d-yyyy", "yyyy-MMM-d",
			"dd:MM:yyyy", "yyyy:MM:dd", "dd:yyyy:MM" };
	Context context = this;
	ListView dateListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (MainActivity.adsHelper != null) {
			// Shown on entry, before the layout is set.
			AdManager.showInterstitial(this);
		}
		setContentView(R.layout.date_selection);
		if (MainActivity.adsHelper != null) {
			AdManager.showBanner(this, (RelativeLayout) findViewById(R.id.Ads_Layout), 2);
		}
		final DateListAdapter adapter = new DateListAdapter(this, dateFormats);
		dateListView = (ListView) findViewById(R.id.List);
		dateListView.setAdapter(adapter);
		dateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// The row position, 0..11 for the twelve patterns.
				ClockPreferences.setDateFormat(context, position);
				finish();
			}
		});
	}
}
