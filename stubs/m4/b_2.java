// Stand-in for one of ExoPlayer's types that the DASH chunk source interface names; nothing uses it here.
package m4;

public class b_2 {
}
