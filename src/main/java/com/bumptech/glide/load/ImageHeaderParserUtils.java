package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import pool.ArrayPool;
import stream.RecyclableBufferedInputStream;

public final class ImageHeaderParserUtils {

    public interface OrientationReader {
    }

    public interface TypeReader {
    }

    /**
     * Returns the first orientation other than -1, trying parsers in list order. A null stream, an
     * empty list or no match gives -1.
     */
    public static int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        int i;
        if (inputStream == null) {
            return -1;
        }
        // Parsers depend on mark and reset, so a stream without them is wrapped in a pooled
        // buffer.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Mark up to 5 MB so every parser can read from the start.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            ImageHeaderParser imageHeaderParser = list.get(i2);
            try {
                i = imageHeaderParser.getOrientation(inputStream, arrayPool);
            } finally {
                // Reset runs in finally, so the next parser starts at the mark even when one
                // throws. Reset can fail if a parser read past the 5242880-byte mark limit.
                inputStream.reset();
            }
            if (i != -1) {
                return i;
            }
        }
        return -1;
    }

    /**
     * This uses the same first-match rule, with each attempt made through the reader. The reader
     * is cast to FileDescriptorOrientationReader, so any other OrientationReader fails with
     * ClassCastException.
     */
    public static int getOrientation(List<ImageHeaderParser> list, OrientationReader orientationReader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int orientation = ((FileDescriptorOrientationReader) orientationReader).getOrientation(list.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Returns the first type other than UNKNOWN, in list order. A null stream, an empty list or no
     * match gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        ImageHeaderParser.ImageType imageType;
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Mark up to 5 MB so every parser can read from the start.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                imageType = imageHeaderParser.getType(inputStream);
            } finally {
                inputStream.reset();
            }
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * This uses the same first-match rule through the reader. The cast means only
     * FileDescriptorTypeReader is accepted.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, TypeReader typeReader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType imageType = ((FileDescriptorTypeReader) typeReader).getType(list.get(i));
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
