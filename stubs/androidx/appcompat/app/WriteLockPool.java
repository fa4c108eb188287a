// Stand-in for a merged androidx.appcompat support class: here the pool of released disk-cache
// write locks.
package androidx.appcompat.app;

import java.util.ArrayDeque;
import java.util.Queue;

public final class WriteLockPool {
    public final Queue<Object> queue = new ArrayDeque<>();

    public WriteLockPool(int kind) {
    }

    // Keeps the released lock for reuse.
    public void offer(Object lock) {
        synchronized (queue) {
            queue.offer(lock);
        }
    }
}
