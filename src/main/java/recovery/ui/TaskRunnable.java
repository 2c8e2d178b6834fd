/*
 * Dispatches on kind. 0 schedules an ActivityViewSwitcher on the main looper 6000 ms later, 1
 * quits a HandlerThread, and any other kind calls d() on its target. A target that does not match
 * its kind makes the cast throw.
 */
package recovery.ui;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.zalrerio.recovery_video.MainActivity;

import java.util.Objects;

/**
 * Runs one of several posted actions, chosen by {@code kind}.
 */
public final class TaskRunnable implements Runnable {
  public final int kind;
  public final Object target;

  public TaskRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        MainActivity activity = (MainActivity) target;
        Objects.requireNonNull(activity);
        // Naming the main looper lets this case run on any thread while the switcher still changes
        // views on the UI thread.
        new Handler(Looper.getMainLooper())
            .postDelayed(new ActivityViewSwitcher(activity), 6000L);
        break;
      case 1:
        ((HandlerThread) target).quit();
        break;
      default:
        ((com.google.android.exoplayer2.ui.b_2) target).d();
    }
  }
}
