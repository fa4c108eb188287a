// Stand-in for androidx.fragment's fragment: it knows the manager it belongs to.
package androidx.fragment.app;

public class Fragment {
    public final FragmentManager manager;

    public Fragment(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentManager getParentFragmentManager() {
        return manager;
    }
}
