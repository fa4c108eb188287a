package utils;

import java.util.LinkedHashMap;
import java.util.Map;

// Past maxSize entries, the least recently used goes.
public class LruMap extends LinkedHashMap<Object, Object> {
    private final long maxSize;

    public LruMap(long maxSize) {
        // The true flag orders entries by access, so each get moves an entry to the end and the
        // eldest is the one least recently used.
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        // Example: with maxSize 2, putting a third key removes the key touched longest ago.
        return size() > maxSize;
    }
}
