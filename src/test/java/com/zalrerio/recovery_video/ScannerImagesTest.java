/*
 * Tests of the video scan in ScannerImages, run over files written under Robolectric's external
 * storage directory. scan() starts the activity and lets the 2 s delay pass. It then joins any
 * VideoPathLoader thread, so Global's results are complete before the asserts. The tests check
 * what Global holds, the on-screen counter and the handoff to ShowImages. Global's counters and
 * flags are static and shared with the activities, so each test resets them first.
 */
package com.zalrerio.recovery_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import model.ImageItem;

@RunWith(RobolectricTestRunner.class)
public class ScannerImagesTest {
    File storage;

    @Before
    public void makeStorage() throws Exception {
        storage = Environment.getExternalStorageDirectory();
        // scanDone must start false, or the assertTrue in scan() could pass on a previous test's
        // result.
        Global.foundCount = 0;
        Global.scanDone = false;
        Global.scanStopped = false;
    }

    static File write(File file, String bytes) throws Exception {
        // Parent folders are created so nested and hidden paths such as .hidden/deep can be
        // written. The contents are arbitrary text.
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), bytes);
        return file;
    }

    /** Opens the scanner, lets the 2 s delay pass, joins the walk's thread and returns the scanner. */
    static ActivityController<ScannerImages> scan() throws Exception {
        ActivityController<ScannerImages> controller = Robolectric.buildActivity(ScannerImages.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // getAllStackTraces is a snapshot of live threads. A loader that has already finished is
        // not listed and needs no join.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof ScannerImages.VideoPathLoader) {
                thread.join();
            }
        }
        assertTrue(Global.scanDone);
        return controller;
    }

    @Test
    public void scanFindsEveryVideoThenOpensShowImages() throws Exception {
        Set<String> videos = new HashSet<>();
        // Three videos, including an upper-case .MKV and one under a hidden folder, sit among two
        // non-video files. All five count in scanCount, but only three are found.
        videos.add(write(new File(storage, "DCIM/Camera/one.mp4"), "first").getPath());
        videos.add(write(new File(storage, ".hidden/deep/two.MKV"), "second").getPath());
        videos.add(write(new File(storage, "three.3gp"), "third").getPath());
        write(new File(storage, "DCIM/notes.txt"), "text");
        write(new File(storage, ".hidden/photo.jpg"), "jpeg");

        ScannerImages scanner = scan().get();
        Set<String> found = new HashSet<>();
        for (ImageItem item : Global.allItems) {
            found.add(item.getImage());
            // Every found item carries the literal string "null" as its parent title.
            assertEquals("null", item.getTitleParent());
        }
        assertEquals(videos, found);
        assertEquals(5, Global.scanCount);
        assertEquals(3, Global.foundCount);
        // Right after the scan the counter still reads "0".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", scanner.counterText.getText().toString());
        // With three found, 30 ms of fake time are enough for the activity to open ShowImages and
        // finish itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(ShowImages.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertTrue(scanner.isFinishing());
    }

    /**
     * With 25 found, the counter reads 10 after 100 ms and 20 after 200 ms. Since 20 is still
     * below 25, ShowImages has not been opened yet.
     */
    @Test
    public void counterRisesTowardsTheCount() throws Exception {
        for (int i = 0; i < 25; i++) {
            write(new File(storage, "Movies/clip" + i + ".webm"), "v");
        }
        ScannerImages scanner = scan().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("10", scanner.counterText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("20", scanner.counterText.getText().toString());
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }

    @Test
    public void secondScanStartsEmptyAndStillOpensShowImages() throws Exception {
        // The first scan finds this one file. Deleting it shows that a second scan keeps nothing
        // from the first.
        File video = write(new File(storage, "a/b.avi"), "x");
        scan();
        assertEquals(1, Global.allItems.size());
        assertTrue(video.delete());

        ScannerImages scanner = scan().get();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty result still leads to ShowImages.
        assertTrue(Global.allItems.isEmpty());
        assertEquals(0, Global.foundCount);
        assertEquals(ShowImages.class.getName(), shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheScannerStopsItAndOpensNothing() throws Exception {
        write(new File(storage, "a/b.mov"), "x");
        ActivityController<ScannerImages> controller = Robolectric.buildActivity(ScannerImages.class).setup();
        // The activity is destroyed before the 2 s delay ends. That sets scanStopped, and even
        // after 5 s the scan never completes or opens anything.
        controller.pause().stop().destroy();
        assertTrue(Global.scanStopped);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(Global.scanDone);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
