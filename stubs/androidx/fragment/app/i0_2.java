// Stand-in for androidx.fragment's fragment manager: its host, parent fragment and lifecycle
// dispatcher.
package androidx.fragment.app;

import app.media.ResourceHolder;

public class i0_2 {
    public final FragmentHost p;
    public final r_2 r;
    public final ResourceHolder m = new ResourceHolder(this);

    public i0_2(FragmentHost host, r_2 parent) {
        this.p = host;
        this.r = parent;
    }
}
