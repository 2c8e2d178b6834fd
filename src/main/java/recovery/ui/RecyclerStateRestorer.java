package recovery.ui;

import com.zalrerio.recovery_video.ShowImages;

import ads.AdEventCallback;

/**
 * Restores the saved scroll state of the image list.
 */
public final class RecyclerStateRestorer extends AdEventCallback {

  public final ShowImages activity;

  public RecyclerStateRestorer(ShowImages activity) {
    this.activity = activity;
  }

  @Override
  public void onAdEvent() {
    // savedState is static and read under the "recycler_state" key, so that key must match the one
    // used when saving.
    if (ShowImages.savedState != null) {
      activity.recyclerState = ShowImages.savedState.getParcelable("recycler_state");

      // set restored state to recyclerview
      if (activity.recyclerView.getLayoutManager() != null) {
        activity.recyclerView.getLayoutManager().onRestoreInstanceState(activity.recyclerState);
      }
    }
  }
}
