// Stand-in for the ad SDK's native image asset: a drawable.
package adinternal;

import android.graphics.drawable.Drawable;

import nativead.NativeAdData;

public class ImageAsset extends NativeAdData.AdImage {
    public final Drawable drawable;

    public ImageAsset(Drawable drawable) {
        this.drawable = drawable;
    }
}
