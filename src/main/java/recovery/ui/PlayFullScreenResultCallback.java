/*
 * i() casts the loaded object to FullScreenAd, stores it on the PlayFullScreen activity and
 * attaches a PlayFullScreenFragmentCallback. That callback is built from this one so it can reach
 * the same activity. h() clears the stored ad.
 */
package recovery.ui;

import com.zalrerio.recovery_video.PlayFullScreen;

import ads.AdLoadError;
import interstitial.FullScreenAd;

public final class PlayFullScreenResultCallback extends androidx.activity.result.c_2 {
  public final PlayFullScreen activity;

  public PlayFullScreenResultCallback(PlayFullScreen activity) {
    this.activity = activity;
  }

  @Override
  public void i(Object loaded) {
    FullScreenAd interstitialAd = (FullScreenAd) loaded;
    activity.interstitialAd = interstitialAd;
    activity.interstitialAd.setContentCallback(new PlayFullScreenFragmentCallback(this));
  }

  @Override
  public void h(AdLoadError loadAdError) {
    activity.interstitialAd = null;
  }
}
