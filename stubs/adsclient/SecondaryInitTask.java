// Stand-in for the ad SDK's initialization task for the secondary executor.
package adsclient;

import android.content.Context;

public class SecondaryInitTask implements Runnable {
    public final AdsSettingManager manager;
    public final Context context;

    public SecondaryInitTask(AdsSettingManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initializeNow(context);
    }
}
