/*
 * When f() or e() runs, clears the ImagesRecovered activity's interstitialAd, reached through the
 * ImagesRecoveredCallback that created it. g() does nothing.
 */
package recovery.ui;

public final class ImagesFragmentCallback extends androidx.fragment.app.u_2 {
  public final ImagesRecoveredCallback owner;

  public ImagesFragmentCallback(ImagesRecoveredCallback owner) {
    this.owner = owner;
  }

  @Override
  public void f() {
    owner.activity.interstitialAd = null;
  }

  @Override
  public void e() {
    owner.activity.interstitialAd = null;
  }

  @Override
  public void g() {}
}
