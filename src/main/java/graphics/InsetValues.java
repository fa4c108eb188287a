/*
 * Immutable left, top, right and bottom insets, built directly or copied from a platform Insets.
 */
package graphics;

import android.graphics.Insets;

public class InsetValues {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static InsetValues fromPlatform(Insets insets) {
        return new InsetValues(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public String toString() {
        // Example: new InsetValues(1, 2, 3, 4) prints Insets{left=1, top=2, right=3, bottom=4}.
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "}";
    }
}
