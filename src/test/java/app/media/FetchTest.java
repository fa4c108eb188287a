/*
 * Drives ResourceHolder as the fetch callback of a SourceLoader. onDataReady and onLoadFailed are
 * forwarded to the loader's FetchCallback, which records each event as text. The cache strategy
 * mode decides whether data goes straight to onFetchReady or is held in pendingData with a
 * reschedule. Callbacks for a request that is no longer the loader's activeLoad produce no events.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.load.data.OriginFetcher;

import engine.BuiltInCacheStrategy;
import engine.FetchCallback;
import engine.SourceLoader;

import java.util.ArrayList;
import java.util.List;

import loading.CacheKey;
import loading.DataOrigin;

import models.LoadRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FetchTest {
    private final List<Object> events = new ArrayList<>();
    private final SourceLoader loader = new SourceLoader();
    private final CacheKey sourceKey = digest -> { };
    private DataOrigin origin;
    /**
     * The fetcher returns the origin field when it is called, so deliver can change the reported
     * origin on each call.
     */
    private final LoadRequest request = new LoadRequest(sourceKey, () -> origin);
    private final ResourceHolder fetch = new ResourceHolder(request, 12, loader);

    public FetchTest() {
        loader.activeLoad = request;
        loader.originalKey = digest -> { };
        loader.callback = new FetchCallback() {
            @Override
            public void onFetchFailed(CacheKey key, Exception error, OriginFetcher fetcher, DataOrigin from) {
                events.add("failed " + error.getMessage() + " " + from);
                // Failures must be reported under the loader's original key.
                assertSame(loader.originalKey, key);
            }

            @Override
            public void onFetchReady(CacheKey key, Object data, OriginFetcher fetcher, DataOrigin from, CacheKey originalKey) {
                events.add("ready " + data + " " + from);
                // Ready data must carry the request's source key and the loader's original key.
                assertSame(sourceKey, key);
                assertSame(loader.originalKey, originalKey);
            }

            @Override
            public void reschedule() {
                events.add("reschedule");
            }
        };
    }

    private void deliver(int mode, DataOrigin from, Object data) {
        // A new strategy on each call sets the mode that the holder reads.
        loader.helper.cacheStrategy = new BuiltInCacheStrategy(mode);
        origin = from;
        fetch.onDataReady(data);
    }

    @Test
    public void defaultModeHoldsBackRemoteData() {
        deliver(0, DataOrigin.MEMORY_CACHE, "cached");
        // In mode 0, memory-cache data is delivered, while remote data is held in pendingData with
        // a reschedule.
        deliver(0, DataOrigin.REMOTE, "remote");
        assertEquals("remote", loader.pendingData);
        origin = DataOrigin.REMOTE;
        // The failure is still reported, with the fetcher's current origin.
        fetch.onLoadFailed(new Exception("offline"));
        assertEquals(List.of("ready cached MEMORY_CACHE", "reschedule", "failed offline REMOTE"), events);
    }

    @Test
    public void modeOneAlwaysDeliversAndModeTwoHoldsBackUncachedData() {
        // Mode 1 delivers even remote data at once.
        deliver(1, DataOrigin.REMOTE, "remote");
        deliver(2, DataOrigin.DATA_DISK_CACHE, "disk");
        // Mode 2 delivers both cache origins; only REMOTE data is held back.
        deliver(2, DataOrigin.MEMORY_CACHE, "memory");
        assertNull(loader.pendingData);
        deliver(2, DataOrigin.REMOTE, "held");
        assertEquals("held", loader.pendingData);
        assertEquals(List.of("ready remote REMOTE", "ready disk DATA_DISK_CACHE", "ready memory MEMORY_CACHE", "reschedule"), events);
    }

    @Test
    public void callbacksOfAReplacedRequestAreDropped() {
        // Replacing activeLoad makes the test's own request stale, so neither callback reaches the
        // FetchCallback.
        loader.activeLoad = new LoadRequest(sourceKey, () -> DataOrigin.REMOTE);
        deliver(1, DataOrigin.REMOTE, "late");
        fetch.onLoadFailed(new Exception("late"));
        assertTrue(events.isEmpty());
    }
}
