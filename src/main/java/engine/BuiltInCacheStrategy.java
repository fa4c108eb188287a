/*
 * A CacheStrategy with an integer mode; FetchTest uses modes 0, 1 and 2.
 */
package engine;

public class BuiltInCacheStrategy implements CacheStrategy {
    public final int mode;

    public BuiltInCacheStrategy(int mode) {
        this.mode = mode;
    }
}
