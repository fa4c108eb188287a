package engine;

// The disk-cache strategy of a load.
public interface CacheStrategy {
}
