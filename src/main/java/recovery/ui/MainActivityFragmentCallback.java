/*
 * When f() or e() runs, clears the static MainActivity.interstitialAd. g() does nothing, and no
 * instance state is kept.
 */
package recovery.ui;

import com.zalrerio.recovery_video.MainActivity;

public final class MainActivityFragmentCallback extends androidx.fragment.app.u_2 {

  @Override
  public void f() {
    MainActivity.interstitialAd = null;
  }

  @Override
  public void e() {
    MainActivity.interstitialAd = null;
  }

  @Override
  public void g() {}
}
