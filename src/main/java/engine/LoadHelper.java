/*
 * Carries the CacheStrategy that a load's callers choose.
 */
package engine;

public class LoadHelper {
    public CacheStrategy cacheStrategy;
}
