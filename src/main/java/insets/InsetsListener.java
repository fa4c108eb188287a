/*
 * Lets code return replacement insets for a view.
 */
package insets;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets);
}
