/*
 * Binds a mixed list in which NativeAdData entries become ad rows (view type 1) and every other
 * entry is cast to ImageItem (view type 0). getItemViewType drives onCreateViewHolder, which
 * inflates list_images or ad_unified_list. It also drives onBindViewHolder, which either loads the
 * image file through Glide with a 300 ms cross-fade or fills the ad's asset views. The list and
 * the listener are held by reference, so the owner must call RecyclerView's notify methods after
 * changing the list.
 */
package recovery.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrerio.recovery_video.Global;
import com.zalrerio.recovery_video.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import adinternal.ImageAsset;
import model.ImageItem;
import nativead.NativeAdData;

import java.io.File;
import java.util.List;

/**
 * Grid of recovered images mixed with native ads. Tapping an image toggles its checked state
 * (counted in {@link Global#selectedCount}) and notifies the click listener.
 */
public final class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed to false by the constructor, so image taps in this adapter always toggle the checked
     * state.
     */
    public final boolean readOnly;
    public final Context context;
    /**
     * Entries must be either NativeAdData or ImageItem. Anything else fails the ImageItem cast in
     * onBindViewHolder.
     */
    public final List<Object> items;
    /**
     * Not final, so it can be replaced after construction. The click handlers read it at click
     * time, so a replacement also applies to rows already bound.
     */
    public ImageClickListener clickListener;

    /**
     * The raw List is stored without copying, so the caller and the adapter share the same
     * entries.
     */
    public ImagesAdapter(Context context, List items, ImageClickListener listener) {
        this.context = context;
        this.items = items;
        readOnly = false;
        clickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Ad rows are recognised by type alone. Every other entry, image or not, reports type 0.
        if (items.get(position) instanceof NativeAdData) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) != 1) {
            final ImageViewHolder viewHolder = (ImageViewHolder) holder;
            // Retrieve the data for that position
            final ImageItem item = (ImageItem) items.get(position);

            // getImage() is treated as a local file path, which Glide loads as a file URI and
            // fades in over 300 ms.
            File imgFile = new File(item.getImage());
            com.bumptech.glide.RequestManager req = com.bumptech.glide.Glide.with(context);
            req.as(Drawable.class).load(Uri.fromFile(imgFile))
                    .transition(new transitions.FadeTransitionOptions().transition(new crossfade.CrossFadeFactory(300)))
                    .into(viewHolder.image);
            // The check mark is set on every bind because recycled holders would otherwise keep
            // the previous item's visibility.
            if (!item.getChecked()) {
                viewHolder.check.setVisibility(View.INVISIBLE);
            } else {
                 viewHolder.check.setVisibility(View.VISIBLE);
            }

            // A new listener is created on each bind and captures this row's item and holder. It
            // replaces the listener left from the holder's previous item.
            viewHolder.image.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping a checked item unchecks it and lowers Global.selectedCount
                            // by one. Tapping an unchecked item does the reverse, so with two
                            // images checked, tapping a third makes the count 3.
                            if (!readOnly) {
                                if (item.getChecked()) {
                                    item.setChecked(false);
                                    Global.selectedCount--;
                                    viewHolder.check.setVisibility(View.INVISIBLE);
                                } else {
                                    item.setChecked(true);
                                    Global.selectedCount++;
                                    viewHolder.check.setVisibility(View.VISIBLE);
                                }
                            }
                            clickListener.onImageClick(item);

                        }
                    });
        } else {
                // Fills each asset view registered by NativeAdViewHolder. Headline, body and call
                // to action are always set, while each optional asset is hidden when the ad lacks
                // it.
                NativeAdData mNativeAd = (NativeAdData) items.get(position);
                NativeAdViewHolder mNativeAdViewHolder = (NativeAdViewHolder) holder;
                NativeAdView adView = mNativeAdViewHolder.adView;
                ((TextView)adView.getHeadlineView()).setText(mNativeAd.getHeadline());
                ((TextView)adView.getBodyView()).setText(mNativeAd.getBody());
                ((Button)adView.getCallToActionView()).setText(mNativeAd.getCallToAction());
                // A present icon must be an ImageAsset, because its drawable is read through that
                // cast.
                NativeAdData.AdImage icon = mNativeAd.getIcon();
                // INVISIBLE rather than GONE keeps the layout's space for a missing asset, so the
                // ad row keeps a stable shape.
                if (icon == null) {
                  adView.getIconView().setVisibility(View.INVISIBLE);
                } else {
                  ((ImageView)adView.getIconView()).setImageDrawable(((ImageAsset) icon).drawable);
                  adView.getIconView().setVisibility(View.VISIBLE);
                }
                if (mNativeAd.getPrice() == null) {
                  adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                  adView.getPriceView().setVisibility(View.VISIBLE);
                  ((TextView)adView.getPriceView()).setText(mNativeAd.getPrice());
                }
                if (mNativeAd.getStore() == null) {
                  adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                  adView.getStoreView().setVisibility(View.VISIBLE);
                  ((TextView)adView.getStoreView()).setText(mNativeAd.getStore());
                }
                // The numeric rating is narrowed to float for the RatingBar.
                if (mNativeAd.getStarRating() == null) {
                  adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                  ((RatingBar)adView.getStarRatingView())
                      .setRating(mNativeAd.getStarRating().floatValue());
                  adView.getStarRatingView().setVisibility(View.VISIBLE);
                }
                if (mNativeAd.getAdvertiser() == null) {
                  adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                  ((TextView)adView.getAdvertiserView()).setText(mNativeAd.getAdvertiser());
                  adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }
                // The ad is registered with its view only after every asset view has been filled.
                adView.setNativeAd(mNativeAd);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than 1 gets the image layout, which matches the 0 returned by
        // getItemViewType.
        if (viewType != 1) {

            // Inflate the custom layout
            View v = LayoutInflater.from(context).inflate(R.layout.list_images, parent, false);
            // Return a new holder instance
            viewHolder = new ImageViewHolder(v);
            return viewHolder;

        } else {

            // The ad layout is inflated with the parent's context, while image rows use the
            // adapter's stored context.
            View unifiedNativeLayoutView =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.ad_unified_list, parent, false);
            viewHolder = new NativeAdViewHolder(unifiedNativeLayoutView);
            return viewHolder;
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the image and check-mark views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView check;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            check = itemView.findViewById(R.id.bt_check);
        }
    }
}
