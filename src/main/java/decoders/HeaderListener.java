package decoders;

import android.graphics.ImageDecoder;

import loading.LoadOptions;

// Asks the decoder for the requested size once the header is known.
public class HeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int width;
    public final int height;

    public HeaderListener(int width, int height, LoadOptions options) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // A zero or negative dimension keeps the decoder's own size, so 0 by 0 means no resizing.
        if (width > 0 && height > 0) {
            decoder.setTargetSize(width, height);
        }
    }
}
