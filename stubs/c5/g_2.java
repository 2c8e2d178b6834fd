// Stand-in for one of ExoPlayer's types that the DASH chunk source interface names; nothing uses it here.
package c5;

public class g_2 {
}
