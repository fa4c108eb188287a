/*
 * Receives the outcome of a fetch: a failure, or ready data with its origin and keys, or a request
 * to run the work again.
 */
package engine;

import com.bumptech.glide.load.data.OriginFetcher;

import loading.CacheKey;
import loading.DataOrigin;

public interface FetchCallback {
    void onFetchFailed(CacheKey key, Exception error, OriginFetcher fetcher, DataOrigin origin);

    void onFetchReady(CacheKey key, Object data, OriginFetcher fetcher, DataOrigin origin, CacheKey originalKey);

    void reschedule();
}
