/*
 * Lays out ImageItems in one list. An item whose getTitleParent() is the exact text "null" becomes
 * an image row (type 2), and any other item becomes a title row (type 1) showing that title. Both
 * row kinds share TitledImageViewHolder. Image rows load their file path through Glide with a 300
 * ms cross-fade and get an ImageClickHandler. Because readOnly is fixed to true, those taps notify
 * the listener without changing any checked state.
 */
package recovery.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrerio.recovery_video.R;

import model.ImageItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Image list grouped under title rows; an item whose title parent is "null" is shown as an image.
 */
public final class TitledImagesAdapter extends RecyclerView.Adapter {
    /**
     * Always true from the constructor. ImageClickHandler reads it to skip toggling.
     */
    public final boolean readOnly;
    public final Context context;
    public final ArrayList<ImageItem> items;
    /**
     * ImageClickHandler reads this field at click time, so replacing it also affects rows already
     * bound.
     */
    public ImageClickListener clickListener;

    /**
     * The raw ArrayList is stored by reference and shared with the caller, not copied.
     */
    public TitledImagesAdapter(Context context, ArrayList items, ImageClickListener listener) {
        this.context = context;
        this.items = items;
        readOnly = true;
        clickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TitledImageViewHolder viewHolder = (TitledImageViewHolder) holder;
        // Retrieve the data for that position
        final ImageItem item = items.get(position);
        // Title rows set only their text. The image, check mark and click listener are left
        // untouched.
        if (getItemViewType(position) == 1) {
            viewHolder.title.setText(item.getTitleParent());
        } else {

            File imgFile = new File(item.getImage());
            com.bumptech.glide.RequestManager req = com.bumptech.glide.Glide.with(context);
            req.as(Drawable.class).load(Uri.fromFile(imgFile))
                    .transition(new transitions.FadeTransitionOptions().transition(new crossfade.CrossFadeFactory(300)))
                    .into(viewHolder.image);
            // Checked state is reapplied on every bind because recycled holders keep the previous
            // row's visibility.
            if (!item.getChecked()) {
                 viewHolder.check.setVisibility(View.INVISIBLE);
            } else {
                 viewHolder.check.setVisibility(View.VISIBLE);
            }

            // A fresh ImageClickHandler on each bind ties the click to this row's item and holder,
            // replacing any earlier handler.
            viewHolder.image.setOnClickListener(new ImageClickHandler(this, item, viewHolder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Type 2 inflates the image layout and every other type the title layout, mirroring
        // getItemViewType.
        if (viewType == 2) {
            v = LayoutInflater.from(context).inflate(R.layout.list_images, parent, false);
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.list_title, parent, false);
        }
        // create a new view with the specified layout for that viewType
        RecyclerView.ViewHolder holder = new TitledImageViewHolder(v);

        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact text "null" marks an image row, so "Camera" gives a title row. A null
        // getTitleParent() throws NullPointerException here.
        if (items.get(position).getTitleParent().equals("null")) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * One holder type serves both layouts. findViewById returns null for any id that the inflated
     * layout lacks, so only the fields matching that layout are set.
     */
    public static final class TitledImageViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView image;
        public final ImageView check;

        public TitledImageViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.mytitle);
            image = itemView.findViewById(R.id.image);
            check = itemView.findViewById(R.id.bt_check);

        }
    }
}
