/*
 * Pairs a source key with the fetcher for one load; it has no equals override, so requests compare
 * by identity.
 */
package models;

import com.bumptech.glide.load.data.OriginFetcher;

import loading.CacheKey;

public class LoadRequest {
    public final CacheKey sourceKey;
    public final OriginFetcher fetcher;

    public LoadRequest(CacheKey sourceKey, OriginFetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
