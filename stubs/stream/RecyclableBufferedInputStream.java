// Stand-in for Glide's pooled buffered stream: a buffered stream with mark and reset.
package stream;

import java.io.BufferedInputStream;
import java.io.InputStream;

import pool.ArrayPool;

public final class RecyclableBufferedInputStream extends BufferedInputStream {

    public RecyclableBufferedInputStream(InputStream in, ArrayPool arrayPool) {
        super(in);
    }
}
