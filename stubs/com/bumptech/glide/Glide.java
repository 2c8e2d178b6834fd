// Stand-in for Glide, the image loading library: loads a uri into an ImageView.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
