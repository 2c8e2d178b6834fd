/*
 * Receives a visibility value through A() from the player UI and mirrors it onto PlayFullScreen's
 * rotate button.
 */
package recovery.ui;

import android.view.View;

import com.zalrerio.recovery_video.PlayFullScreen;

/**
 * Shows the rotate button only while the player controls are visible.
 */
public final class PlayerVisibilityListener implements com.google.android.exoplayer2.ui.b_2.c_2 {
    public final PlayFullScreen activity;

    public PlayerVisibilityListener(PlayFullScreen activity) {
        this.activity = activity;
    }

    @Override
    public void A(int vis) {
        // Only 0, the value of View.VISIBLE, shows the button. Any other value, such as INVISIBLE
        // (4) or GONE (8), removes it with GONE.
        if (vis == 0) {
            activity.rotateButton.setVisibility(View.VISIBLE);
        } else {
            activity.rotateButton.setVisibility(View.GONE);
        }
    }
}
