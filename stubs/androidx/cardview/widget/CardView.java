// Stand-in for androidx.cardview's CardView, with the members its content padding uses.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    // Content padding, and the shadow insets added to it.
    public final Rect contentPadding = new Rect();
    public final Rect shadowInsets = new Rect();
    public boolean preventCornerOverlap;

    public CardView(Context context) {
        super(context);
    }

    public boolean getPreventCornerOverlap() {
        return preventCornerOverlap;
    }

    public static void applyPadding(CardView view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }
}
