/*
 * Dialog click listener that ignores both the dialog and the button index, and always calls
 * ImagesRecovered.openStore with the MainActivity it was built with.
 */
package ui;

import android.content.DialogInterface;

import com.zalrerio.recovery_video.ImagesRecovered;
import com.zalrerio.recovery_video.MainActivity;

/**
 * The update dialog's positive button: opens the app's store page.
 */
public final class OpenStoreListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public OpenStoreListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ImagesRecovered.openStore(activity);
    }
}
