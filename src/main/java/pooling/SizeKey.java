/*
 * A reusable key of width, height and config. Keys with equal values are equal and hash alike, so
 * any of them finds the same map entry. offer puts the key back on its KeyPool's queue.
 */
package pooling;

import android.graphics.Bitmap;

import app.media.ResourceHolder;

import java.util.Objects;

public class SizeKey implements Poolable {
    public final KeyPool pool;
    public int width;
    public int height;
    public Bitmap.Config config;

    public SizeKey(KeyPool pool) {
        this.pool = pool;
    }

    @Override
    public void offer() {
        // The queue has no size check, so each offer adds an item.
        pool.queue.offer(this);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SizeKey)) {
            return false;
        }
        SizeKey other = (SizeKey) o;
        // Configs compare by reference, which is exact for enum constants; two null configs match.
        return width == other.width && height == other.height && config == other.config;
    }

    @Override
    public int hashCode() {
        return Objects.hash(width, height, config);
    }

    @Override
    public String toString() {
        return ResourceHolder.describeBitmap(width, height, config);
    }
}
