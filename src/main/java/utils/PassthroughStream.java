/*
 * Lets other code see after the fact that a read failed: the field holds the newest read exception
 * and stays set even when later reads succeed.
 */
package utils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Records the IOException of a read before rethrowing it.
public class PassthroughStream extends FilterInputStream {
    /**
     * Volatile, so a value written by the reading thread is visible to other threads.
     */
    public volatile IOException exception;

    public PassthroughStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        try {
            return super.read();
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    /**
     * FilterInputStream.read(byte[]) calls this method, so array reads of any form are recorded
     * too.
     */
    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return super.read(buffer, offset, length);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }
}
