/*
 * Unit tests of CountingInputStream and MultiClassKey. CountingInputStream wraps a stream and is
 * given the length it should deliver. Its tests check bytesRead after single-byte and array reads,
 * that end-of-stream at or past the expected length returns -1, and that a short stream throws
 * IOException at its end. The key test checks equality and hashing inside a HashMap.
 */
package core;

import app.stream.CountingInputStream;
import app.stream.MultiClassKey;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class StreamTest {
    // Each byte counts once, whichever read reads it, and reaching the expected length ends normally.
    @Test
    public void countsEachByteOnce() throws IOException {
        CountingInputStream single = new CountingInputStream(new ByteArrayInputStream(new byte[]{(byte) 200}), 1);
        // The byte (byte) 200 is stored as -56 but read() returns it unsigned, as 200.
        assertEquals(200, single.read());
        assertEquals(1, single.bytesRead);
        assertEquals(-1, single.read());

        // Six bytes behind an expected length of five, so reading past the expected length must
        // still work.
        CountingInputStream stream = new CountingInputStream(new ByteArrayInputStream(new byte[6]), 5);
        assertEquals(4, stream.read(new byte[4]));
        // An offset read of length 1 adds only the one byte it read, bringing the count to 4 + 1 =
        // 5.
        assertEquals(1, stream.read(new byte[4], 1, 1));
        assertEquals(5, stream.bytesRead);
        // The sixth byte reads normally and is counted; end-of-stream then gives -1 without error
        // because at least the expected length was read.
        stream.read();
        assertEquals(-1, stream.read(new byte[4]));
        assertEquals(6, stream.bytesRead);
    }

    // A stream that ends before the expected length fails at its end, by either read.
    @Test
    public void truncatedStreamFails() throws IOException {
        CountingInputStream bytes = new CountingInputStream(new ByteArrayInputStream(new byte[3]), 4);
        // Reports 4 although only three bytes exist behind it.
        assertEquals(4, bytes.available());
        assertEquals(3, bytes.read(new byte[8]));
        try {
            // End-of-stream after 3 of 4 bytes throws instead of returning -1.
            bytes.read(new byte[8]);
            fail("truncated stream ended normally");
        } catch (IOException e) {
            assertEquals("Failed to read all expected data, expected: 4, but read: 3", e.getMessage());
        }
        CountingInputStream single = new CountingInputStream(new ByteArrayInputStream(new byte[]{7}), 2);
        assertEquals(7, single.read());
        try {
            // The single-byte read fails the same way, and the failed read adds nothing to
            // bytesRead.
            single.read();
            fail("truncated stream ended normally");
        } catch (IOException expected) {
            assertEquals(1, single.bytesRead);
        }
    }

    // (A, B) finds its own entry only; (B, A) and a subclass key are other keys.
    @Test
    public void multiClassKeyIsOrdered() {
        Map<MultiClassKey, String> map = new HashMap<>();
        map.put(new MultiClassKey(String.class, Integer.class), "string-int");
        assertEquals("string-int", map.get(new MultiClassKey(String.class, Integer.class)));
        // Reversing the order of the classes gives a different key.
        assertNull(map.get(new MultiClassKey(Integer.class, String.class)));
        MultiClassKey key = new MultiClassKey(String.class, Integer.class);
        assertEquals(key.hashCode(), new MultiClassKey(String.class, Integer.class).hashCode());
        // An anonymous subclass with the same classes is not equal, so equality also depends on
        // the concrete key class.
        assertFalse(key.equals(new MultiClassKey(String.class, Integer.class) {
        }));
        assertFalse(key.equals(null));
        assertTrue(key.equals(key));
    }
}
