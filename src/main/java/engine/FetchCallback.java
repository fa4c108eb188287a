package engine;

import com.bumptech.glide.load.data.e_2;

import loading.CacheKey;
import loading.DataOrigin;

public interface FetchCallback {
    void onFetchFailed(CacheKey key, Exception error, e_2 fetcher, DataOrigin origin);

    void onFetchReady(CacheKey key, Object data, e_2 fetcher, DataOrigin origin, CacheKey originalKey);

    void reschedule();
}
