package com.zalrerio.recovery_video;

import android.app.AlertDialog;
import android.content.Context;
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

import ui.DashEventHandler;
import recovery.ui.DialogDismissListener;
import recovery.ui.MainActivityResultCallback;
import recovery.ui.MainDialogDismissListener;
import recovery.ui.TaskRunnable;

import model.ImageItem;

import node.IndexedNode;

import base.ActivityBase;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;
import ads.AdViewLifecycle;

import interstitial.InterstitialAd;

import compat.PermissionCompat;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

import database.Database;
import database.DatabaseError;
import database.DatabaseRef;
import database.ValueListener;

import mapper.ValueConverter;

import path.Path;

import snapshot.DataSnapshot;

/**
 * This is the start screen. It loads ads, checks the remote version and consent, and opens the
 * scanner once storage permission is granted.
 */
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
        // The interstitial is requested on every creation. Its result is handled by the callback.
        InterstitialAd.load(this, "MAIN_INTERSTITIAL_AD_UNIT_ID", new AdRequest(builder), new MainActivityResultCallback());
        loadBannerAd();
        DatabaseRef b2 = Database.getInstance().getReference();
        ArrayList<ImageItem> items = Global.allItems;
        DatabaseRef b3 = b2.child("recovery_video");
        this.progressBar = (ProgressBar) findViewById(R.id.progress_circular);
        this.searchButton = (Button) findViewById(R.id.btsearch);
        this.adContainer = (FrameLayout) findViewById(R.id.adContainerView);
        runOnUiThread(new TaskRunnable(this, 0));
        this.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity.this.openScanner();
            }
        });
        // The remote "version" setting is compared with the installed versionName, and an update
        // dialog appears when they differ.
        b3.child("settings").addListener(new ValueListener() {
            @Override
            public final void onDataChange(DataSnapshot dataSnapshot) {
                String str = null;
                // When the settings node is empty, no version check is done.
                if (((IndexedNode) dataSnapshot.node).node.isEmpty()) {
                    return;
                }
                ((DatabaseRef) dataSnapshot.ref).child("version");
                String str2 = (String) ValueConverter.convert(IndexedNode.from(((IndexedNode) dataSnapshot.node).node.getChild(new Path("version"))).node.getValue(), String.class);
                if (str2 == null) {
                    return;
                }
                Context context = MainActivity.this;
                Objects.requireNonNull(context);
                // If the package lookup fails, the local version stays null, so any remote version
                // counts as different.
                try {
                    str = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if (str2.equals(str)) {
                    return;
                }
                MainActivity mainActivity = MainActivity.this;
                Objects.requireNonNull(mainActivity);
                AlertDialog.Builder builder2 = new AlertDialog.Builder(mainActivity);
                builder2.setTitle(R.string.asa);
                builder2.setMessage(R.string.as2);
                builder2.setPositiveButton(mainActivity.getString(R.string.done), new DashEventHandler(mainActivity)).setNegativeButton(mainActivity.getString(R.string.later), DialogDismissListener.INSTANCE).show();
            }

            @Override
            public final void onCancelled(DatabaseError databaseError) {
            }
        });
        // Any exception during the consent update or form setup is swallowed so that startup
        // continues.
        try {
            com.google.ads.consent.ConsentInformation.getInstance(this).requestConsentInfoUpdate(new String[]{"PUBLISHER_ID"}, new ConsentUpdateListener());
            URL url = null;
            // If the URL is malformed, the form builder receives null.
            try {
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
        AdViewLifecycle adViewLifecycle = this.adView;
        if (adViewLifecycle != null) {
            adViewLifecycle.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        AdViewLifecycle adViewLifecycle = this.adView;
        if (adViewLifecycle != null) {
            adViewLifecycle.pause();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Request code 1230 matches the one sent by openScanner. Other codes go to the default
        // handling.
        if (i != 1230) {
            super.onRequestPermissionsResult(i, strArr, iArr);
        } else if (iArr.length > 0 && iArr[0] == 0) {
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
        // Every resume schedules a banner load 2000 ms later.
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
        AdViewLifecycle adViewLifecycle = this.adView;
        if (adViewLifecycle != null) {
            adViewLifecycle.resume();
        }
    }

    /**
     * A new banner view is created on every call, sized to the screen width in dp, and replaces
     * the previous one, which is destroyed.
     */
    public final void loadBannerAd() {
        this.adContainer = (FrameLayout) findViewById(R.id.adContainerView);
        if (this.adView != null) {
            this.adView.destroy();
            this.adContainer.removeView(this.adView);
        }
        AdView adView = new AdView(this);
        this.adView = adView;
        adView.setAdUnitId("MAIN_BANNER_AD_UNIT_ID");
        this.adContainer.addView(this.adView);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        int i = (int) (displayMetrics.widthPixels / displayMetrics.density);
        AdSize adSize = AdSize.forWidth(this, i);
        AdView adView2 = this.adView;
        adView2.setAdSize(adSize);
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        AdRequest build = new AdRequest(builder);
        AdView adView3 = this.adView;
        adView3.loadAd(build);
    }

    /**
     * The scanner opens only when read permission is already granted. Otherwise, on API 23 and
     * above, read and write access are requested with code 1230, and the flow continues in
     * onRequestPermissionsResult.
     */
    public final void openScanner() {
        if (PermissionCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1230);
                return;
            }
            return;
        }
        startActivity(new Intent(this, ScannerImages.class));
    }
}
