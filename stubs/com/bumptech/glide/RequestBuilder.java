// Stand-in for Glide's request builder: into() sets the ImageView from the uri at once.
package com.bumptech.glide;

import android.net.Uri;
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
        view.setImageURI(uri);
    }
}
