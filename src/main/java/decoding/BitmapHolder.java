/*
 * Wraps a Bitmap as a HeldResource; get returns that same bitmap instance.
 */
package decoding;

import android.graphics.Bitmap;

import engine.HeldResource;

import pooling.BitmapPool;

public class BitmapHolder implements HeldResource {
    public final Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
    }

    @Override
    public Object get() {
        return bitmap;
    }
}
