package recovery.ui;

import com.zalrerio.recovery_video.ScannerImages;

import java.util.Objects;

/**
 * Runs one of the posted actions, chosen by {@code kind}; kind 1 starts the scan.
 */
public final class ScanStartTask implements Runnable {
    public final int kind;
    public final Object target;

    public ScanStartTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // kind must match target's type, or the cast throws ClassCastException.
        switch (kind) {
            case 1 -> {
                ScannerImages scanner = (ScannerImages) target;
                Objects.requireNonNull(scanner);
                scanner.startScan();
            }
        }
    }
}
