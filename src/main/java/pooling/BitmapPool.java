/*
 * Takes back bitmaps that callers no longer use.
 */
package pooling;

import android.graphics.Bitmap;

public interface BitmapPool {
    void recycle(Bitmap bitmap);
}
