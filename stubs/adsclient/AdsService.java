// Stand-in for the ad SDK's settings service: it keeps the init listener and adapter factory it is given.
package adsclient;

import android.os.RemoteException;

import adsutil.AdapterFactory;

public class AdsService {
    public InitListener initListener;
    public AdapterFactory adapterFactory;

    public void addInitListener(InitListener initListener) throws RemoteException {
        this.initListener = initListener;
    }

    public void setAdapterFactory(AdapterFactory adapterFactory) throws RemoteException {
        this.adapterFactory = adapterFactory;
    }
}
