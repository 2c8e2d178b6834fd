// Stand-in for one of ExoPlayer's types that the DASH chunk source interface names; nothing uses it here.
package e5;

public class g0_2 {
}
