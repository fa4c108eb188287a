/*
 * Wraps a Drawable as a HeldResource; get returns that same drawable instance.
 */
package decoding;

import android.graphics.drawable.Drawable;

import engine.HeldResource;

public class DrawableResource implements HeldResource {
    public final Drawable drawable;

    public DrawableResource(int kind, Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Object get() {
        return drawable;
    }
}
