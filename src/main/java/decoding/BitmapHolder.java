package decoding;

import android.graphics.Bitmap;

import engine.HeldResource;

import pooling.BitmapPool;

public class BitmapHolder implements HeldResource {
    public final Bitmap bitmap;
    public final BitmapPool pool;

    public BitmapHolder(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    @Override
    public Object get() {
        return bitmap;
    }
}
