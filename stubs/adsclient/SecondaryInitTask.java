// Stand-in for the ad SDK's initialization task for the secondary executor: the same work as the background one.
package adsclient;

import android.content.Context;

public class SecondaryInitTask extends BackgroundInitTask {
    public SecondaryInitTask(AdsSettingManager manager, Context context) {
        super(manager, context);
    }
}
