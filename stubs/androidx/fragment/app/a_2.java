// Stand-in for a fragment transaction: added dialog fragments are shown on commit.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only fragments passed to f() with op 1, then e() attaches them to the manager's activity
 * and clears them, ignoring container, tag and the boolean.
 */
public class a_2 {
    private final a0_2 manager;
    private final List<DialogFragment> added = new ArrayList<>();

    public a_2(a0_2 manager) {
        this.manager = manager;
    }

    public void f(int containerId, DialogFragment fragment, String tag, int op) {
        if (op == 1) {
            added.add(fragment);
        }
    }

    public void e(boolean allowStateLoss) {
        for (DialogFragment fragment : added) {
            fragment.attach(manager.activity);
        }
        added.clear();
    }
}
