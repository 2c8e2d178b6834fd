// Stand-in for the ad SDK's loaded interstitial.
package interstitial;

import ads.AdRequest;

public class FullScreenAd extends InterstitialAd {
    public FullScreenAd(String unitId, AdRequest request) {
        super(unitId, request);
    }
}
