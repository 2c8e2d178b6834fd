// Stand-in for the ad SDK's initialization listener: it holds its settings manager.
package adsclient;

public class InitListener {
    public final AdsSettingManager manager;

    public InitListener(AdsSettingManager manager) {
        this.manager = manager;
    }
}
