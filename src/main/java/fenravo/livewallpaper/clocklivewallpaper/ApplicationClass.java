/*
 * Runs once per process start, before any activity. It initializes the ad SDK with two configured
 * values, then creates an app-open ad manager given the string "MainActivity".
 */
package fenravo.livewallpaper.clocklivewallpaper;

import android.app.Application;

import common.AppConstants;

import gms.adx.monetize.AppOpenManager_New;
import gms.adx.monetize.AdsInitializer;

public class ApplicationClass  extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        AdsInitializer.initialize(this, AppConstants.AD_PARAM_26, AppConstants.AD_PARAM_30);

        new AppOpenManager_New(this, "MainActivity", "", "", "", "");
    }
}
