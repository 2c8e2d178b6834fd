// Stand-in for the ad SDK's ad event listener: one event, by default ignored.
package ads;

public abstract class AdEventCallback {
    public void onAdEvent() {
    }
}
