// Stand-in for androidx.lifecycle's live data: a value set from any thread is published by j.
package androidx.lifecycle;

public class z_2 {
    // Marks that no value is pending.
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public volatile Object value;
    public final Runnable j = () -> {
        synchronized (a) {
            value = f;
            f = k;
        }
    };
}
