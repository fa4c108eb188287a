package models;

import com.bumptech.glide.load.data.e_2;

import loading.CacheKey;

public class LoadRequest {
    public final CacheKey sourceKey;
    public final e_2 fetcher;

    public LoadRequest(CacheKey sourceKey, e_2 fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
