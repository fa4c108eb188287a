package decoding;

import android.graphics.drawable.Drawable;

import engine.HeldResource;

public class DrawableResource implements HeldResource {
    public final int kind;
    public final Drawable drawable;

    public DrawableResource(int kind, Drawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }

    @Override
    public Object get() {
        return drawable;
    }
}
