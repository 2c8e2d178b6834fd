/*
 * Extends i_2 with d, which takes a manifest, and g, which takes a track group and index; the
 * nested factory a_3 builds an instance from tracks, manifest, period and callbacks.
 */
package com.google.android.exoplayer2.source.dash;

import c5.g_2;

import e5.c0_2;
import e5.g0_2;

import g3.u0_2;

import java.util.List;

import k4.i_2;

public interface a_2 extends i_2 {
   void d(g_2 manifest);

   void g(m4.b_2 trackGroup, int trackIndex);

   interface a_3 {
      a_2 a(c0_2 dataSourceProvider, m4.b_2 trackGroup, int elementIndex, int[] tracks, g_2 manifest, int periodIndex, long presentationTimeOffsetUs, boolean enableEventMessageTrack, List<u0_2> closedCaptionFormats, d_2.c_2 playerEmsgCallback, g0_2 eventListener);
   }
}
