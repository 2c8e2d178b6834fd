// Stand-in for the ad SDK's native ad listener wrapper: it keeps the listener.
package n6;

import nativead.NativeAdData;

public class q30 {
    public final NativeAdData.Listener listener;

    public q30(NativeAdData.Listener listener) {
        this.listener = listener;
    }
}
