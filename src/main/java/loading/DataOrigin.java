/*
 * Where fetched data came from: disk cache, memory cache or remote.
 */
package loading;

public enum DataOrigin {
    DATA_DISK_CACHE,
    MEMORY_CACHE,
    REMOTE
}
