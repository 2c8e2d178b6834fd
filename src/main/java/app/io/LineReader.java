/*
 * Reads lines of UTF-8 text ending in LF or CR LF from an InputStream, using an 8 KiB byte buffer.
 * readLine scans the window buffer[pos, end) for a newline. If none is found, it copies the
 * leftover bytes into a growable stream and refills until a newline appears. fillBuffer replaces
 * the window and throws EOFException at end of stream, so bytes after the last newline are never
 * returned. readLine and close both lock on the stream, and once close nulls the buffer, readLine
 * throws IOException.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public final InputStream stream;
    public final Charset charset;
    public byte[] buffer;
    public int pos;
    public int end;

    public LineReader(InputStream stream, Charset charset) {
        java.util.Objects.requireNonNull(charset);
        // Any charset other than Charsets.UTF_8 is rejected. Scanning single bytes for '\n' and
        // '\r' relies on an encoding where those bytes never occur inside a multi-byte character.
        if (!charset.equals(Charsets.UTF_8)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = stream;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    public String readLine() throws IOException {
        synchronized (stream) {
            if (buffer == null)
                throw new IOException("LineReader is closed");
            // An empty window, including the starting state where pos and end are both 0, is
            // refilled first. That refill throws EOFException once the stream is exhausted.
            if (pos >= end) {
                fillBuffer();
            }
            for (int i = pos; i != end; ++i) {
                if (buffer[i] == '\n') {
                    // A '\r' just before the '\n' is dropped, so "ab\r\n" yields "ab". The i !=
                    // pos test stops a line that is only "\n" from looking at a byte before pos.
                    int lineEnd = (i != pos && buffer[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buffer, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Only reached when the window holds no newline. Capacity is the leftover byte count
            // plus 80 spare. toString strips one trailing '\r', which also covers a "\r\n" split
            // across two refills.
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                @Override
                public String toString() {
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };

            while (true) {
                out.write(buffer, pos, end - pos);
                // Setting end to -1 before refilling matters if fillBuffer throws. pos >= end then
                // stays true, so the next readLine refills instead of rescanning bytes already
                // copied into out.
                end = -1;
                fillBuffer();
                for (int i = pos; i != end; ++i) {
                    if (buffer[i] == '\n') {
                        if (i != pos) {
                            out.write(buffer, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (stream) {
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }

    /**
     * Reads up to one buffer's length and resets the window to [0, result). A read of 0 bytes
     * gives an empty window, which readLine's loops pass over and refill. readLine calls this
     * while holding the stream lock.
     */
    public void fillBuffer() throws IOException {
        int result = stream.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = result;
    }
}
