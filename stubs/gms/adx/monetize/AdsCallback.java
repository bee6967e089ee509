// A plain stand-in for the ad service, which can't be had here: it shows no ads and uses no network.
package gms.adx.monetize;

public interface AdsCallback {
    void loadAds();
}
