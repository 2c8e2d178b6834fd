package com.zalrerio.recovery_video;

import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import base.ActivityBase;

import model.ImageItem;

import recovery.ui.DelayedStartTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Scans the external storage for video files, counts them up on screen, then opens ShowImages.
 */
public class ScannerImages extends ActivityBase {
    public TextView counterText;
    public ScanCountdownTimer timer;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scanner_images);
        this.counterText = findViewById(R.id.counter);
        // The scan starts 2000 ms after the screen opens.
        runOnUiThread(new DelayedStartTask(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Leaving the screen ends a running walk, and nothing opens afterwards.
        Global.scanStopped = true;
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    /**
     * A new scan starts from an empty list and zero counts.
     */
    public final void startScan() {
        if (isDestroyed()) {
            return;
        }
        Global.allItems = new ArrayList<>();
        Global.scanCount = 0;
        Global.foundCount = 0;
        Global.selectedCount = 0;
        Global.selectionMode = false;
        Global.scanDone = false;
        Global.scanStopped = false;
        new VideoPathLoader(this).start();
    }

    /**
     * Walks the external storage directory on its own thread and adds every video file to
     * Global.allItems.
     */
    public static final class VideoPathLoader extends Thread {
        public final ScannerImages scanner;
        public int fileCount;

        public VideoPathLoader(ScannerImages scanner) {
            this.scanner = scanner;
        }

        @Override
        public void run() {
            walk(Environment.getExternalStorageDirectory());
            Global.foundCount = this.fileCount;
            Global.scanDone = true;
            // The counter rises to fileCount, 10 ms per found file.
            this.scanner.runOnUiThread(() -> {
                if (!Global.scanStopped) {
                    this.scanner.timer = (ScanCountdownTimer) new ScanCountdownTimer(this, this.fileCount * 10L).start();
                }
            });
        }

        public void walk(File directory) {
            File[] files = directory.listFiles();
            if (files == null) {
                return;
            }
            for (File file : files) {
                if (Global.scanStopped) {
                    return;
                }
                if (file.isDirectory()) {
                    walk(file);
                } else {
                    Global.scanCount++;
                    if (isVideo(file.getName())) {
                        Global.allItems.add(new ImageItem(file.getPath(), "null"));
                        this.fileCount++;
                    }
                }
            }
        }

        public static boolean isVideo(String name) {
            String lower = name.toLowerCase(Locale.ROOT);
            for (String extension : new String[]{".mp4", ".3gp", ".mkv", ".avi", ".mov", ".webm"}) {
                if (lower.endsWith(extension)) {
                    return true;
                }
            }
            return false;
        }
    }
}
