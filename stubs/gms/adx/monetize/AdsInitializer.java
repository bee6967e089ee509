// A plain stand-in for the ad service, which can't be had here: it shows no ads and uses no network.
package gms.adx.monetize;

import android.content.Context;

public class AdsInitializer {
    public static void initialize(Context context, String appId, String appKey) {
    }
}
