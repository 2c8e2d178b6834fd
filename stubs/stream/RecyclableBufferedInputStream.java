// Stand-in for Glide's pooled buffered stream: a buffered stream with mark and reset.
package stream;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import pool.ArrayPool;

public final class RecyclableBufferedInputStream extends BufferedInputStream {

    public RecyclableBufferedInputStream(InputStream in, ArrayPool arrayPool) {
        super(in);
    }

    /**
     * Releases the buffer and leaves the wrapped stream to its owner: on this host, closing a
     * stream made over a file descriptor would close the caller's descriptor.
     */
    @Override
    public void close() throws IOException {
        buf = null;
    }
}
