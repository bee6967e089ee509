// A plain stand-in for the ad service, which can't be had here: banners and interstitials show nothing.
package gms.adx.monetize;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdManager {
    public static void showInterstitial(Activity activity) {
    }

    public static void showBanner(Activity activity, RelativeLayout adLayout, int type) {
    }

    public static void loadInterstitial(Activity activity) {
    }
}
