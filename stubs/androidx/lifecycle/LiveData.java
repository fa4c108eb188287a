// Stand-in for androidx.lifecycle's live data: a value set from any thread is published by
// postValueRunnable.
package androidx.lifecycle;

public class LiveData {
    // Marks that no value is pending.
    public static final Object NOT_SET = new Object();
    public final Object dataLock = new Object();
    public volatile Object pendingData = NOT_SET;
    public volatile Object value;
    /**
     * Unlike LiveData, this notifies no observers.
     */
    public final Runnable postValueRunnable = () -> {
        synchronized (dataLock) {
            value = pendingData;
            pendingData = NOT_SET;
        }
    };
}
