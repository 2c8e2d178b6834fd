// Stand-in for the ad SDK's banner size: an adaptive size that holds the width in dp.
package ads;

import android.content.Context;

public class AdSize {
    public final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize forWidth(Context context, int widthDp) {
        return new AdSize(widthDp);
    }
}
