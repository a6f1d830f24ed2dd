package app.stream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * <p>FilterInputStream that protects against truncated data and counts the number of read bytes.
 */
public final class CountingInputStream extends FilterInputStream {

    /** Expected number of bytes in this stream */
    public final long expectedLength;
    public int bytesRead;

    /**
     * <p>Creates new instance of Counting Input Stream.
     *
     * @param inputStream input stream to wrap
     * @param length expected length of source stream
     */
    public CountingInputStream(final InputStream inputStream, final long length) {
        super(inputStream);
        expectedLength = length;
    }

    // Adds the number of bytes a read returned; at end of stream, fails if fewer bytes than
    // expected arrived.
    public final int countBytes(int readResult) throws IOException {
        // A negative result marks end of stream and is never added, so -1 cannot lower bytesRead.
        if (readResult < 0) {
            final long expectedBytesLeft = expectedLength - bytesRead;
            // Only an early end throws; reaching or passing expectedLength ends normally. For
            // example, expected 100 and read 60 fails with "expected: 100, but read: 60".
            if (expectedBytesLeft > 0) {
                throw new IOException("Failed to read all expected data, expected: " + expectedLength + ", but read: " + bytesRead);
            }
        } else {
            bytesRead += readResult;
        }
        return readResult;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports at least the bytes still expected, even when the wrapped stream has nothing
        // buffered.
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        final int readResult = super.read();
        // The result is the byte's value, not a count: one byte read counts as 1.
        countBytes(readResult < 0 ? readResult : 1);
        return readResult;
    }

    @Override
    public int read(byte[] bytes) throws IOException {
        // Goes through the three-argument read so each byte is counted once.
        return read(bytes, 0, bytes.length);
    }

    @Override
    public synchronized int read(byte[] bytes, int off, int len) throws IOException {
        final int readResult = super.read(bytes, off, len);
        return countBytes(readResult);
    }
}
