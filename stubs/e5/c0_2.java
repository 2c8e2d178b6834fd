// Stand-in for one of ExoPlayer's types that the DASH chunk source interface names; nothing uses it here.
package e5;

public class c0_2 {
}
