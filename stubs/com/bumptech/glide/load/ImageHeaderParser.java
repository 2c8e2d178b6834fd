// Stand-in for Glide's image header parser interface; parsers are handed in by the caller.
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;

import pool.ArrayPool;

public interface ImageHeaderParser {

    enum ImageType {
        GIF, JPEG, PNG, WEBP, UNKNOWN
    }

    ImageType getType(InputStream inputStream) throws IOException;

    int getOrientation(InputStream inputStream, ArrayPool arrayPool) throws IOException;
}
