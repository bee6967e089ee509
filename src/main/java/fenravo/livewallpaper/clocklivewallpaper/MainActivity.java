/*
 * Home screen of the wallpaper app. It builds the ad helper and splash, switches to a full-screen
 * layout, and on the first run records screen-based clock offsets. It then wires five LED-font
 * buttons: the developer's Play Store page, the live wallpaper setup screen, settings, this app's
 * store listing and a share chooser. The offsets saved through ClockPreferences are later read by
 * the wallpaper Service to place the clock, and back presses are routed to the static adsHelper.
 */
package fenravo.livewallpaper.clocklivewallpaper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import common.AppConstants;
import helper.ClockPreferences;

import gms.adx.monetize.AdsCallback;
import gms.adx.monetize.AdsHelper;

public class MainActivity  extends Activity implements AdsCallback
{
	//---------------- Screen Size Initialisation------------
	Context appContext = this;
	/**
	 * Static, so the font loaded in onCreate is shared across the process and reloaded on each
	 * onCreate.
	 */
	public static  Typeface ledFont;
	Button moreAppsButton;
	Button wallpaperButton;
	Button settingsButton;
	Button rateButton;
	Button shareButton;
	/**
	 * Static, so it outlives this instance and is replaced on every onCreate; onBackPressed reads
	 * it.
	 */
	public static AdsHelper adsHelper;

	Context activityContext = this;

