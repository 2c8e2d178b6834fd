// Stand-in for the support library's permission check.
package compat;

import android.content.Context;
import android.os.Process;

public final class PermissionCompat {

    /** 0 when the permission is granted, -1 when it is not. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
