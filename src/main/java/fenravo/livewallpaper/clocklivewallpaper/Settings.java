/*
 * Settings screen for the clock wallpaper: each row either opens a two-choice dialog, opens a
 * color or background dialog, or starts the date or font list activity, and a few seek bars set
 * size and spacing. Every result is stored through ClockPreferences. All yes/no style rows go
 * through showOptionDialog, which maps a numeric code to one preference and writes 0 for the first
 * choice and 1 for the second. Seek bars track their value while dragging and save it only when
 * the touch ends. Every ad call is guarded by MainActivity.adsHelper being non-null, and the
 * interstitial is loaded in onCreate before any dialog can show it.
 */
package fenravo.livewallpaper.clocklivewallpaper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import helper.ClockPreferences;

import fenravo.livewallpaper.clocklivewallpaper.colorpiker.ColorPicker;

import gms.adx.monetize.AdManager;

public class Settings extends Activity {
	/**
	 * Clickable rows looked up in onCreate; each one gets its own click listener there.
	 */
	RelativeLayout colorPickerLayout, dateFormatLayout, fontFormatLayout, styleLayout, secondLayout, showDateLayout,
			showDayOfWeekLayout, twelveTwentyFourLayout, glowLayout, neonLayout, batLayout, backLayout;
	SeekBar clockSizeSeekBar, clockSpaceSeekBar, clockSpaceHorizontalSeekBar;
	/**
	 * Alias for this activity, captured by the anonymous listeners so they can hand a Context to
	 * ClockPreferences.
	 */
	Context context = this;

	/**
	 * Static entry point used by the row listeners in onCreate; it only forwards to the private
	 * instance method on the given activity.
	 */
	static void showOptionDialogFor(Settings settings, int i, String title, String firstChoice, String secondChoice) {
		settings.showOptionDialog(i, title, firstChoice, secondChoice);
	}

