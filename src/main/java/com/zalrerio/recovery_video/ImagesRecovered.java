/*
 * Results screen that shows Global.recoveredItems in a grid, with a banner ad, an interstitial
 * when more than 50 items were found, and a rating dialog. Rating answers go to the is_rating
 * preference. A positive click or a submitted rating stores true and opens the app's store page,
 * while negative and neutral clicks store false. onResume shows the dialog only while the static
 * ratingPromptShown is false and is_rating is not true. onCreate resets that flag on every
 * creation.
 */
package com.zalrerio.recovery_video;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.fragment.app.a0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recovery.ui.FullScreenOpener;
import recovery.ui.ImagesRecoveredCallback;
import recovery.ui.TitledImagesAdapter;

import base.ActivityBase;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import interstitial.InterstitialAd;

import rating.RatingListener;

import ratingdialog.RatingDialogData;
import ratingdialog.RatingDialogFragment;

import check.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class ImagesRecovered extends ActivityBase implements RatingListener {
    public static boolean ratingPromptShown = false;
    public AdView adView;
    public TitledImagesAdapter adapter;
    public FrameLayout adContainer;
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;
    public InterstitialAd interstitialAd;

    /**
     * The market-scheme intent is tried first. If no activity handles it, the web details page for
     * the same package is started instead. An ActivityNotFoundException from that second start is
     * not caught.
     */
    public static void openStore(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException unused) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public final void onNegativeClicked() {
        this.editor.putBoolean("is_rating", false).commit();
    }

    @Override
    public final void onPositiveClicked() {
        // Storing true stops onResume from ever showing the dialog again, because it checks this
        // key before prompting.
        this.editor.putBoolean("is_rating", true).commit();
        openStore(this);
    }

    @Override
    public final void onNeutralClicked() {
        this.editor.putBoolean("is_rating", false).commit();
    }

    @Override
    public final void onRatingSubmitted() {
        this.editor.putBoolean("is_rating", true).commit();
        openStore(this);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The interstitial is shown only when foundCount is above 50 and interstitialAd is
        // non-null. It is only ever requested in onCreate under that same threshold, so with
        // exactly 50 found nothing is loaded or shown.
        if (Global.foundCount <= 50 || this.interstitialAd == null) {
            return;
        }
        this.interstitialAd.show(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_images_recovered);
        this.adContainer = findViewById(R.id.adContainerView);
        this.adView = new AdView(this);
        this.adView.setAdUnitId("RECOVERED_BANNER_AD_UNIT_ID");
        this.adContainer.addView(this.adView);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Converts the screen width to dp for the adaptive banner. For example, 1080 px at density
        // 2.75 gives 392.7, which is truncated to 392.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        AdSize adSize = AdSize.forWidth(this, adWidth);
        this.adView.setAdSize(adSize);
        this.adView.loadAd(new AdRequest(new AdRequest.AdRequestBuilder()));
        if (Global.foundCount > 50) {
            AdRequest.AdRequestBuilder builder2 = new AdRequest.AdRequestBuilder();
            InterstitialAd.load(this, "RECOVERED_INTERSTITIAL_AD_UNIT_ID", new AdRequest(builder2), new ImagesRecoveredCallback(this));
        }
        // The preferences file is named after the package and is private to the app. The editor is
        // kept for the rating callbacks to write is_rating.
        this.preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        this.editor = this.preferences.edit();
        this.editor.putString("test", "null").apply();
        // Being static, this flag would otherwise carry over between instances. Resetting it lets
        // each new instance prompt once if is_rating is still false.
        ratingPromptShown = false;
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        this.adapter = new TitledImagesAdapter(this, Global.recoveredItems, new FullScreenOpener(this));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this);
        // c returns 1 for positions whose adapter view type is 2 and returns 2 for every other
        // type. It asks the adapter field, so the adapter must be created before the grid lays
        // out.
        gridLayoutManager.M = new GridLayoutManager.c_2() {
            @Override
            public final int c(int position) {
                return ImagesRecovered.this.adapter.getItemViewType(position) != 2 ? 2 : 1;
            }
        };
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public final void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.adView != null) {
            this.adView.pause();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // This uses the same threshold as onBackPressed. Returning to this screen after it was
        // stopped shows the loaded interstitial again when more than 50 items were found.
        if (Global.foundCount <= 50 || this.interstitialAd == null) {
            return;
        }
        this.interstitialAd.show(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any exception from the preference read, the dialog or the banner resume is swallowed. If
        // showRatingPrompt throws, ratingPromptShown stays false, adView.resume is skipped for
        // this call, and the prompt is tried again on the next resume.
        try {
            if (!ratingPromptShown) {
                if (!this.preferences.getBoolean("is_rating", false)) {
                    showRatingPrompt();
                }
                ratingPromptShown = true;
            }
            if (this.adView != null) {
                this.adView.resume();
            }
        } catch (Exception unused) {
        }
    }

    public final void showRatingPrompt() {
        // The dialog data starts from its defaults. Each text is then set only after a non-null
        // and non-empty check, so a blank string resource fails the argument check and nothing is
        // shown.
        RatingDialogData data = new RatingDialogData(0, 0, 0, 0, 0, 0, null, null, null, null, null, null, null, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, null, null, 67108863, null);
        String string = getString(R.string.s1);
        Intrinsics.checkNotNullParameter(string, "positiveButtonText");
        Preconditions.checkArgument(!TextUtils.isEmpty(string), "text cannot be empty");
        data.positiveButtonText.setText(string);
        String string2 = getString(R.string.s2);
        Intrinsics.checkNotNullParameter(string2, "negativeButtonText");
        Preconditions.checkArgument(!TextUtils.isEmpty(string2), "text cannot be empty");
        data.negativeButtonText.setText(string2);
        String string3 = getString(R.string.s3);
        Intrinsics.checkNotNullParameter(string3, "neutralButtonText");
        Preconditions.checkArgument(!TextUtils.isEmpty(string3), "text cannot be empty");
        data.neutralButtonText.setText(string3);
        // Five note descriptions, inside the allowed range of one to six entries.
        List asList = Arrays.asList(getString(R.string.s4), getString(R.string.s5), getString(R.string.s6), getString(R.string.s7), getString(R.string.s8));
        Intrinsics.checkNotNullParameter(asList, "noteDescriptions");
        Preconditions.checkNotNull(asList, "list cannot be null");
        Preconditions.checkArgument(!asList.isEmpty(), "list cannot be empty");
        Preconditions.checkArgument(asList.size() <= 6, "size of the list can be maximally 6");
        data.noteDescriptions = new ArrayList<>(asList);
        // A default rating of 5 passes only if the data's default numberOfStars is at least 5. The
        // threshold is fixed at 3.
        Preconditions.checkArgument(5 <= data.numberOfStars, "default rating value should be between 0 and " + data.numberOfStars);
        data.defaultRating = 5;
        Preconditions.checkArgument(true, "threshold value should be more than 0");
        data.threshold = 3;
        String string4 = getString(R.string.s9);
        Intrinsics.checkNotNullParameter(string4, "title");
        Preconditions.checkArgument(!TextUtils.isEmpty(string4), "title cannot be empty");
        data.title.setText(string4);
        String string5 = getString(R.string.s10);
        Intrinsics.checkNotNullParameter(string5, "content");
        Preconditions.checkArgument(!TextUtils.isEmpty(string5), "description cannot be empty");
        data.description.setText(string5);
        data.commentInputEnabled = true;
        data.starColor = R.color.yellow;
        data.noteDescriptionTextColor = R.color.graylight;
        data.titleTextColor = R.color.black;
        data.descriptionTextColor = R.color.graydark;
        String string6 = getString(R.string.s11);
        Intrinsics.checkNotNullParameter(string6, "hint");
        Preconditions.checkArgument(!TextUtils.isEmpty(string6), "hint cannot be empty");
        data.hint.setText(string6);
        data.hintTextColor = R.color.graylight;
        data.commentTextColor = R.color.black;
        data.commentBackgroundColor = R.color.white;
        data.windowBackground = R.color.white;
        data.canceledOnTouchOutside = Boolean.FALSE;
        data.cancelable = Boolean.FALSE;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "activity.applicationContext");
        Objects.requireNonNull(RatingDialogFragment.Companion);
        RatingDialogFragment dialog = new RatingDialogFragment();
        Bundle bundle = new Bundle();
        // The whole data object reaches the fragment as a serializable argument under the key
        // data.
        bundle.putSerializable("data", data);
        dialog.d0(bundle);
        a0_2 fragmentManager = s();
        dialog.y0 = false;
        dialog.z0 = true;
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.f(0, dialog, "", 1);
        transaction.e(false);
    }
}
