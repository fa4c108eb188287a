/*
 * Sets a ByteBuffer's position to zero; its limit stays as it was.
 */
package utils;

import java.nio.ByteBuffer;

public final class Buffers {
    public static void rewind(ByteBuffer buffer) {
        buffer.position(0);
    }
}
