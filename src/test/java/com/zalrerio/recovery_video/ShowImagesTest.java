/*
 * Tests of ShowImages, whose grid is built from Global.allItems. They cover tap selection and its
 * toolbars, and the back behaviour. Recovery copies checked files into Movies/Recovery Videos on a
 * thread named "recoverSelected" and then opens ImagesRecovered. Native ads and scroll restore
 * start at 100 found, and the interstitial depends on selection taps, back and restarts. The last
 * test binds ad rows in ImagesAdapter. Global's lists, flags and the static savedState are shared
 * by every activity, so reset() clears them before each test.
 */
package com.zalrerio.recovery_video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import adinternal.ImageAsset;
import model.ImageItem;
import nativead.NativeAdData;
import recovery.ui.ImagesAdapter;

@RunWith(RobolectricTestRunner.class)
public class ShowImagesTest {

    @Before
    public void reset() {
        // allItems gets a new list, while recoveredItems is emptied in place.
        Global.allItems = new ArrayList<>();
        Global.recoveredItems.clear();
        Global.selectionMode = false;
        Global.selectedCount = 0;
        // A saved scroll state from an earlier test would otherwise be restored into this one.
        ShowImages.savedState = null;
    }

    /**
     * Appends count items to whatever allItems already holds, then sets foundCount to the full
     * size. For example, adding three items by hand and calling found(0) gives foundCount 3. The
     * /none paths do not exist on disk.
     */
    static ActivityController<ShowImages> found(int count) {
        for (int i = 0; i < count; i++) {
            Global.allItems.add(new ImageItem("/none/v" + i + ".mp4", "null"));
        }
        Global.foundCount = Global.allItems.size();
        ActivityController<ShowImages> controller = Robolectric.buildActivity(ShowImages.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Depth-first walk that collects every view with the id, in tree order. Only rows the
     * RecyclerView has laid out are reached.
     */
    static List<View> views(View view, int id, List<View> out) {
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                views(group.getChildAt(i), id, out);
            }
        }
        return out;
    }

    static List<View> cells(ShowImages activity, int id) {
        return views(activity.recyclerView, id, new ArrayList<>());
    }

