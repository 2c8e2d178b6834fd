/*
 * Full-screen player activity. onCreate connects the VideoView to the controls, starts playback at
 * once and then requests an interstitial ad, whose result goes to PlayFullScreenResultCallback.
 * Back shows that ad only if the interstitialAd field is non-null by then, and nothing in this
 * class assigns it.
 */
package com.zalrerio.recovery_video;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.google.android.exoplayer2.ui.b_2;

import recovery.ui.PlayFullScreenResultCallback;
import recovery.ui.PlayerVisibilityListener;

import base.ActivityBase;

import ads.AdRequest;

import interstitial.InterstitialAd;

/**
 * Plays the video named by the "url_video" extra full screen. A touch shows the controls, and the
 * rotate button shown with them switches between landscape and portrait.
 */
public class PlayFullScreen extends ActivityBase {
    public VideoView videoView;
    public b_2 controls;
    public View rotateButton;
    /**
     * Stays null unless set from outside this class, so onBackPressed checks it before use.
     */
    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_play_full_screen);
        this.videoView = findViewById(R.id.video_view);
        this.controls = findViewById(R.id.controls);
        this.rotateButton = findViewById(R.id.rotate);
        // ImagesRecoveredTest shows a grid tap sending a file path here with local set to true.
        String url = getIntent().getStringExtra("url_video");
        // "local" marks a file path; anything else is a uri.
        if (getIntent().getBooleanExtra("local", false)) {
            this.videoView.setVideoPath(url);
        } else {
            this.videoView.setVideoURI(Uri.parse(url));
        }
        this.controls.setPlayer(this.videoView);
        // The listener is built with this activity.
        this.controls.setVisibilityListener(new PlayerVisibilityListener(this));
        // Returning false leaves the touch unconsumed, so the VideoView's own touch handling still
        // runs after the controls are shown.
        this.videoView.setOnTouchListener((view, event) -> {
            this.controls.show();
            return false;
        });
        // Only a requested orientation of landscape flips to portrait; any other value, such as
        // portrait or unspecified, leads to landscape.
        this.rotateButton.setOnClickListener(view -> setRequestedOrientation(
                getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
        this.videoView.start();
        // The load result is passed to PlayFullScreenResultCallback together with this activity.
        InterstitialAd.load(this, "PLAY_INTERSTITIAL_AD_UNIT_ID", new AdRequest(new AdRequest.AdRequestBuilder()), new PlayFullScreenResultCallback(this));
    }

    @Override
    public final void onBackPressed() {
        // The ad is shown after the default back handling, not in place of it.
        super.onBackPressed();
        if (this.interstitialAd != null) {
            this.interstitialAd.show(this);
        }
    }
}
