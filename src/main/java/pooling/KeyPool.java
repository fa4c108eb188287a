package pooling;

import java.util.ArrayDeque;
import java.util.Queue;

// Keys given back are kept in queue for reuse.
public class KeyPool {
    /**
     * ArrayDeque is unsynchronised and rejects null; use from one thread at a time.
     */
    public final Queue<Poolable> queue = new ArrayDeque<>();

    public KeyPool(int kind) {
    }

    public Poolable create() {
        return new SizeKey(this);
    }
}
