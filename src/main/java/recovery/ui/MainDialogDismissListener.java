/*
 * Closes the dialog whose button was pressed, for any button. Being stateless, its single INSTANCE
 * can be reused.
 */
package recovery.ui;

import android.content.DialogInterface;

public final class MainDialogDismissListener implements DialogInterface.OnClickListener {
    public static final MainDialogDismissListener INSTANCE = new MainDialogDismissListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
