// Stand-in for the ad SDK's ad listener wrapper: it keeps the callback.
package o5;

import ads.AdEventCallback;

public class l3_2 {
    public final AdEventCallback callback;

    public l3_2(AdEventCallback callback) {
        this.callback = callback;
    }
}
