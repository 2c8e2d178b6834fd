/*
 * Robolectric tests of ImagesRecovered, driven through the static Global list and counter it
 * reads. They cover the grid built from recoveredItems and a tap into PlayFullScreen, the rating
 * dialog's texts, star notes and buttons, when the dialog appears again given the stored is_rating
 * flag, and the foundCount threshold for the interstitial.
 */
package com.zalrerio.recovery_video;

import static android.app.AlertDialog.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import java.util.ArrayList;
import model.ImageItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ImagesRecoveredTest {
    /**
     * These statics outlive a single activity, so every test starts from an empty list, a zero
     * count and no prompt shown.
     */
    @Before
    public void reset() {
        Global.recoveredItems = new ArrayList<>();
        Global.foundCount = 0;
        ImagesRecovered.ratingPromptShown = false;
    }

    ActivityController<ImagesRecovered> start() {
        return Robolectric.buildActivity(ImagesRecovered.class).setup();
    }

    boolean rated(ImagesRecovered a) {
        // Mode 0 is MODE_PRIVATE; the file is named after the package, and the flag reads false
        // until written.
        return a.getSharedPreferences(a.getPackageName(), 0).getBoolean("is_rating", false);
    }

    ViewGroup box() {
        // The dialog's custom view holds, by index, the RatingBar, the note for the current rating
        // and a text field whose hint is checked.
        return (ViewGroup) shadowOf(getLatestAlertDialog()).getView();
    }

    Intent click(ImagesRecovered a, int which) {
        getLatestAlertDialog().getButton(which).performClick();
        // Idling runs whatever the click posted, so an activity it starts is recorded before the
        // lookup; null means none was started.
        shadowOf(getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void gridShowsItemsAndTapOpensPlayer() {
        // One title row followed by two image rows: the title sits alone in its container, while
        // both images share one.
        Global.recoveredItems.add(new ImageItem("", "Today"));
        Global.recoveredItems.add(new ImageItem("/sdcard/a.mp4", "null"));
        Global.recoveredItems.add(new ImageItem("/sdcard/b.mp4", "null"));
        ImagesRecovered a = start().get();
        View title = a.findViewById(R.id.mytitle);
        assertEquals("Today", text(title));
        assertEquals(1, ((ViewGroup) title.getParent()).getChildCount());
        View image = a.findViewById(R.id.image);
        assertEquals(2, ((ViewGroup) image.getParent().getParent()).getChildCount());
        // Tapping the first image sends its stored path as url_video with local set, which is the
        // file-path branch in PlayFullScreen.
        image.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayFullScreen.class.getName(), i.getComponent().getClassName());
        assertEquals("/sdcard/a.mp4", i.getStringExtra("url_video"));
        assertTrue(i.getBooleanExtra("local", false));
        assertTrue(((ViewGroup) a.findViewById(R.id.adContainerView)).getChildAt(0) instanceof ads.AdView);
    }

    @Test
    public void ratingPromptShowsTextsAndPositiveOpensStore() {
        ImagesRecovered a = start().get();
        AlertDialog d = getLatestAlertDialog();
        assertEquals(a.getString(R.string.s9), shadowOf(d).getTitle().toString());
        assertEquals(a.getString(R.string.s10), shadowOf(d).getMessage().toString());
        assertEquals(a.getString(R.string.s1), text(d.getButton(BUTTON_POSITIVE)));
        assertEquals(a.getString(R.string.s2), text(d.getButton(BUTTON_NEGATIVE)));
        assertEquals(a.getString(R.string.s3), text(d.getButton(BUTTON_NEUTRAL)));
        assertEquals(a.getString(R.string.s11), ((TextView) box().getChildAt(2)).getHint().toString());
        RatingBar bar = (RatingBar) box().getChildAt(0);
        assertEquals(5f, bar.getRating(), 0f);
        int[] notes = {R.string.s4, R.string.s5, R.string.s6, R.string.s7, R.string.s8};
        // Each rating from 1 to 5 selects its own note, from s4 for one star to s8 for five, set
        // here from 5 down to 1.
        for (int k = 4; k >= 0; k--) {
            bar.setRating(k + 1);
            assertEquals(a.getString(notes[k]), text(box().getChildAt(1)));
        }
        Intent i = click(a, BUTTON_POSITIVE);
        assertTrue(rated(a));
        assertEquals("market://details?id=" + a.getPackageName(), i.getData().toString());
    }

    @Test
    public void storedRatingDecidesPromptOncePerCreation() {
        ActivityController<ImagesRecovered> c = start();
        AlertDialog first = getLatestAlertDialog();
        assertNull(click(c.get(), BUTTON_NEGATIVE));
        assertFalse(rated(c.get()));
        // Pausing and resuming builds no second dialog; the next start shows that a new creation
        // does.
        c.pause().resume();
        assertSame(first, getLatestAlertDialog());
        ImagesRecovered b = start().get();
        assertNotSame(first, getLatestAlertDialog());
        assertNull(click(b, BUTTON_NEUTRAL));
        assertFalse(rated(b));
        b = start().get();
        ((RatingBar) box().getChildAt(0)).setRating(2);
        shadowOf(b.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + b.getPackageName()));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = info.activityInfo.packageName = "w";
        shadowOf(b.getPackageManager()).addResolveInfoForIntent(web, info);
        assertEquals(web.getData(), click(b, BUTTON_POSITIVE).getData());
        assertTrue(rated(b));
        AlertDialog third = getLatestAlertDialog();
        // Once the flag is stored, a new creation shows no dialog, so the latest dialog is still
        // the third one.
        start();
        assertSame(third, getLatestAlertDialog());
    }

    @Test
    public void interstitialOnlyAboveFiftyFound() {
        // 51 loads the ad and 50 does not, so the count must be above 50.
        Global.foundCount = 51;
        ActivityController<ImagesRecovered> c = start();
        assertNotNull(c.get().interstitialAd);
        c.pause().stop().restart();
        assertNull(c.get().interstitialAd);
        ImagesRecovered b = start().get();
        assertNotNull(b.interstitialAd);
        b.onBackPressed();
        assertNull(b.interstitialAd);
        Global.foundCount = 50;
        assertNull(start().get().interstitialAd);
    }
}
