/*
 * Swaps MainActivity's progress bar for its search button when run. TaskRunnable posts it to the
 * main looper six seconds later, so these view changes happen on the UI thread.
 */
package recovery.ui;

import android.view.View;

import com.zalrerio.recovery_video.MainActivity;

/**
 * Hides the loading view and shows the main content.
 */
public final class ActivityViewSwitcher implements Runnable {
    public final MainActivity activity;

    public ActivityViewSwitcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressBar.setVisibility(View.GONE);
        activity.searchButton.setVisibility(View.VISIBLE);
    }
}
