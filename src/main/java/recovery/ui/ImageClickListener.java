/*
 * Callback that both image adapters call with the tapped item, after any checked-state change.
 */
package recovery.ui;

import model.ImageItem;

public interface ImageClickListener {
  void onImageClick(ImageItem item);
}
