/*
 * Tests LineReader over a stream that returns one preset chunk per bulk read, so line ends,
 * multibyte characters and long lines can be placed across refill boundaries. The tests also pin
 * the close, read-after-close and charset rules.
 */
package app.io;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import org.junit.Test;

public class LineReaderTest {
    /**
     * JUnit creates a new instance for each test method, so this count starts at zero in every
     * test.
     */
    int closes;

    /** Hands out one chunk per read. */
    InputStream chunks(String... parts) {
        ArrayDeque<byte[]> q = new ArrayDeque<>();
        for (String p : parts) q.add(p.getBytes(StandardCharsets.UTF_8));
        return new InputStream() {
            // Single-byte reads throw, so these tests pass only if LineReader reads in bulk.
            public int read() { throw new UnsupportedOperationException(); }
            public int read(byte[] b, int off, int len) {
                if (q.isEmpty()) return -1;
                byte[] c = q.poll();
                // The whole chunk is copied regardless of len, so no chunk may be larger than the
                // space the reader asks for.
                System.arraycopy(c, 0, b, off, c.length);
                return c.length;
            }
            public void close() { closes++; }
        };
    }

    @Test
    public void readsLinesAcrossRefills() throws IOException {
        String x = "x".repeat(8192);
        // "de\r" and "\nf\n" arrive in separate reads but must still end a single line, and x
        // needs a refill before "yz\n" completes it.
        LineReader r = new LineReader(chunks("ab\r\né\n\n\r\nde\r", "\nf\n", x, "yz\n", "\n", "g"), Charsets.UTF_8);
        for (String s : new String[] {"ab", "é", "", "", "de", "f", x + "yz", ""}) assertEquals(s, r.readLine());
        // The trailing "g" has no line end, so it is never returned and the next call reaches end
        // of stream.
        try { r.readLine(); fail(); } catch (EOFException expected) { }
    }

    @Test
    public void closeAndCharsetErrors() throws IOException {
        LineReader r = new LineReader(chunks("a\n"), Charsets.UTF_8);
        r.close();
        // A second close must not reach the stream again.
        r.close();
        assertEquals(1, closes);
        // A read after close fails with IOException itself, not a subclass such as EOFException.
        try { r.readLine(); fail(); } catch (IOException e) { assertEquals(IOException.class, e.getClass()); }
        // ISO-8859-1 is rejected when the reader is built.
        try { new LineReader(chunks(), StandardCharsets.ISO_8859_1); fail(); } catch (IllegalArgumentException expected) { }
    }
}
