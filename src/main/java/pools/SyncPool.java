/*
 * A synchronized stack of released items. acquire takes the item released most recently.
 */
package pools;

import java.util.ArrayDeque;

// Keeps at most maxSize released items.
public class SyncPool implements ObjectPool {
    private final int maxSize;
    private final ArrayDeque<Object> items = new ArrayDeque<>();

    public SyncPool(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public synchronized Object acquire() {
        return items.poll();
    }

    @Override
    public synchronized void release(Object item) {
        // Once the pool is full, a released item is dropped. With maxSize 0 nothing is kept, and
        // acquire returns null.
        if (items.size() < maxSize) {
            items.push(item);
        }
    }
}
