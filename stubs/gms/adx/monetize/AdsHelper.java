// A plain stand-in for the ad service, which can't be had here: it shows no ads and uses no network.
// What the app relies on it does: it calls back loadAds() once the screen is up, and a back press
// leaves the screen.
package gms.adx.monetize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class AdsHelper {
    public AdsHelper(Activity activity, final AdsCallback callback, String appName, String appId, String packageName,
                     int splashType, int bannerType, String adOrder, int interstitialCount, int nativeCount,
                     String testMode, String... adParams) {
        // Posted, so it runs after the caller's onCreate has set its layout.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.loadAds();
            }
        });
    }

    public static void loadBanner(Activity activity, RelativeLayout adLayout, int type) {
    }

    public static void showSplash(Activity activity, int backgroundColor, int logo, String appName, String testMode) {
    }

    public void handleBackPressed(Activity activity) {
        activity.finish();
    }
}
