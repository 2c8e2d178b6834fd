/*
 * When f() or e() runs, clears the ShowImages activity's interstitialAd through the owning
 * ShowImagesResultCallback. g() leaves it untouched.
 */
package recovery.ui;

public final class ShowImagesFragmentCallback extends androidx.fragment.app.u_2 {
  public final ShowImagesResultCallback owner;

  public ShowImagesFragmentCallback(ShowImagesResultCallback owner) {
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
  public void g() {
  }
}
