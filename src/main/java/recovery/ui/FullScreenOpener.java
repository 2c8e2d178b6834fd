/*
 * When an item is clicked, starts the PlayFullScreen activity from the ImagesRecovered host. The
 * item's image path goes in the "url_video" extra and true goes in "local".
 */
package recovery.ui;

import android.content.Intent;

import com.zalrerio.recovery_video.ImagesRecovered;
import com.zalrerio.recovery_video.PlayFullScreen;

import model.ImageItem;

import java.util.Objects;

/**
 * Opens a clicked recovered item in the full-screen player.
 */
public final class FullScreenOpener implements ImageClickListener {
    public final ImagesRecovered activity;

    public FullScreenOpener(ImagesRecovered activity) {
        this.activity = activity;
    }

    @Override
    public void onImageClick(ImageItem item) {
        ImagesRecovered host = activity;
        // Fails with NullPointerException before any intent is built if the listener was created
        // without a host.
        Objects.requireNonNull(host);
        host.startActivity(new Intent(host, PlayFullScreen.class)
                .putExtra("url_video", item.getImage())
                .putExtra("local", true));
    }
}
