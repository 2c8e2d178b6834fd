// Stand-in for ExoPlayer's player control view: a play/pause bar for a MediaPlayerControl, shown on
// touch and hidden again after a while.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.MediaController;

import recovery.ui.TaskRunnable;

public class b_2 extends FrameLayout {
    public final Button playPause;
    public final Runnable hideAction = new TaskRunnable(this, 2);
    public MediaController.MediaPlayerControl player;
    public c_2 visibilityListener;

    public interface c_2 {
        void A(int visibility);
    }

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        playPause = new Button(context);
        playPause.setText("Play/Pause");
        playPause.setOnClickListener(v -> {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
        });
        addView(playPause);
        setVisibility(GONE);
    }

    public void setPlayer(MediaController.MediaPlayerControl player) {
        this.player = player;
    }

    public void setVisibilityListener(c_2 listener) {
        this.visibilityListener = listener;
    }

    /** Shows the controls and hides them 3000 ms later. */
    public void show() {
        setVisibility(VISIBLE);
        // Throws if no listener has been set, whereas the real control view does not require one.
        visibilityListener.A(VISIBLE);
        removeCallbacks(hideAction);
        postDelayed(hideAction, 3000L);
    }

    public void d() {
        setVisibility(GONE);
        visibilityListener.A(GONE);
    }
}
