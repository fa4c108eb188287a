/*
 * Gets an orientation from its own source, using the given parser.
 */
package loading;

import java.io.IOException;

public interface OrientationSource {
    int readOrientation(HeaderParser parser) throws IOException;
}
