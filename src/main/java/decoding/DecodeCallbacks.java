/*
 * Decode hooks: one before bounds are read, one after decode.
 */
package decoding;

import android.graphics.Bitmap;

import pooling.BitmapPool;

public interface DecodeCallbacks {
    void onObtainBounds();

    void onDecodeComplete(Bitmap bitmap, BitmapPool pool);
}
