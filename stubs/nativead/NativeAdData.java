// Stand-in for the ad SDK's native ad: the assets a native ad row shows.
package nativead;

public abstract class NativeAdData {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract AdImage getIcon();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract String getAdvertiser();

    public abstract static class AdImage {
    }

    public interface Listener {
    }
}
