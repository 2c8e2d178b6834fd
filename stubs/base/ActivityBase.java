// Stand-in for the support library's activity base class: a plain Activity with one fragment manager.
package base;

import android.app.Activity;

import androidx.fragment.app.a0_2;

public class ActivityBase extends Activity {
    private a0_2 fragmentManager;

    public a0_2 s() {
        if (fragmentManager == null) {
            fragmentManager = new a0_2(this);
        }
        return fragmentManager;
    }
}
