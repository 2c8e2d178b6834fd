// Stand-in for the ad SDK's interstitial load callback: i() gets the loaded ad, h() the error.
package androidx.activity.result;

import ads.AdLoadError;

public abstract class c_2 {
    public abstract void i(Object loaded);

    public abstract void h(AdLoadError error);
}
