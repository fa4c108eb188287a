/*
 * Shared hex digits and a shared hex output buffer, plus a bitmap's allocated size in bytes.
 */
package utils;

import android.graphics.Bitmap;

public final class MiscUtils {
    public static final char[] hexChars = "0123456789abcdef".toCharArray();
    // Holds a SHA-256 digest in hex.
    public static final char[] hexBuffer = new char[64];

    public static int byteSize(Bitmap bitmap) {
        // The allocated size can be larger than what the bitmap's current dimensions need.
        return bitmap.getAllocationByteCount();
    }
}
