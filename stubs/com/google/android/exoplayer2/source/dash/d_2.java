// Stand-in for ExoPlayer's DASH media source, whose player emsg callback the DASH chunk source interface names.
package com.google.android.exoplayer2.source.dash;

public class d_2 {

    public static class c_2 {
    }
}
