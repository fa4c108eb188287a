// Stand-in for the image library's data fetcher.
package com.bumptech.glide.load.data;

import loading.DataOrigin;

public interface OriginFetcher {
    DataOrigin getDataOrigin();
}
