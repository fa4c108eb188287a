package pools;

public interface ObjectPool {
    // Null when the pool is empty.
    Object acquire();

    /**
     * An implementation may drop the item instead of keeping it.
     */
    void release(Object item);
}
