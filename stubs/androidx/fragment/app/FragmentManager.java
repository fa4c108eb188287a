// Stand-in for androidx.fragment's fragment manager: its host, parent fragment and lifecycle
// dispatcher.
package androidx.fragment.app;

import app.media.ResourceHolder;

public class FragmentManager {
    public final FragmentHost host;
    public final Fragment parent;
    public final ResourceHolder lifecycleCallbacksDispatcher = new ResourceHolder(this);

    public FragmentManager(FragmentHost host, Fragment parent) {
        this.host = host;
        this.parent = parent;
    }
}
