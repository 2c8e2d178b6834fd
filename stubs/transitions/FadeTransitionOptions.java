// Stand-in for Glide's drawable transition options.
package transitions;

import crossfade.CrossFadeFactory;

public final class FadeTransitionOptions {
    public CrossFadeFactory factory;

    public FadeTransitionOptions transition(CrossFadeFactory factory) {
        this.factory = factory;
        return this;
    }
}
