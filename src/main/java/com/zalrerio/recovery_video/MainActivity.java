/*
 * Home screen that loads an interstitial and a banner ad, watches a remote settings node for a
 * version string, requests ad consent, and opens the scanner once storage read permission is
 * granted. loadBannerAd builds the banner during creation and again two seconds after every
 * resume, destroying the previous view each time. If the remote version text differs from the
 * installed versionName, a dialog appears with OpenStoreListener on its positive button. The
 * search button calls openScanner, which requests permissions with code 1230.
 * onRequestPermissionsResult retries openScanner when the read permission is granted and shows an
 * explanation dialog when it is denied.
 */
package com.zalrerio.recovery_video;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;

import ui.OpenStoreListener;
import recovery.ui.DialogDismissListener;
import recovery.ui.MainActivityResultCallback;
import recovery.ui.MainDialogDismissListener;
import recovery.ui.TaskRunnable;

import node.IndexedNode;

import base.ActivityBase;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import interstitial.InterstitialAd;

import compat.PermissionCompat;

import java.net.MalformedURLException;
import java.net.URL;

import database.Database;
import database.DatabaseError;
import database.DatabaseRef;
import database.ValueListener;

import mapper.ValueConverter;

import path.Path;

import snapshot.DataSnapshot;

public class MainActivity extends ActivityBase {
    public static InterstitialAd interstitialAd;
    public FrameLayout adContainer;
    public AdView adView;
    public ProgressBar progressBar;
    public Button searchButton;
    public ConsentForm consentForm;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        InterstitialAd.load(this, "MAIN_INTERSTITIAL_AD_UNIT_ID", new AdRequest(builder), new MainActivityResultCallback());
        loadBannerAd();
        DatabaseRef root = Database.getInstance().getReference();
        DatabaseRef appRef = root.child("recovery_video");
        this.progressBar = findViewById(R.id.progress_circular);
        this.searchButton = findViewById(R.id.btsearch);
        this.adContainer = findViewById(R.id.adContainerView);
        runOnUiThread(new TaskRunnable(this, 0));
        this.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity.this.openScanner();
            }
        });
        // The listener watches the settings child of recovery_video. An empty node, or a version
        // that converts to null, ends the callback without a dialog.
        appRef.child("settings").addListener(new ValueListener() {
            @Override
            public final void onDataChange(DataSnapshot dataSnapshot) {
                String localVersion = null;
                if (dataSnapshot.node.node.isEmpty()) {
                    return;
                }
                String remoteVersion = (String) ValueConverter.convert(IndexedNode.from(dataSnapshot.node.node.getChild(new Path("version"))).node.getValue(), String.class);
                if (remoteVersion == null) {
                    return;
                }
                try {
                    // If the package lookup fails, localVersion stays null, so any non-null remote
                    // version counts as different and the dialog shows.
                    localVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // This is an exact text comparison, not an ordering. Remote 1.2 against local 1.2
                // shows nothing, while 1.1 against 1.2 or 1.10 against 1.1 both show the dialog.
                if (remoteVersion.equals(localVersion)) {
                    return;
                }
                AlertDialog.Builder builder2 = new AlertDialog.Builder(MainActivity.this);
                builder2.setTitle(R.string.asa);
                builder2.setMessage(R.string.as2);
                builder2.setPositiveButton(getString(R.string.done), new OpenStoreListener(MainActivity.this)).setNegativeButton(getString(R.string.later), DialogDismissListener.INSTANCE).show();
            }

            @Override
            public final void onCancelled(DatabaseError databaseError) {
            }
        });
        // Consent setup is best effort. Any exception from the update request, the form build or
        // its display is swallowed, so the screen still finishes creating.
        try {
            com.google.ads.consent.ConsentInformation.getInstance(this).requestConsentInfoUpdate(new String[]{"PUBLISHER_ID"}, new ConsentUpdateListener());
            URL url = null;
            try {
                // A malformed URL is only logged, and url stays null when it is passed to the
                // builder.
                url = new URL("https://policy.example/home");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            com.google.ads.consent.ConsentForm.Builder builder2 = new com.google.ads.consent.ConsentForm.Builder(this, url);
            builder2.withListener(new ConsentFormListener() {
                @Override
                public final void a() {
                }

                @Override
                public final void b() {
                }

                // c is the only callback with a body. It uses the consentForm field, which is
                // assigned once the builder is finished.
                @Override
                public final void c() {
                    MainActivity.this.consentForm.h();
                }

                @Override
                public final void d() {
                }
            });
            builder2.j();
            builder2.i();
            builder2.g();
            this.consentForm = new ConsentForm(builder2);
            this.consentForm.g();
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Earlier ad views were destroyed when loadBannerAd replaced them; this is the last one.
        if (this.adView != null) {
            this.adView.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.adView != null) {
            this.adView.pause();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes go to the superclass. For 1230 only the first result decides, which
        // is the read permission because openScanner lists it first. An empty result array counts
        // as denied.
        if (requestCode != 1230) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openScanner();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.zx);
            builder.setMessage(R.string.xc);
            builder.setPositiveButton(getString(R.string.jh), MainDialogDismissListener.INSTANCE).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume schedules a banner rebuild two seconds later on this thread's looper.
        // Meanwhile the current adView is resumed right away, before its replacement arrives.
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        MainActivity.this.loadBannerAd();
                    }
                }, 2000L);
            }
        });
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    /**
     * A new banner view is created on every call, sized to the screen width in dp, and replaces
     * the previous one, which is destroyed.
     */
    public final void loadBannerAd() {
        // On the first call from onCreate this field is not yet assigned, so this lookup is what
        // makes the container available.
        this.adContainer = findViewById(R.id.adContainerView);
        if (this.adView != null) {
            // The old view is destroyed and then removed, so the container holds only the newest
            // banner.
            this.adView.destroy();
            this.adContainer.removeView(this.adView);
        }
        this.adView = new AdView(this);
        this.adView.setAdUnitId("MAIN_BANNER_AD_UNIT_ID");
        this.adContainer.addView(this.adView);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Screen width in dp for the adaptive size. For example, 720 px at density 2.0 gives 360.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        AdSize adSize = AdSize.forWidth(this, adWidth);
        this.adView.setAdSize(adSize);
        this.adView.loadAd(new AdRequest(new AdRequest.AdRequestBuilder()));
    }

    public final void openScanner() {
        // Only the read permission is checked, but both read and write are requested. The result
        // handler looks only at the first, which is read.
        if (PermissionCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1230);
                return;
            }
            return;
        }
        // This is reached only when the read permission is already granted.
        startActivity(new Intent(this, ScannerImages.class));
    }
}
