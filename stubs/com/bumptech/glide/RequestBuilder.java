// Stand-in for Glide's request builder: into() shows a frame of the video file at once.
package com.bumptech.glide;

import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import transitions.FadeTransitionOptions;

public final class RequestBuilder<T> {
    public Uri uri;

    public RequestBuilder<T> load(Uri uri) {
        this.uri = uri;
        return this;
    }

    public RequestBuilder<T> transition(FadeTransitionOptions options) {
        return this;
    }

    public void into(ImageView view) {
        view.setImageBitmap(ThumbnailUtils.createVideoThumbnail(uri.getPath(), MediaStore.Images.Thumbnails.MINI_KIND));
    }
}
