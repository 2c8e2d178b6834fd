// Stand-in for one of ExoPlayer's types that the DASH chunk source interface names; nothing uses it here.
package g3;

public class u0_2 {
}
