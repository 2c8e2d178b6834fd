/*
 * Robolectric tests of MainActivity's startup, update dialog, storage-permission flow and banner
 * lifecycle. The update dialog reads JSON from a file whose path seed() puts in the
 * "database.json" system property. That property and the static MainActivity.interstitialAd carry
 * over between tests and activities, so both are reset around each test. start() builds an
 * activity through resume and runs only the main-looper tasks already due. Delayed work stays
 * queued until a test advances the clock with idleFor.
 */
package com.zalrerio.recovery_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import ads.AdView;
import adsclient.AdsSettingManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The two permissions the search button needs. The permission test also checks that the
     * request asks for this many.
     */
    static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Before
    public void reset() {
        // The field is static. Clearing it lets the assertNotNull in the first test prove that
        // this run's activity set it, not an earlier one.
        MainActivity.interstitialAd = null;
        // With no property set, the activity has no database file, which the no-data case relies
        // on.
        System.clearProperty("database.json");
    }

    @After
    public void clearProperty() {
        // Cleared after the test as well, so a seeded path does not reach other test classes run
        // in the same JVM.
        System.clearProperty("database.json");
    }

    static MainActivity start() {
        // setup() drives create, start and resume. idle() then runs only tasks that are due now,
        // so delayed steps such as hiding the spinner still wait.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void seed(String json) throws Exception {
        // Each call writes a new temp file. A later call only repoints the property to it.
        File file = File.createTempFile("database", ".json");
        Files.writeString(file.toPath(), json);
        System.setProperty("database.json", file.getPath());
    }

    static AlertDialog shownAlert() {
        // ShadowAlertDialog keeps the latest dialog even after it is dismissed. Filtering on
        // isShowing makes null mean that no dialog is visible now.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void startShowsSpinnerThenSearchWithAdsAndConsent() {
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_circular).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btsearch).getVisibility());
        // AdsSettingManager.getInstance() returns one static instance that nothing resets. Once
        // any test has started the activity, this flag stays true.
        assertTrue(AdsSettingManager.getInstance().initialized);
        assertTrue(Global.allItems.isEmpty());
        assertTrue(((FrameLayout) activity.findViewById(R.id.adContainerView)).getChildAt(0) instanceof AdView);
        assertNotNull(MainActivity.interstitialAd);
        assertTrue(activity.consentForm.dialog.isShowing());
        // With no seeded data there is no update dialog. The consent form checked above is a
        // separate dialog.
        assertNull(shownAlert());

        // Moves the fake clock 6 s ahead so delayed main-thread tasks run. After that the spinner
        // is gone and the search button shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, activity.findViewById(R.id.progress_circular).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btsearch).getVisibility());
    }

    @Test
    public void anotherRemoteVersionShowsUpdateDialog() throws Exception {
        // Version "2.0" differs from "1.0", which the next test treats as current, so the update
        // dialog appears.
        seed("{\"recovery_video\":{\"settings\":{\"version\":\"2.0\"}}}");
        MainActivity activity = start();
        AlertDialog dialog = shownAlert();
        assertEquals(activity.getString(R.string.asa), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.as2), shadowOf(dialog).getMessage().toString());
        // The positive button opens the store page for this package with an ACTION_VIEW intent on
        // a market URI.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.zalrerio.recovery_video", store.getDataString());

        // A second activity with the same seed shows the dialog again. `dialog` now refers to that
        // new activity's dialog.
        start();
        dialog = shownAlert();
        assertEquals(activity.getString(R.string.later), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The negative button only dismisses the dialog. The test checks nothing about a started
        // activity here.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * Three cases each show no dialog: no property at all, a matching version, and data with no
     * settings object under recovery_video.
     */
    @Test
    public void sameVersionEmptySettingsOrNoDataShowNoDialog() throws Exception {
        start();
        assertNull(shownAlert());
        seed("{\"recovery_video\":{\"settings\":{\"version\":\"1.0\"}}}");
        start();
        assertNull(shownAlert());
        seed("{\"recovery_video\":{\"other\":1}}");
        start();
        assertNull(shownAlert());
    }

    @Test
    public void searchWithPermissionOpensScanner() {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted before start, so the click goes straight to ScannerImages
        // without a request.
        shadowOf(app).grantPermissions(STORAGE);
        MainActivity activity = start();
        activity.findViewById(R.id.btsearch).performClick();
        assertEquals(ScannerImages.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchWithoutPermissionRequestsItThenFollowsTheResult() {
        MainActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.btsearch).performClick();
        // Drops anything the click started, so the later null check sees only what the permission
        // results cause.
        shadow.clearNextStartedActivities();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(1230, request.requestCode);
        assertEquals(STORAGE.length, request.requestedPermissions.length);

        // A result with a request code other than 1230 is ignored: no dialog appears.
        activity.onRequestPermissionsResult(77, STORAGE, new int[]{-1, -1});
        assertNull(shownAlert());
        // -1 is PERMISSION_DENIED. A denial for 1230 shows the zx/xc dialog, and its positive
        // button only closes it, starting nothing.
        activity.onRequestPermissionsResult(1230, STORAGE, new int[]{-1, -1});
        AlertDialog dialog = shownAlert();
        assertEquals(activity.getString(R.string.zx), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.xc), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadow.getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // 0 is PERMISSION_GRANTED. With the grant also in place in the shadow application, this
        // result opens the scanner.
        activity.onRequestPermissionsResult(1230, STORAGE, new int[]{0, 0});
        assertEquals(ScannerImages.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lifecycleReachesBannerAndEachResumeReplacesIt() {
        // setup() runs without idling, so the AdView created during startup is still the one in
        // the container.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        FrameLayout container = activity.findViewById(R.id.adContainerView);
        AdView first = activity.adView;
        // Within 2 s the activity destroys that first view and puts a loaded banner in its place,
        // keeping exactly one child.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, container.getChildCount());
        assertEquals("destroyed", first.state);
        AdView banner = activity.adView;
        assertEquals("loaded", banner.state);
        controller.pause();
        assertEquals("paused", banner.state);
        // Resume first resumes the current banner. Another 2 s later that banner is destroyed and
        // replaced again.
        controller.resume();
        assertEquals("resumed", banner.state);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, container.getChildCount());
        assertEquals("destroyed", banner.state);
        // Destroying the activity destroys whichever banner is current at that moment.
        controller.pause().stop().destroy();
        assertEquals("destroyed", activity.adView.state);
    }
}
