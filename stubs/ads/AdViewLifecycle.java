// Stand-in for the ad SDK's banner lifecycle: the three calls an activity makes on its banner.
package ads;

public interface AdViewLifecycle {
    void destroy();

    void pause();

    void resume();
}
