/*
 * i() stores the loaded FullScreenAd in the static MainActivity.interstitialAd and gives it a
 * MainActivityFragmentCallback that clears it later. h() clears it at once on a load error.
 */
package recovery.ui;

import com.zalrerio.recovery_video.MainActivity;

import ads.AdLoadError;
import interstitial.FullScreenAd;

public final class MainActivityResultCallback extends androidx.activity.result.c_2 {

  @Override
  public void i(Object loaded) {
    MainActivity.interstitialAd = (FullScreenAd) loaded;
    MainActivity.interstitialAd.setContentCallback(new MainActivityFragmentCallback());
  }

  @Override
  public void h(AdLoadError error) {
    MainActivity.interstitialAd = null;
  }
}
