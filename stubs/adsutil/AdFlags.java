// Stand-in for the ad SDK's feature flags: the threaded-init flag is off.
package adsutil;

import android.content.Context;

public class AdFlags {
    public static final Flag threadedInitFlag = new Flag(Boolean.FALSE);
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static final class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }
    }
}
