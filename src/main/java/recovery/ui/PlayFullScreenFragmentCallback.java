/*
 * Clears the PlayFullScreen activity's interstitialAd, reached through the owning
 * PlayFullScreenResultCallback, when any of f(), e() or g() runs. Unlike the other screens'
 * callbacks, g() clears it too.
 */
package recovery.ui;

public final class PlayFullScreenFragmentCallback extends androidx.fragment.app.u_2 {
  public final PlayFullScreenResultCallback owner;

  public PlayFullScreenFragmentCallback(PlayFullScreenResultCallback owner) {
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
    owner.activity.interstitialAd = null;
  }
}
