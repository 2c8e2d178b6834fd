/*
 * One Robolectric test of PlayFullScreen, opened with a video path in "url_video" and "local" set
 * to true. It checks that the VideoView gets that path and starts playing. A touch shows the
 * controls and the rotate button, which hide again after 3 s. Each rotate click switches between
 * landscape and portrait, and back clears interstitialAd.
 */
package com.zalrerio.recovery_video;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayFullScreenTest {
    @Test
    public void playsFileControlsRotateAndInterstitial() {
        Intent in = new Intent().putExtra("url_video", "/sdcard/v.mp4").putExtra("local", true);
        PlayFullScreen a = Robolectric.buildActivity(PlayFullScreen.class, in).setup().get();
        ShadowVideoView v = shadowOf(a.videoView);
        assertEquals("/sdcard/v.mp4", v.getVideoPath());
        assertEquals(ShadowVideoView.START, v.getCurrentVideoState());
        long t = SystemClock.uptimeMillis();
        // MotionEvent.obtain(downTime, eventTime, action, x, y, metaState) builds a single
        // ACTION_DOWN at (1, 1).
        a.videoView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, a.controls.getVisibility());
        assertEquals(View.VISIBLE, a.rotateButton.getVisibility());
        // 3000 ms of fake time lets the queued hide task run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.GONE, a.controls.getVisibility());
        assertEquals(View.GONE, a.rotateButton.getVisibility());
        // The first click asks for landscape and the second returns to portrait, so each click
        // toggles between them.
        a.rotateButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        a.rotateButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        assertNotNull(a.interstitialAd);
        // Back consumes the interstitial, which leaves the field null.
        a.onBackPressed();
        assertNull(a.interstitialAd);
    }
}
