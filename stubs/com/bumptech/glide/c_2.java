// Stand-in for the image library's argument checks.
package com.bumptech.glide;

public final class c_2 {
    public static void m(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
