// Stand-in for the ad SDK's background initialization task.
package adsclient;

import android.content.Context;

public class BackgroundInitTask implements Runnable {
    public final AdsSettingManager manager;
    public final Context context;

    public BackgroundInitTask(AdsSettingManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initializeNow(context);
    }
}
