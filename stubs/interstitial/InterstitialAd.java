// Stand-in for the ad SDK's interstitial: loads at once and "shows" by reporting shown then dismissed; nothing is on screen.
package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.AdRequest;
import androidx.activity.result.c_2;
import androidx.fragment.app.u_2;

public abstract class InterstitialAd {
    public final String unitId;
    public final AdRequest request;
    public u_2 contentCallback;

    protected InterstitialAd(String unitId, AdRequest request) {
        this.unitId = unitId;
        this.request = request;
    }

    public static void load(Context context, String unitId, AdRequest request, c_2 callback) {
        callback.i(new FullScreenAd(unitId, request));
    }

    public void setContentCallback(u_2 contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void show(Activity activity) {
        contentCallback.g();
        contentCallback.f();
    }
}
