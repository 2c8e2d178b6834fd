/*
 * A NativeAdData.Listener bound to the ShowImages activity passed to its constructor.
 */
package recovery.ui;

import com.zalrerio.recovery_video.ShowImages;

import nativead.NativeAdData;

public final class ShowImagesListener implements NativeAdData.Listener {
    public final ShowImages activity;

    public ShowImagesListener(ShowImages activity) {
        this.activity = activity;
    }
}
