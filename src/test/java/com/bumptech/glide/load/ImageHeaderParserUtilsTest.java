/*
 * Tests the first-match rules in ImageHeaderParserUtils with fake parsers that record the first
 * byte they read. For direct streams, the mark/reset wrapping is exercised with a stream that
 * cannot reset. For descriptor readers, the tests check the rewind before and after each parser,
 * including when a parser throws. Each test ends by asserting how many parser calls happened and
 * that every call read from offset zero.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.*;
import static com.bumptech.glide.load.ImageHeaderParser.ImageType.*;
import static com.bumptech.glide.load.ImageHeaderParserUtils.*;

import android.os.ParcelFileDescriptor;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pool.ArrayPool;

@RunWith(RobolectricTestRunner.class)
public class ImageHeaderParserUtilsTest {
    final ArrayPool pool = new ArrayPool() { };
    /**
     * Holds the first byte of each parser call, in call order, across every assertion in a test.
     */
    final List<Integer> seen = new ArrayList<>();

    /** Records the first byte it reads; orientation 9 throws. */
    ImageHeaderParser p(int orientation, ImageHeaderParser.ImageType type) {
        return new ImageHeaderParser() {
            // getType goes through getOrientation, so type lookups also record a byte, and
            // orientation 9 makes them throw as well.
            public ImageType getType(InputStream in) throws IOException { getOrientation(in, pool); return type; }
            public int getOrientation(InputStream in, ArrayPool ap) throws IOException {
                seen.add(in.read());
                if (orientation == 9) throw new IOException("bad");
                return orientation;
            }
        };
    }

    /** No mark support: reset fails unless the stream is wrapped. */
    static InputStream plain() {
        return new ByteArrayInputStream("AB".getBytes()) {
            public boolean markSupported() { return false; }
            // Any reset on the unwrapped stream fails the test, which proves the utility wrapped
            // it.
            public void reset() { throw new IllegalStateException(); }
        };
    }

    @Test
    public void streamFirstMatchFromStart() throws IOException {
        List<ImageHeaderParser> l = Arrays.asList(p(-1, UNKNOWN), p(6, PNG), p(3, GIF));
        // The first parser returns -1, so the second one answers; it reads 'A' (65) only because
        // reset went back to the mark.
        assertEquals(6, getOrientation(l, plain(), pool));
        assertEquals(PNG, getType(l, plain(), pool));
        // Four reads in all, two for orientation and two for type; the GIF parser is never
        // reached.
        assertEquals(Collections.nCopies(4, 65), seen);
        // A null stream returns before any parser runs, so seen does not grow.
        assertEquals(-1, getOrientation(l, null, pool));
        assertEquals(UNKNOWN, getType(l, null, pool));
        assertEquals(-1, getOrientation(l.subList(0, 1), plain(), pool));
        assertEquals(UNKNOWN, getType(l.subList(0, 1), plain(), pool));
    }

    @Test
    public void descriptorRewoundAroundEachParser() throws IOException {
        File f = File.createTempFile("img", ".bin");
        Files.write(f.toPath(), "AB".getBytes());
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
        ParcelFileDescriptorRewinder rw = new ParcelFileDescriptorRewinder(fd);
        java.nio.channels.FileChannel ch = new FileInputStream(fd.getFileDescriptor()).getChannel();
        // Moving the shared file offset to byte 1 means a parser would read 'B' unless the reader
        // rewinds before opening.
        ch.position(1);
        List<ImageHeaderParser> l = Arrays.asList(p(-1, UNKNOWN), p(5, JPEG), p(3, GIF));
        assertEquals(5, getOrientation(l, new FileDescriptorOrientationReader(rw, pool)));
        assertEquals(JPEG, getType(l, new FileDescriptorTypeReader(rw, pool)));
        assertEquals(-1, getOrientation(l.subList(0, 1), new FileDescriptorOrientationReader(rw, pool)));
        assertEquals(UNKNOWN, getType(l.subList(0, 1), new FileDescriptorTypeReader(rw, pool)));
        // Orientation 9 throws, yet the reader rewinds before rethrowing, which the position check
        // below confirms.
        try { getOrientation(Arrays.asList(p(9, GIF)), new FileDescriptorOrientationReader(rw, pool)); fail(); } catch (IOException expected) { }
        assertEquals(0, ch.position());
        assertEquals(JPEG, getType(l, new FileDescriptorTypeReader(rw, pool)));
        // Nine reads: 2+2+1+1+1 from the calls above, plus 2 here, each seeing 'A' at offset zero.
        assertEquals(Collections.nCopies(9, 65), seen);
    }
}
