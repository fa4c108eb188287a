// Stand-in for the image library's callback of a data fetch.
package com.bumptech.glide.load.data;

public interface d_2 {
    void j(Object data);

    void e(Exception error);
}
