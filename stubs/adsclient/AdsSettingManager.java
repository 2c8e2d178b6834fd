// Stand-in for the ad SDK's settings manager: one instance that connects a local service and marks itself initialized.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

public class AdsSettingManager {
    private static final AdsSettingManager INSTANCE = new AdsSettingManager();

    public final Object lock = new Object();
    public final Object settingLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public AdsService service;
    public Object configuration = new Object();

    public static AdsSettingManager getInstance() {
        return INSTANCE;
    }

    public void connect(Context context) throws RemoteException {
        service = new AdsService();
    }

    public void initializeNow(Context context) {
        synchronized (lock) {
            initializing = false;
            initialized = true;
        }
    }
}
