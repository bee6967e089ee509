/*
 * The pattern array is both the adapter's items and the source of each preview. Row n formats the
 * current time with pattern n and numbers it from 1. For example, position 3 with dd-MM-yyyy shows
 * 4. followed by today's date, with the raw pattern on the second line.
 */
package helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import fenravo.livewallpaper.clocklivewallpaper.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Rows of the date format picker: each previews today's date in one pattern, under its number.
 */
public class DateListAdapter extends ArrayAdapter<String> {
	private final Activity activity;
	private final String[] dateFormats;

	public DateListAdapter(Activity activity, String[] dateFormats) {
		super(activity, R.layout.list_single, dateFormats);
		this.activity = activity;
		this.dateFormats = dateFormats;
	}

	@SuppressLint({ "ViewHolder", "InflateParams", "SimpleDateFormat" })
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = activity.getLayoutInflater();
		View rowView = inflater.inflate(R.layout.list_single, null, true);
		TextView dateTextView = (TextView) rowView.findViewById(R.id.txt);
		TextView patternTextView = (TextView) rowView.findViewById(R.id.txt1);
		// position + 1 gives the number. The date is taken when the row is built, so it stays the
		// same until the row is built again.
		dateTextView.setText((position + 1) + ".  " + new SimpleDateFormat(dateFormats[position]).format(Calendar.getInstance().getTime()));
		patternTextView.setText("  " + dateFormats[position]);
		return rowView;
	}
}
