/*
 * A key that writes its identifying bytes into a digest.
 */
package loading;

import java.security.MessageDigest;

public interface CacheKey {
    void updateDigest(MessageDigest digest);
}
