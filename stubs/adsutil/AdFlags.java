// Stand-in for the ad SDK's feature flags: the threaded-init flag is off.
package adsutil;

import android.content.Context;

public class AdFlags {
    public static final Flag threadedInitFlag = new Flag(Boolean.FALSE);

    // The flags are fixed here, so there is nothing to read from the context.
    public static void initialize(Context context) {
    }

    public static final class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }
    }
}
