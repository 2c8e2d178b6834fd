/*
 * i() stores the loaded object as the activity's interstitialAd and attaches an
 * ImagesFragmentCallback that can clear it later. h() clears the field when loading fails.
 */
package recovery.ui;

import com.zalrerio.recovery_video.ImagesRecovered;

import ads.AdLoadError;
import interstitial.FullScreenAd;

public final class ImagesRecoveredCallback extends androidx.activity.result.c_2 {
  public final ImagesRecovered activity;

  public ImagesRecoveredCallback(ImagesRecovered activity) {
    this.activity = activity;
  }

  @Override
  public void i(Object loaded) {
    // The loaded object must be a FullScreenAd or this cast throws ClassCastException.
    FullScreenAd ad = (FullScreenAd) loaded;
    activity.interstitialAd = ad;
    activity.interstitialAd.setContentCallback(new ImagesFragmentCallback(ImagesRecoveredCallback.this));
  }

  @Override
  public void h(AdLoadError adError) {
    activity.interstitialAd = null;
  }
}