	// Two-choice dialog; i selects which preference the choices (0 or 1) are stored in.
	private void showOptionDialog(final int i, String title, String firstChoice, String secondChoice) {
		// A new dialog is built on every call, so listeners from an earlier dialog are never
		// reused.
		final Dialog dialog = new Dialog(this);
		// The feature has to be requested before setContentView, or the
		// platform throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The window's background is transparent, so only the pop_up layout's own background is
		// visible.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.pop_up);
		// textView1 carries the title, textView2 the first choice (stored as 0) and textView3 the
		// second choice (stored as 1).
		TextView txt1 = (TextView) dialog.findViewById(R.id.textView1);
		TextView txt2 = (TextView) dialog.findViewById(R.id.textView2);
		TextView txt3 = (TextView) dialog.findViewById(R.id.textView3);
		// Codes 1 to 8 map to seconds, date, day of week, time format, glow, neon, battery and 3D
		// style. For any other code the texts keep the layout's defaults and no choice gets a
		// listener.
		if (i == 1) {
			txt1.setText(title);
			txt2.setText(firstChoice);
			txt3.setText(secondChoice);
			// The first choice writes 0 in every branch; the Yes/No callers in onCreate pass "Yes"
			// here, so Yes is stored as 0 for these flags.
			txt2.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					ClockPreferences.setShowSecond(context, 0);
					dialog.dismiss();
				}
			});
			txt3.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					ClockPreferences.setShowSecond(context, 1);
					dialog.dismiss();
					// Which choice ends in an interstitial differs by branch: here it is the
					// second; for date, time format, glow and battery it is the first; the neon
					// branch shows none.
					if (MainActivity.adsHelper != null) {
						AdManager.showInterstitial(Settings.this);
					}
				}
			});
		} else if (i == 2) {
			txt1.setText(title);
			txt2.setText(firstChoice);
			txt3.setText(secondChoice);
			txt2.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					ClockPreferences.setShowDate(context, 0);
					dialog.dismiss();
					if (MainActivity.adsHelper != null) {
						AdManager.showInterstitial(Settings.this);
					}
				}
			});
			txt3.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					ClockPreferences.setShowDate(context, 1);
					dialog.dismiss();
				}
			});
		} else if (i == 3) {
			txt1.setText(title);
			txt2.setText(firstChoice);
			txt3.setText(secondChoice);
			txt2.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					ClockPreferences.setShowDayOfWeek(context, 0);
					dialog.dismiss();
				}
			});
			txt3.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					ClockPreferences.setShowDayOfWeek(context, 1);
					dialog.dismiss();
					if (MainActivity.adsHelper != null) {
						AdManager.showInterstitial(Settings.this);
					}
				}
			});
		} else if (i == 4) {
			txt1.setText(title);
			txt2.setText(firstChoice);
			txt3.setText(secondChoice);
			txt2.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// For time format the first label is "12Hr Format", so 0 means 12-hour;
					// fontselection reads the same value and renders hh:mm with an AM/PM marker
					// for 0.
					ClockPreferences.setTimeFormat(context, 0);
					dialog.dismiss();
					if (MainActivity.adsHelper != null) {
						AdManager.showInterstitial(Settings.this);
					}
				}
			});
			txt3.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					ClockPreferences.setTimeFormat(context, 1);
					dialog.dismiss();
				}
			});
		} else if (i == 5) {
			txt1.setText(title);
			txt2.setText(firstChoice);
			txt3.setText(secondChoice);
			txt2.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					ClockPreferences.setGlowEffect(context, 0);
					dialog.dismiss();
					if (MainActivity.adsHelper != null) {
						AdManager.showInterstitial(Settings.this);
					}
				}
			});
			txt3.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					ClockPreferences.setGlowEffect(context, 1);
					dialog.dismiss();
				}
			});
		} else if (i == 6) {
			txt1.setText(title);
			txt2.setText(firstChoice);
			txt3.setText(secondChoice);
			txt2.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					ClockPreferences.setNeonEffect(context, 0);
					dialog.dismiss();
				}
			});
			txt3.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					ClockPreferences.setNeonEffect(context, 1);
					dialog.dismiss();
				}
			});
		} else if (i == 7) {
			txt1.setText(title);
			txt2.setText(firstChoice);
			txt3.setText(secondChoice);
			txt2.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					ClockPreferences.setShowBattery(context, 0);
					dialog.dismiss();
					if (MainActivity.adsHelper != null) {
						AdManager.showInterstitial(Settings.this);
					}
				}
			});
			txt3.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					ClockPreferences.setShowBattery(context, 1);
					dialog.dismiss();
				}
			});
		} else if (i == 8) {
			txt1.setText(title);
			txt2.setText(firstChoice);
			txt3.setText(secondChoice);
			txt2.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					ClockPreferences.setStyle3D(context, 0);
					dialog.dismiss();
				}
			});
			txt3.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					ClockPreferences.setStyle3D(context, 1);
					dialog.dismiss();
					if (MainActivity.adsHelper != null) {
						AdManager.showInterstitial(Settings.this);
					}
				}
			});
		}
		// The back key closes the dialog without writing any preference.
		dialog.setCancelable(true);
		dialog.show();
	}

	/**
	 * Order matters here: the window feature and flags come before setContentView, and the banner
	 * and every findViewById come after it, once the layout exists.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both window calls must run before setContentView. FLAG_FULLSCREEN is
		// passed as both the value and the mask.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Loaded up front so the option, color and background dialogs can show it later.
		if (MainActivity.adsHelper != null) {
			AdManager.loadInterstitial(this);
		}
		setContentView(R.layout.settings);
		// The banner container Ads_Layout exists only after setContentView has inflated the
		// layout.
		if (MainActivity.adsHelper != null) {
			AdManager.showBanner(this, (RelativeLayout) findViewById(R.id.Ads_Layout), 1);
		}
		colorPickerLayout = (RelativeLayout) findViewById(R.id.color_piker_layou);
		clockSizeSeekBar = (SeekBar) findViewById(R.id.Clock_Size_SeekBar);
		clockSpaceSeekBar = (SeekBar) findViewById(R.id.Clock_Space_SeekBar);
		clockSpaceHorizontalSeekBar = (SeekBar) findViewById(R.id.Clock_Space_SeekBar_Horizontal);
		dateFormatLayout = (RelativeLayout) findViewById(R.id.Datee_Format_Layou);
		fontFormatLayout = (RelativeLayout) findViewById(R.id.Font_Format_Layou);
		styleLayout = (RelativeLayout) findViewById(R.id.Style_Layou);
		secondLayout = (RelativeLayout) findViewById(R.id.Second_Layou);
		showDateLayout = (RelativeLayout) findViewById(R.id.Show_date_Or_Not_Layou);
		showDayOfWeekLayout = (RelativeLayout) findViewById(R.id.Show_day_of_week_layou);
		twelveTwentyFourLayout = (RelativeLayout) findViewById(R.id.Show_Twelvw_And_TwentyFour_Hr);
		glowLayout = (RelativeLayout) findViewById(R.id.Show_Glow_layou);
		neonLayout = (RelativeLayout) findViewById(R.id.Show_Neon);
		batLayout = (RelativeLayout) findViewById(R.id.Show_Bat);
		backLayout = (RelativeLayout) findViewById(R.id.Show_Back);
		// Each label takes the static MainActivity.ledFont; t3 and t81 are reused for several
		// labels because only the setTypeface call on each view matters.
		TextView txtt = (TextView) findViewById(R.id.txt1);
		txtt.setTypeface(MainActivity.ledFont);
		TextView txtt2 = (TextView) findViewById(R.id.txt2);
		txtt2.setTypeface(MainActivity.ledFont);
		TextView txt2t = (TextView) findViewById(R.id.txtt);
		txt2t.setTypeface(MainActivity.ledFont);
		TextView t3d = (TextView) findViewById(R.id.txtt1);
		t3d.setTypeface(MainActivity.ledFont);
		TextView t7 = (TextView) findViewById(R.id.txt7);
		t7.setTypeface(MainActivity.ledFont);
		TextView t3 = (TextView) findViewById(R.id.txt3);
		t3.setTypeface(MainActivity.ledFont);
		t3 = (TextView) findViewById(R.id.txt3f);
		t3.setTypeface(MainActivity.ledFont);
		t3 = (TextView) findViewById(R.id.txt3d);
		t3.setTypeface(MainActivity.ledFont);
		TextView t4 = (TextView) findViewById(R.id.txt4);
		t4.setTypeface(MainActivity.ledFont);
		TextView t5 = (TextView) findViewById(R.id.txt5);
		t5.setTypeface(MainActivity.ledFont);
		TextView t6 = (TextView) findViewById(R.id.txt6);
		t6.setTypeface(MainActivity.ledFont);
		TextView t81 = (TextView) findViewById(R.id.txt8);
		t81.setTypeface(MainActivity.ledFont);
		t81 = (TextView) findViewById(R.id.txt81);
		t81.setTypeface(MainActivity.ledFont);
		TextView t9 = (TextView) findViewById(R.id.txt9);
		t9.setTypeface(MainActivity.ledFont);
		TextView t10 = (TextView) findViewById(R.id.txt10);
		t10.setTypeface(MainActivity.ledFont);
		// Size maps to progress as size*10 - 15, so the bar's 0..75 covers sizes 1.5 to 9.0.
		clockSizeSeekBar.setMax(75);
		// Example: a stored size of 3.0 gives round(30.0) = 30 and progress 15. A stored size
		// below 1.5 gives a negative progress, which SeekBar clamps to 0.
		int i = Math.round(ClockPreferences.getClockSize(context) * 10);
		// setProgress runs before the listener is attached, so val starts from the bar's progress.
		clockSizeSeekBar.setProgress(i - 15);
		clockSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			int val = clockSizeSeekBar.getProgress();

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Updated on every change, including programmatic ones, but nothing is saved here.
				val = progress;
			}

			@Override
			public void onStartTrackingTouch(SeekBar arg0) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
				// Inverse of the load mapping: progress 15 gives 15/10.0 + 1.5 = 3.0. The float
				// divisor keeps the tenths that integer division would drop.
				ClockPreferences.setClockSize(context, val / 10.0f + 1.5f);
			}
		});
		// Vertical offset is capped at half the screen height. The stored value is truncated to
		// int for the bar (120.7 becomes 120) and is saved back as that whole number.
		clockSpaceSeekBar.setMax(ClockPreferences.getScreenHeight(context) / 2);
		i = (int) ClockPreferences.getVerticalSpace(context);
		clockSpaceSeekBar.setProgress(i);
		clockSpaceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			int val = clockSpaceSeekBar.getProgress();

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				val = progress;

			}

			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
				ClockPreferences.setVerticalSpace(context, val);
			}
		});
		// Same scheme horizontally, capped at half the screen width.
		clockSpaceHorizontalSeekBar.setMax(ClockPreferences.getScreenWidth(context) / 2);
		i = (int) ClockPreferences.getHorizontalSpace(context);
		clockSpaceHorizontalSeekBar.setProgress(i);
		clockSpaceHorizontalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			int val = clockSpaceHorizontalSeekBar.getProgress();

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				val = progress;
			}

			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
				// Written only when the drag ends, as with the other two bars.
				ClockPreferences.setHorizontalSpace(context, val);
			}
		});
		colorPickerLayout.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The picker starts at the stored clock color. Set saves the picked color; Cancel
				// closes without saving and may show an interstitial.
				final Dialog dialog = new Dialog(Settings.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.color);
				final ColorPicker colorPicker = ((ColorPicker) dialog.findViewById(R.id.colorPicker));
				colorPicker.setColor(ClockPreferences.getClockColor(context));
				Button settingButton = ((Button) dialog.findViewById(R.id.button));
				Button setCancelButton = ((Button) dialog.findViewById(R.id.Cancel));
				settingButton.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						int color = colorPicker.getColor();
						ClockPreferences.setClockColor(context, color);
						dialog.dismiss();
					}
				});
				setCancelButton.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
						if (MainActivity.adsHelper != null) {
							AdManager.showInterstitial(Settings.this);
						}
					}
				});
				dialog.setCancelable(true);
				dialog.show();
			}
		});
		// The date and font choices are lists in their own activities, which save the tapped index
		// and finish, returning here.
		dateFormatLayout.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(Settings.this, dateselection.class));
			}
		});
		fontFormatLayout.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(Settings.this, fontselection.class));
			}
		});
		styleLayout.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// These codes must stay in step with the branches of showOptionDialog; 8 ends in
				// setStyle3D.
				Settings.showOptionDialogFor(Settings.this, 8, "3D Digital Clock", "Yes", "No");
			}
		});
		secondLayout.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Settings.showOptionDialogFor(Settings.this, 1, "Show Second Or Not", "Yes", "No");
			}
		});
		showDateLayout.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Settings.showOptionDialogFor(Settings.this, 2, "Show Date Or Not", "Yes", "No");
			}
		});
		showDayOfWeekLayout.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Settings.showOptionDialogFor(Settings.this, 3, "Show Day Of Week Or Not", "Yes", "No");
			}
		});
		twelveTwentyFourLayout.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Time format passes its own labels; the first, 12-hour, is stored as 0.
				Settings.showOptionDialogFor(Settings.this, 4, "Time Format", "12Hr Format", "24Hr Format");
			}
		});
		glowLayout.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Settings.showOptionDialogFor(Settings.this, 5, "Clock Glow Effect", "Yes", "No");
			}
		});
		neonLayout.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Settings.showOptionDialogFor(Settings.this, 6, "Clock Neon Effect", "Yes", "No");
			}
		});
		batLayout.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Settings.showOptionDialogFor(Settings.this, 7, "Show Battery Or Not", "Yes", "No");
			}
		});
		backLayout.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The Clock_Background swatch is tinted with the current clock color as a preview.
				// Black_Background stores type 0 and the swatch stores type 1.
				final Dialog dialog = new Dialog(Settings.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.backgroundselection);
				View txt2 = dialog.findViewById(R.id.Black_Background);
				View txt3 = dialog.findViewById(R.id.Clock_Background);
				txt3.setBackgroundColor(ClockPreferences.getClockColor(context));
				txt2.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View view) {
						ClockPreferences.setBackgroundType(context, 0);
						dialog.dismiss();
						if (MainActivity.adsHelper != null) {
							AdManager.showInterstitial(Settings.this);
						}
					}
				});
				txt3.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						ClockPreferences.setBackgroundType(context, 1);
						dialog.dismiss();
					}
				});
				dialog.setCancelable(true);
				dialog.show();
			}
		});
	}
}