    @Test
    public void tapsSelectAndBackLeavesSelectionThenScreen() {
        ShowImages activity = found(3).get();
        assertEquals(3, cells(activity, R.id.image).size());
        // With nothing selected, recover only shows the sdsd toast.
        activity.findViewById(R.id.btrecover).performClick();
        assertEquals(activity.getString(R.string.sdsd), ShadowToast.getTextOfLatestToast());

        View first = cells(activity, R.id.image).get(0);
        // The first tap checks the item and switches to the selection toolbar. Tapping the same
        // cell again unchecks it, and at a count of 0 selection mode ends.
        first.performClick();
        assertTrue(Global.allItems.get(0).getChecked());
        assertEquals(View.VISIBLE, cells(activity, R.id.bt_check).get(0).getVisibility());
        assertEquals(View.VISIBLE, activity.selectionToolbar.getVisibility());
        assertEquals(View.GONE, activity.basicToolbar.getVisibility());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tvselected)).getText().toString());
        first.performClick();
        assertEquals(0, Global.selectedCount);
        assertEquals(View.GONE, activity.selectionToolbar.getVisibility());
        assertEquals(View.VISIBLE, activity.basicToolbar.getVisibility());

        cells(activity, R.id.image).get(1).performClick();
        cells(activity, R.id.image).get(2).performClick();
        assertEquals(2, Global.selectedCount);
        // With two items selected, the first back clears every check and leaves selection mode but
        // keeps the screen. Only the next back finishes it.
        activity.onBackPressed();
        assertFalse(Global.selectionMode);
        assertEquals(0, Global.selectedCount);
        assertEquals(View.VISIBLE, activity.basicToolbar.getVisibility());
        for (int i = 0; i < 3; i++) {
            assertFalse(Global.allItems.get(i).getChecked());
            assertEquals(View.INVISIBLE, cells(activity, R.id.bt_check).get(i).getVisibility());
        }
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recoverCopiesCheckedFilesAndOpensRecovered() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        // 2500 identical bytes, compared in full after the copy.
        byte[] big = new byte[2500];
        Arrays.fill(big, (byte) 7);
        Files.write(new File(storage, "a.mp4").toPath(), big);
        Files.writeString(new File(storage, "b.mp4").toPath(), "bee");
        // skip.mp4 is listed but never written, so recovering it must fail.
        for (String name : new String[]{"a.mp4", "skip.mp4", "b.mp4"}) {
            Global.allItems.add(new ImageItem(new File(storage, name).getPath(), "null"));
        }
        ShowImages activity = found(0).get();
        // Selects a.mp4 and b.mp4, the first and third rows.
        cells(activity, R.id.image).get(0).performClick();
        cells(activity, R.id.image).get(2).performClick();
        recover(activity);

        File target = new File(movies, "Recovery Videos");
        assertArrayEquals(big, Files.readAllBytes(new File(target, "a.mp4").toPath()));
        assertEquals("bee", Files.readString(new File(target, "b.mp4").toPath()));
        assertFalse(new File(target, "skip.mp4").exists());
        // recoveredItems holds the copied items in list order, and their checks are cleared
        // afterwards.
        assertEquals(Arrays.asList(Global.allItems.get(0), Global.allItems.get(2)), Global.recoveredItems);
        assertFalse(Global.allItems.get(0).getChecked());
        assertEquals(ImagesRecovered.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Global.selectionMode);
        assertEquals(View.VISIBLE, activity.basicToolbar.getVisibility());

        // Selecting only the missing file: the copy fails, recoveredItems stays at 2, the toast
        // names the file, and nothing opens.
        cells(activity, R.id.image).get(1).performClick();
        assertEquals("1", activity.selectedCountView.getText().toString());
        recover(activity);
        assertEquals(2, Global.recoveredItems.size());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("skip.mp4"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * The click disables the button while the copy runs on the "recoverSelected" thread. Joining
     * that thread and then idling runs the posted completion, which re-enables the button. If the
     * thread has already ended, the loop joins nothing.
     */
    static void recover(ShowImages activity) throws InterruptedException {
        View button = activity.findViewById(R.id.btrecover);
        button.performClick();
        assertFalse(button.isEnabled());
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("recoverSelected")) {
                thread.join();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(button.isEnabled());
    }

    @Test
    public void nativeAdsAndScrollRestoreOnlyFrom100Found() {
        // At 100 found the activity creates a native ad loader.
        ActivityController<ShowImages> controller = found(100);
        assertNotNull(controller.get().nativeAdLoader);
        controller.get().recyclerView.scrollTo(0, 600);
        // Pausing stores the RecyclerView state in the static savedState under "recycler_state".
        controller.pause();
        assertNotNull(ShowImages.savedState.getParcelable("recycler_state"));
        // found(0) adds nothing, so the list still holds 100 items and the new activity restores
        // the 600 scroll.
        assertEquals(600, found(0).get().recyclerView.getScrollY());

        Global.allItems.clear();
        // At 99 found there is no ad loader, and the scroll is not restored even though savedState
        // is still set.
        ShowImages below = found(99).get();
        assertNull(below.nativeAdLoader);
        assertEquals(0, below.recyclerView.getScrollY());
    }

    @Test
    public void interstitialShowsOnFifthSelectionBackAndRestartAbove50() {
        ShowImages activity = found(5).get();
        List<View> images = cells(activity, R.id.image);
        for (int i = 0; i < 4; i++) {
            // Four selection taps leave the interstitial in place, and the fifth shows and clears
            // it.
            images.get(i).performClick();
        }
        assertNotNull(activity.interstitialAd);
        images.get(4).performClick();
        assertNull(activity.interstitialAd);

        // The flag is static. Resetting it makes back on the new activity take the no-selection
        // path, which also clears the interstitial.
        Global.selectionMode = false;
        activity = found(0).get();
        activity.onBackPressed();
        assertNull(activity.interstitialAd);

        Global.allItems.clear();
        ActivityController<ShowImages> controller = found(51);
        // A restart clears the interstitial with 51 found but keeps it with 50, so the line lies
        // between them.
        controller.pause().stop().restart();
        assertNull(controller.get().interstitialAd);
        Global.allItems.clear();
        controller = found(50);
        controller.pause().stop().restart();
        assertNotNull(controller.get().interstitialAd);
    }

    @Test
    public void adRowShowsTextsAndHidesMissingAssets() {
        ShowImages activity = found(0).get();
        // The full ad has every asset. The bare one has only headline, body and call to action.
        NativeAdData full = new Ad("Head", "Body", "Install", new ImageAsset(new ColorDrawable()), "Free", "Store", 4.5, "Maker");
        NativeAdData bare = new Ad("Head2", "Body2", "Open", null, null, null, null, null);
        // The third argument is passed as null. Position 0 holds an ad, so its view type is 1.
        ImagesAdapter adapter = new ImagesAdapter(activity, Arrays.asList(full, bare), null);
        assertEquals(1, adapter.getItemViewType(0));
        // The FrameLayout is only a parent for inflating the row.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 1);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Head", ((TextView) holder.itemView.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Install", ((TextView) holder.itemView.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals("Maker", ((TextView) holder.itemView.findViewById(R.id.ad_advertiser)).getText().toString());
        // The same holder is rebound with the bare ad, whose missing assets are hidden as
        // INVISIBLE.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("Body2", ((TextView) holder.itemView.findViewById(R.id.ad_body)).getText().toString());
        for (int id : new int[]{R.id.ad_icon, R.id.ad_price, R.id.ad_store, R.id.ad_stars, R.id.ad_advertiser}) {
            assertEquals(View.INVISIBLE, holder.itemView.findViewById(id).getVisibility());
        }
        // Rebinding the full ad makes those views VISIBLE again, so each bind sets visibility
        // afresh.
        adapter.onBindViewHolder(holder, 0);
        for (int id : new int[]{R.id.ad_icon, R.id.ad_price, R.id.ad_store, R.id.ad_stars, R.id.ad_advertiser}) {
            assertEquals(View.VISIBLE, holder.itemView.findViewById(id).getVisibility());
        }
    }

    static final class Ad extends NativeAdData {
        /**
         * Positional values in getter order: headline, body, call to action, icon, price, store,
         * star rating, advertiser. Each getter casts its slot, so a null passes through as a
         * missing asset and a wrong type throws ClassCastException.
         */
        final Object[] v;

        Ad(Object... v) {
            this.v = v;
        }

        public String getHeadline() { return (String) v[0]; }
        public String getBody() { return (String) v[1]; }
        public String getCallToAction() { return (String) v[2]; }
        public AdImage getIcon() { return (AdImage) v[3]; }
        public String getPrice() { return (String) v[4]; }
        public String getStore() { return (String) v[5]; }
        public Double getStarRating() { return (Double) v[6]; }
        public String getAdvertiser() { return (String) v[7]; }
    }
}
