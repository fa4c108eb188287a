/*
 * Shared state of a source load: its helper, current request, callback, original key and held-back
 * data.
 */
package engine;

import models.LoadRequest;

public class SourceLoader {
    public final LoadHelper helper = new LoadHelper();
    public volatile LoadRequest activeLoad;
    public FetchCallback callback;
    public SourceCacheKey originalKey;
    public Object pendingData;
}
