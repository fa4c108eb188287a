// Stand-in for androidx.fragment's host of a fragment manager.
package androidx.fragment.app;

import android.content.Context;

public class FragmentHost {
    public final Context context;

    public FragmentHost(Context context) {
        this.context = context;
    }
}
