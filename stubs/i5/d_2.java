// Stand-in for the ad SDK's native ad loader and its builder: a load serves no ad and reports that it has ended.
package i5;

import android.content.Context;
import android.os.RemoteException;

import n6.nt;
import n6.q30;
import o5.e2_2;
import o5.l3_2;

public class d_2 {
    public final RequestFactory a;
    public final Context b;
    public final LoadService c;

    public d_2(Context context, LoadService service) {
        this.a = new RequestFactory();
        this.b = context;
        this.c = service;
    }

    public static final class a_2 {
        public final Context context;
        public final LoadService b;

        public a_2(Context context, String unitId) {
            this.context = context;
            this.b = new LoadService(unitId);
        }

        public d_2 a() {
            return new d_2(context, b);
        }
    }

    public static final class LoadService {
        public final String unitId;
        public q30 nativeAdListener;
        public l3_2 adListener;
        public nt options;

        public LoadService(String unitId) {
            this.unitId = unitId;
        }

        public void G3(q30 nativeAdListener) throws RemoteException {
            this.nativeAdListener = nativeAdListener;
        }

        public void j1(l3_2 adListener) throws RemoteException {
            this.adListener = adListener;
        }

        public void G1(nt options) throws RemoteException {
            this.options = options;
        }

        /**
         * Requests nothing and ignores the count; it only calls the ad listener's callback, so the
         * native listener never receives an ad, unlike the SDK, which loads ads from the network.
         */
        public void I0(Request request, int count) throws RemoteException {
            adListener.callback.onAdEvent();
        }
    }

    public static final class RequestFactory {
        public Request a(Context context, e2_2 configuration) {
            return new Request(context, configuration);
        }
    }

    public static final class Request {
        public final Context context;
        public final e2_2 configuration;

        public Request(Context context, e2_2 configuration) {
            this.context = context;
            this.configuration = configuration;
        }
    }
}
