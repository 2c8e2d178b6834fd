// Stand-in for the dialog fragment base class: it creates and shows its Dialog when committed.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

public abstract class DialogFragment {
    public boolean y0;
    public boolean z0;
    protected Bundle arguments;

    public void d0(Bundle arguments) {
        this.arguments = arguments;
    }

    protected abstract Dialog createDialog(Activity activity);

    void attach(Activity activity) {
        Dialog dialog = createDialog(activity);
        dialog.setOnDismissListener(d -> y0 = true);
        dialog.show();
    }
}
