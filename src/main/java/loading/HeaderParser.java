/*
 * Reads an image orientation from a buffer or a stream, using the recycler for temporary arrays;
 * either method may throw IOException.
 */
package loading;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pooling.ArrayRecycler;

public interface HeaderParser {
    int bufferOrientation(ByteBuffer buffer, ArrayRecycler recycler) throws IOException;

    int streamOrientation(InputStream stream, ArrayRecycler recycler) throws IOException;
}
