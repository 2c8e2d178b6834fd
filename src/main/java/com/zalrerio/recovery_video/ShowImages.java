/*
 * Shows the found items in a grid, lets the user check some, and copies the checked files into a
 * public Movies folder. Selection lives in static Global fields (selectionMode, selectedCount and
 * each item's checked flag in Global.allItems), which the click listener, the back press,
 * recoverSelected and clearSelection all read or reset. onCreate sets up the banner, the
 * interstitial load and the grid, plus a native ad loader and scroll restore once
 * Global.foundCount reaches 100. onPause saves the scroll state into the static savedState that
 * this restore reads. The recover button runs recoverSelected on a worker thread, which copies the
 * files and then returns to the screen's thread to reset selection and open ImagesRecovered.
 */
package com.zalrerio.recovery_video;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recovery.ui.ImageClickListener;
import recovery.ui.ImagesAdapter;
import recovery.ui.RecyclerStateRestorer;
import recovery.ui.ShowImagesListener;
import recovery.ui.ShowImagesResultCallback;

import base.ActivityBase;

import i5.d_2;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import adsutil.Logger;

import interstitial.InterstitialAd;

import model.ImageItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import n6.nt;
import n6.q30;

import o5.d2_2;
import o5.e2_2;
import o5.l3_2;

public class ShowImages extends ActivityBase {
    /**
     * Holds the same ImageItem objects as Global.allItems, so unchecking items there also
     * changes what the adapter shows.
     */
    public final ArrayList<ImageItem> imageList = new ArrayList<>();
    public final ArrayList<ImageItem> pendingList = new ArrayList<>();

    /**
     * Layout manager state captured in onPause and read back from savedState in onCreate; it is
     * null until one of those runs.
     */
    public Parcelable recyclerState = null;

    /**
     * Static so it outlives this instance: onPause stores a fresh Bundle here, and a later
     * onCreate, even on a new ShowImages instance, reads its "recycler_state" entry.
     */
    public static Bundle savedState;
    public ImagesAdapter adapter;

    public LinearLayout selectionToolbar;
    public LinearLayout basicToolbar;
    public TextView selectedCountView;
    public FrameLayout adContainer;

    public InterstitialAd interstitialAd;

    public RecyclerView recyclerView;
    public AdView adView;

    public d_2 nativeAdLoader;

