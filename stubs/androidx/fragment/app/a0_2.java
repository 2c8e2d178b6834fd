// Stand-in for the fragment manager of an activity: it only keeps the activity.
package androidx.fragment.app;

import android.app.Activity;

public class a0_2 {
    final Activity activity;

    public a0_2(Activity activity) {
        this.activity = activity;
    }
}
