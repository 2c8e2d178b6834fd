// Stand-in for ExoPlayer's chunk source interface, which the DASH chunk source interface extends.
package k4;

public interface i_2 {
}
