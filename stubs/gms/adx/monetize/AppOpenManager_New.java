// A plain stand-in for the ad service, which can't be had here: it shows no ads and uses no network.
package gms.adx.monetize;

import android.app.Application;

public class AppOpenManager_New {
    public AppOpenManager_New(Application application, String activityName, String param1, String param2,
                              String param3, String param4) {
    }
}
