// Stand-in for Glide's cross-fade factory.
package crossfade;

public final class CrossFadeFactory {
    public final int duration;

    public CrossFadeFactory(int duration) {
        this.duration = duration;
    }
}
