// Stand-in for a merged androidx.appcompat support class: here the pool of released disk-cache
// write locks.
package androidx.appcompat.app;

import java.util.ArrayDeque;
import java.util.Queue;

public final class x_2 {
    public final Queue<Object> queue = new ArrayDeque<>();

    public x_2(int kind) {
    }

    // Keeps the released lock for reuse.
    public void u(Object lock) {
        synchronized (queue) {
            queue.offer(lock);
        }
    }
}