    /**
     * In selection mode a back press only leaves that mode and unchecks every item, keeping the
     * screen open; otherwise the interstitial is shown when one is set, and the normal back
     * handling follows.
     */
    @Override
    public final void onBackPressed() {
        if (Global.selectionMode) {
            Global.selectionMode = false;
            Global.selectedCount = 0;
            selectionToolbar.setVisibility(View.GONE);
            basicToolbar.setVisibility(View.VISIBLE);
            clearSelection();
        } else {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_images);
        adContainer = findViewById(R.id.adContainerView);

        // Create a banner ad.
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        // First get the adContainer reference by using findViewById function.
        adContainer = findViewById(R.id.adContainerView);
        // Add the banner ad view to our created adContainer.
        adContainer.addView(adView);

        // The banner width is converted from pixels to dp by dividing by density, so a 1080-pixel
        // screen at density 2.75 asks for a 392 dp ad once the int cast drops the fraction.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Ad size for the screen width in dp
        AdSize adSize = AdSize.forWidth(this, (int) (outMetrics.widthPixels / outMetrics.density));
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest(new AdRequest.AdRequestBuilder());
        adView.loadAd(adRequest);

        AdRequest interstitialRequest = new AdRequest(new AdRequest.AdRequestBuilder());
        // Only the callback gets the load result; nothing in this class assigns interstitialAd, so
        // every show call below first checks it for null.
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", interstitialRequest, new ShowImagesResultCallback(this));

        selectionToolbar = findViewById(R.id.seltoolbar);
        basicToolbar = findViewById(R.id.basictoolbar);
        selectedCountView = findViewById(R.id.tvselected);
        Button recoverButton = findViewById(R.id.btrecover);
        recyclerView = findViewById(R.id.recycler_view);
        // The list is filled once here, so items added to Global.allItems later do not reach the
        // adapter.
        imageList.addAll(Global.allItems);
        adapter = new ImagesAdapter(this, imageList, new ImageClickListener() {
            @Override
            public void onImageClick(ImageItem item) {
                // The listener only reads Global.selectedCount and never changes it, so the
                // toolbars follow whatever count is already set when it runs: above zero shows the
                // selection toolbar, and zero brings back the basic one.
                if (Global.selectedCount > 0) {
                    Global.selectionMode = true;
                    selectionToolbar.setVisibility(View.VISIBLE);
                    basicToolbar.setVisibility(View.GONE);
                } else {
                    Global.selectionMode = false;
                    selectionToolbar.setVisibility(View.GONE);
                    basicToolbar.setVisibility(View.VISIBLE);
                }
                // An interstitial appears each time the count lands on a multiple of five, such as
                // 5 or 10; a count of 0 is excluded, since 0 % 5 is also 0.
                if (Global.selectedCount % 5 == 0 && Global.selectedCount > 0)
                    if (interstitialAd != null) {
                        interstitialAd.show(ShowImages.this);
                    }
                selectedCountView.setText(String.valueOf(Global.selectedCount));
            }
        });
        GridLayoutManager manager = new GridLayoutManager(this);
        // Items whose adapter view type is 1 take two spans of the grid, and every other type
        // takes one.
        manager.M = new GridLayoutManager.c_2() {
            @Override
            public int c(int pos) {
                switch (adapter.getItemViewType(pos)) {
                    case 1:
                        return 2;
                    default:
                        return 1;
                }
            }
        };
        recyclerView.setHasFixedSize(true);
        // Up to 20 off-screen rows are kept bound, so scrolling back to them does not rebind them.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);


        try {
            // Native ads and scroll restoration both happen only once Global.foundCount reaches
            // 100; below that the saved position is not applied.
            if (Global.foundCount >= 100) {
                // Each builder call below catches its own RemoteException and only logs it, so a
                // failed listener or option step still lets the loader be built and the load be
                // tried.
                d_2.a_2 builder = new d_2.a_2(ShowImages.this, "YOUR_NATIVE_AD_UNIT_ID");
                ShowImagesListener nativeAdListener = new ShowImagesListener(ShowImages.this);
                try {
                    builder.b.G3(new q30(nativeAdListener));
                } catch (RemoteException e) {
                    Logger.error("Failed to add google native ad listener", e);
                }
                RecyclerStateRestorer adListener = new RecyclerStateRestorer(this);
                try {
                    builder.b.j1(new l3_2(adListener));
                } catch (RemoteException e) {
                    Logger.error("Failed to set AdListener.", e);
                }
                try {
                    builder.b.G1(new nt(4, false, -1, false, 1, null, false, 0));
                } catch (RemoteException e) {
                    Logger.error("Failed to specify native ad options", e);
                }
                nativeAdLoader = builder.a();

                d2_2 configurationBuilder = new d2_2();
                configurationBuilder.d.add("YOUR_TEST_DEVICE_ID");
                e2_2 requestConfiguration = new e2_2(configurationBuilder);
                try {
                    nativeAdLoader.c.I0(nativeAdLoader.a.a(nativeAdLoader.b, requestConfiguration), 3);
                } catch (RemoteException e) {
                    Logger.error("Failed to load ads.", e);
                }
                // Restore the scroll state saved in onPause
                if (savedState != null) {
                    // Nothing is restored while savedState is null, as on the first open before
                    // any onPause.
                    recyclerState = savedState.getParcelable("recycler_state");
                    if (recyclerView.getLayoutManager() != null)
                        recyclerView.getLayoutManager().onRestoreInstanceState(recyclerState);
                }


            }
        } catch (Exception e) {
            // Any other exception in the ad and restore block is logged, and the rest of onCreate
            // still runs.
            Log.d("EEEEEEEEE", e.getMessage());
        }
        recoverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                try {
                    // Recovery runs only in selection mode; otherwise the user gets a toast
                    // instead. The copy runs on its own thread, and the button stays off until it
                    // ends.
                    if (Global.selectionMode) {
                        view.setEnabled(false);
                        new Thread(() -> {
                            try {
                                recoverSelected();
                            } catch (final Exception e) {
                                // The failure toast is posted to the screen's thread because a
                                // Toast needs a thread with a Looper, and this worker thread has
                                // none.
                                runOnUiThread(() -> Toast.makeText(ShowImages.this,
                                        getString(R.string.recover_failed, e.getMessage()), Toast.LENGTH_LONG).show());
                            }
                            // Re-enabling follows both the success and the failure path; on
                            // success it is queued after the navigation that recoverSelected
                            // posted.
                            runOnUiThread(() -> view.setEnabled(true));
                        }, "recoverSelected").start();
                    } else {
                        Toast.makeText(ShowImages.this,
                                getString(R.string.sdsd), Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    Log.d("EEEEEEEEE", e.getMessage());
                }
            }
        });
    }


    @Override
    public final void onDestroy() {
        // The banner is destroyed before the base class tears the activity down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public final void onPause() {
        // Each pause replaces savedState with a new Bundle, so only the latest scroll position is
        // kept; nothing is saved while the list has no layout manager.
        super.onPause();
        // Save the scroll state of the list so onCreate can restore it.
        if (recyclerView.getLayoutManager() != null) {
            savedState = new Bundle();
            recyclerState = recyclerView.getLayoutManager().onSaveInstanceState();
            savedState.putParcelable("recycler_state", recyclerState);
        }


        if (adView != null) {
            adView.pause();
        }
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Runs only when returning to a stopped activity, and only once Global.foundCount exceeds
        // 50.
        if (Global.foundCount > 50) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any exception from resuming the banner is caught and dropped.
        try {
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception e) {

        }
    }


    /**
     * Walks Global.allItems rather than imageList and copies every checked file into the public
     * Movies folder under "Recovery Videos". It runs off the screen's thread.
     */
    public final void recoverSelected() throws IOException {
        for (final Iterator<ImageItem> it = Global.allItems.iterator(); it.hasNext(); ) {
            ImageItem itm = it.next();
            if (itm.getChecked()) {
                // The item is recorded once its copy is done; an IOException stops the loop,
                // skipping the selection reset and navigation.
                File source = new File(itm.getImage());
                // mkdir creates only the "Recovery Videos" folder itself, not the Movies directory
                // above it.
                File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/Recovery Videos");
                if (!directory.exists()) {
                    directory.mkdir();
                }
                // The copy keeps the source file name, so a file of the same name already in the
                // folder is replaced, since FileOutputStream truncates it on open.
                File target = new File(directory.getPath() + "/" + source.getName());
                // Try-with-resources closes both streams whether the copy finishes or throws.
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    byte[] buf = new byte[1024];
                    int len;
                    // The file moves in 1024-byte chunks until read returns -1 at the end of the
                    // stream; a 2500-byte file is written as 1024, 1024 and 452 bytes.
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                }
                Global.recoveredItems.add(itm);
            }
        }
        // Back on the screen's thread, selection mode ends as on a back press.
        runOnUiThread(() -> {
            Global.selectionMode = false;
            Global.selectedCount = 0;
            selectionToolbar.setVisibility(View.GONE);
            basicToolbar.setVisibility(View.VISIBLE);
            clearSelection();
            // The results screen starts only after selection has been cleared, so coming back to
            // this screen shows no item checked.
            Intent intent = new Intent(this, ImagesRecovered.class);
            startActivity(intent);
        });
    }

    /**
     * Both callers, the back press and the lambda in recoverSelected, run it on the screen's
     * thread, which notifyDataSetChanged needs; every row is redrawn because imageList holds the
     * same objects that were just unchecked.
     */
    public final void clearSelection() {
        for (final Iterator<ImageItem> it = Global.allItems.iterator(); it.hasNext(); ) {
            ImageItem itm = it.next();
            itm.setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }


}
