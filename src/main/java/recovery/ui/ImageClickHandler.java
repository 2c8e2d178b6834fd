/*
 * TitledImagesAdapter creates one of these for each bound image row. On click it keeps the item's
 * checked flag, Global.selectedCount and the row's check mark in step, then forwards the item to
 * the adapter's current listener.
 */
package recovery.ui;

import android.view.View;

import com.zalrerio.recovery_video.Global;

import model.ImageItem;

/** Toggles an image's checked state unless the adapter is read-only, then notifies its listener. */
public final class ImageClickHandler implements View.OnClickListener {
    public final TitledImagesAdapter adapter;
    public final ImageItem image;
    public final TitledImagesAdapter.TitledImageViewHolder holder;

    public ImageClickHandler(
            TitledImagesAdapter adapter,
            ImageItem image,
            TitledImagesAdapter.TitledImageViewHolder holder) {
        this.adapter = adapter;
        this.image = image;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // TitledImagesAdapter sets readOnly to true in its constructor, so clicks from its rows
        // skip the toggle and only reach the listener.
        if (!adapter.readOnly) {
            if (image.getChecked()) {
                image.setChecked(false);
                Global.selectedCount--;
                holder.check.setVisibility(View.INVISIBLE);
            } else {
                image.setChecked(true);
                Global.selectedCount++;
                holder.check.setVisibility(View.VISIBLE);
            }
        }
        // Called on every click, toggled or not, and after any toggle, so the listener sees the
        // new checked state.
        adapter.clickListener.onImageClick(image);
    }
}
