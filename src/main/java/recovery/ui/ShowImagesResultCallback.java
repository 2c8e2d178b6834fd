/*
 * h() clears the ShowImages activity's interstitialAd on a load error. i() stores the loaded
 * FullScreenAd there and attaches a ShowImagesFragmentCallback that can clear it later.
 */
package recovery.ui;

import com.zalrerio.recovery_video.ShowImages;

import ads.AdLoadError;
import interstitial.FullScreenAd;

public final class ShowImagesResultCallback extends androidx.activity.result.c_2 {
  public final ShowImages activity;

  public ShowImagesResultCallback(ShowImages activity) {
    this.activity = activity;
  }

  @Override
  public void h(AdLoadError error) {
    activity.interstitialAd = null;
  }

  @Override
  public void i(Object loaded) {
    // A loaded object that is not a FullScreenAd makes this cast throw ClassCastException.
    FullScreenAd interstitialAd = (FullScreenAd) loaded;
    activity.interstitialAd = interstitialAd;
    activity.interstitialAd.setContentCallback(new ShowImagesFragmentCallback(this));
  }
}
