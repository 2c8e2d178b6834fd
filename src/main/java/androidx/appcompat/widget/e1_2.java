package androidx.appcompat.widget;

import com.zalrerio.recovery_video.ScannerImages;

import java.util.Objects;

/**
 * Runs one of the posted actions, chosen by {@code kind}.
 */
public final class e1_2 implements Runnable {
    public final int kind;
    public final Object target;

    public e1_2(Object target, int kind) {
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