	/**
	 * Looks up Ads_Layout in the current content view, so it only finds the container once
	 * setContentView has run.
	 */
	@Override
	public void loadAds() {
		RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.Ads_Layout);
		AdsHelper.loadBanner(this, adLayout, 2);
	}

	/**
	 * super.onBackPressed is not called, so the activity is not finished here. Back handling is
	 * left wholly to adsHelper, and with no helper the key does nothing.
	 */
	@Override
	public void onBackPressed() {

		if (adsHelper != null) {
			adsHelper.handleBackPressed(this);
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		adsHelper = new AdsHelper(
				this,
				this,
				this.getResources().getString(R.string.app_name),
				AppConstants.AD_PARAM_00,
				this.getPackageName(),
				1, 1,
				"HML",
				1,
				1,
				"0",
				AppConstants.AD_PARAM_01,
				AppConstants.AD_PARAM_02,
				AppConstants.AD_PARAM_03,
				AppConstants.AD_PARAM_04,
				AppConstants.AD_PARAM_05,
				AppConstants.AD_PARAM_06,
				AppConstants.AD_PARAM_07,
				AppConstants.AD_PARAM_08,
				AppConstants.AD_PARAM_09,
				AppConstants.AD_PARAM_10,
				AppConstants.AD_PARAM_11,
				AppConstants.AD_PARAM_12,
				AppConstants.AD_PARAM_13,
				AppConstants.AD_PARAM_14,
				AppConstants.AD_PARAM_15,
				AppConstants.AD_PARAM_16,
				AppConstants.AD_PARAM_17,
				AppConstants.AD_PARAM_18,
				AppConstants.AD_PARAM_19,
				AppConstants.AD_PARAM_20,
				AppConstants.AD_PARAM_21,
				AppConstants.AD_PARAM_22,
				AppConstants.AD_PARAM_23,
				AppConstants.AD_PARAM_24,
				AppConstants.AD_PARAM_25,
				AppConstants.AD_PARAM_26,
				AppConstants.AD_PARAM_27,
				AppConstants.AD_PARAM_28,
				AppConstants.AD_PARAM_29,
				AppConstants.AD_PARAM_30,
				AppConstants.AD_PARAM_31,
				AppConstants.AD_PARAM_32,
				AppConstants.AD_PARAM_33,
				AppConstants.AD_PARAM_34,
				AppConstants.AD_PARAM_35,
				AppConstants.AD_PARAM_36,
				AppConstants.AD_PARAM_37,
				AppConstants.AD_PARAM_38,
				AppConstants.AD_PARAM_39,
				AppConstants.AD_PARAM_40,
				AppConstants.AD_PARAM_41,
				AppConstants.AD_PARAM_42,
				AppConstants.AD_PARAM_43,
				AppConstants.AD_PARAM_44,
				AppConstants.AD_PARAM_45,
				AppConstants.AD_PARAM_46,
				AppConstants.AD_PARAM_47,
				AppConstants.AD_PARAM_48,
				AppConstants.AD_PARAM_49,
				AppConstants.AD_PARAM_50,
				AppConstants.AD_PARAM_51,
				AppConstants.AD_PARAM_52,
				AppConstants.AD_PARAM_53,
				AppConstants.AD_PARAM_54,
				AppConstants.AD_PARAM_55,
				AppConstants.AD_PARAM_56,
				AppConstants.AD_PARAM_57,
				AppConstants.AD_PARAM_58,
				AppConstants.AD_PARAM_59,
				AppConstants.AD_PARAM_60,
				AppConstants.AD_PARAM_61);
		AdsHelper.showSplash(
				this,
				Color.parseColor("#24ff19"),
				R.drawable.splash,
				this.getResources().getString(R.string.app_name),
				"0");

		// requestWindowFeature must run before setContentView or Android throws. Together with the
		// fullscreen flag, this hides the title bar and the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activitymain);

		// Loaded once from the asset file and applied to all five buttons below.
		ledFont = Typeface.createFromAsset(getAssets(), "fonts/LED.ttf");

		AnimationUtils.loadAnimation(this, R.anim.milkshake);

		// -----------------Screen Size Goes From Here ---------------------------
		if (ClockPreferences.getScreenInitialized(appContext) == 0) {
			// Runs only while the stored flag is 0, so sizes are captured on the first launch and
			// kept afterwards, even if the display later changes.
			DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
			ClockPreferences.setScreenWidth(appContext, dm.widthPixels);
			ClockPreferences.setScreenHeight(appContext, dm.heightPixels);

			// Both gaps are a quarter of the stored size. A 1080x1920 screen gives a vertical
			// space of 480 and a horizontal space of 270, which Service uses to translate the
			// clock.
			ClockPreferences.setVerticalSpace(appContext, ClockPreferences.getScreenHeight(appContext) / 4);
			ClockPreferences.setHorizontalSpace(appContext, ClockPreferences.getScreenWidth(appContext) / 4);
			ClockPreferences.setScreenInitialized(appContext, 1);
		}

		// These IDs must exist in activitymain, or findViewById returns null and the setTypeface
		// calls below throw.
		moreAppsButton=(Button)findViewById(R.id.More_App);
		wallpaperButton=(Button)findViewById(R.id.Wallpaper_Set);
		settingsButton=(Button)findViewById(R.id.Settings);
		rateButton=(Button)findViewById(R.id.Btn_Rate_US);
		shareButton=(Button)findViewById(R.id.Share_Button);

		moreAppsButton.setTypeface(ledFont);
		wallpaperButton.setTypeface(ledFont);
		settingsButton.setTypeface(ledFont);
		rateButton.setTypeface(ledFont);
		shareButton.setTypeface(ledFont);

		moreAppsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@SuppressLint({ "ShowToast", "WrongConstant" })
			public void onClick(View v) {
				// Opens the developer's page on the Play Store website; any app that handles
				// ACTION_VIEW for this URL can take it.
				Intent intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=" + AppConstants.DEVELOPER_ID));
				try {
					// ActivityNotFoundException is thrown when no installed app can handle the
					// intent, and it is turned into a long toast instead of a crash.
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(
							MainActivity.this,
							"You don't have Google Play installed or Internet connection",
							Toast.LENGTH_LONG).show();
				}
			}
		});

		wallpaperButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent myIntent = new Intent(
						MainActivity.this,
						SetWallpaper.class);

				startActivity(myIntent);
			}
		});

		settingsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent myIntent = new Intent(
						MainActivity.this,
						Settings.class);

				startActivity(myIntent);
			}
		});

		rateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@SuppressLint({ "ShowToast", "WrongConstant" })
			public void onClick(View v) {
				Intent intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://details?id="
								+ MainActivity.this.getPackageName()));
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(
							MainActivity.this,
							"You don't have Google Play installed or Internet connection",
							Toast.LENGTH_LONG).show();
				}
			}
		});

		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {


				// Any exception while building or launching the chooser is caught and dropped, so
				// a failed share leaves the screen unchanged.
				try {

					Intent sharingIntent = new Intent(
							android.content.Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					String shareSubject = activityContext.getString(R.string.app_name);
					sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
							shareSubject);

					// For an app named Clock, the final text is "\n Clock Live Wallpapers\n\n",
					// then the store URL ending in this package name, then a space and two
					// newlines.
					String shareBody = "\n " + activityContext.getString(R.string.app_name)
							+ " Live Wallpapers";

					shareBody = shareBody + "\n\n";
					shareBody = shareBody
							+ "https://play.google.com/store/apps/details?id="
							+ activityContext.getPackageName() + " \n\n";

					sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
							shareBody);
					startActivity(Intent.createChooser(sharingIntent,
							"choose one"));

				} catch (Exception ex) {

				}

			}
		});
	}
}
