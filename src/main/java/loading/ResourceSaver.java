/*
 * Writes a resource to a file and reports the encode strategy.
 */
package loading;

import java.io.File;

public interface ResourceSaver {
    boolean encode(Object resource, File file, LoadOptions options);

    int getEncodeStrategy(LoadOptions options);
}
