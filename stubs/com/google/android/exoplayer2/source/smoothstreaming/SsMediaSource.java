// Stand-in for ExoPlayer's SmoothStreaming media source; this app plays local files, so there is no
// manifest to load.
package com.google.android.exoplayer2.source.smoothstreaming;

public class SsMediaSource {

    /** Starts loading the manifest: nothing to load here. */
    public void z() {
    }
}
