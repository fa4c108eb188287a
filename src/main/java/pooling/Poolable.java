package pooling;

/**
 * After offer, the caller must stop using the key.
 */
public interface Poolable {
    // Gives this key back to its pool.
    void offer();
}
