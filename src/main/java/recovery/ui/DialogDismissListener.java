/*
 * Dismisses the dialog whose button was clicked, whichever button it was. Being stateless, the
 * single INSTANCE can be reused across dialogs.
 */
package recovery.ui;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
