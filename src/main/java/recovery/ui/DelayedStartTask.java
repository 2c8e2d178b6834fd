/*
 * Dispatches on kind. 0 schedules a ScanStartTask for a ScannerImages target 2000 ms later, and
 * any other value calls z() on an SsMediaSource target. A target of the wrong type makes run throw
 * ClassCastException.
 */
package recovery.ui;

import android.os.Handler;

import com.zalrerio.recovery_video.ScannerImages;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;

import java.util.Objects;

/**
 * Runs one of two posted actions, chosen by {@code kind}.
 */
public final class DelayedStartTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedStartTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0 -> {
                ScannerImages scanner = (ScannerImages) target;
                Objects.requireNonNull(scanner);
                // new Handler() binds to the current thread's Looper, so this case must run on a
                // thread that has one, such as the main thread.
                new Handler().postDelayed(new ScanStartTask(scanner, 1), 2000L);
            }
            default -> ((SsMediaSource) target).z();
        }
    }
}
