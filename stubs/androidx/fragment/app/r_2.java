// Stand-in for androidx.fragment's fragment: it knows the manager it belongs to.
package androidx.fragment.app;

public class r_2 {
    public final i0_2 manager;

    public r_2(i0_2 manager) {
        this.manager = manager;
    }

    public i0_2 k() {
        return manager;
    }
}
