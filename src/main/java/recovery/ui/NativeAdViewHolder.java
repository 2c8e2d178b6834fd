/*
 * Builds the holder for an ad row: it finds the NativeAdView in the inflated layout and registers
 * its media view and each asset view with it. ImagesAdapter later reads these views back through
 * the NativeAdView getters to fill them.
 */
package recovery.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrerio.recovery_video.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Holder for a unified native ad row; registers each asset view with the {@link NativeAdView}.
 */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final NativeAdView adView;

    public NativeAdViewHolder(View view) {
        super(view);
        adView = view.findViewById(R.id.ad_view);

        // Every lookup goes through adView, so each asset view must sit inside the R.id.ad_view
        // subtree. Otherwise null is registered and ImagesAdapter's later calls on that view fail.
        adView.setMediaView((com.google.android.gms.ads.nativead.MediaView) adView.findViewById(R.id.ad_media));

        // Register the view used for each individual asset.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
    }
}
