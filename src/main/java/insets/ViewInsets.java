/*
 * Passes wrapped insets to a View and wraps the platform's answer. applyToView asks only that
 * view; dispatchToView also reaches its children.
 */
package insets;

import android.view.View;

public final class ViewInsets {
    public static WindowInsetsWrapper applyToView(View view, WindowInsetsWrapper insets) {
        return new WindowInsetsWrapper(view.onApplyWindowInsets(insets.impl));
    }

    public static WindowInsetsWrapper dispatchToView(View view, WindowInsetsWrapper insets) {
        return new WindowInsetsWrapper(view.dispatchApplyWindowInsets(insets.impl));
    }
}
