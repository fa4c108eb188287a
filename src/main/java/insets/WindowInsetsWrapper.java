/*
 * Wraps a platform WindowInsets, reads its four system window insets, and makes changed copies.
 */
package insets;

import android.view.WindowInsets;

public class WindowInsetsWrapper {
    public final WindowInsets impl;

    public WindowInsetsWrapper(WindowInsets impl) {
        this.impl = impl;
    }

    public int leftInset() {
        return impl.getSystemWindowInsetLeft();
    }

    public int topInset() {
        return impl.getSystemWindowInsetTop();
    }

    public int rightInset() {
        return impl.getSystemWindowInsetRight();
    }

    public int bottomInset() {
        return impl.getSystemWindowInsetBottom();
    }

    /**
     * Returns a new wrapper around the copy that replaceSystemWindowInsets makes; this wrapper and
     * its impl keep their old values.
     */
    public WindowInsetsWrapper replaceInsets(int left, int top, int right, int bottom) {
        return new WindowInsetsWrapper(impl.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
