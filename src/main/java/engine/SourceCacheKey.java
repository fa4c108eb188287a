package engine;

import loading.CacheKey;

// The original key of a load.
public interface SourceCacheKey extends CacheKey {
}
