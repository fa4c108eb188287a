/*
 * Exercises the decode roles of ResourceHolder under Robolectric. The stream decode callbacks set
 * the mark limit, then recycle the bitmap and rethrow after a recorded read failure. The drawable
 * saver passes a BitmapDrawable's bitmap to a wrapped ResourceSaver. Animated decoding accepts
 * multi-frame GIFs and rejects single-frame ones. Orientation reading rewinds a buffer or a stream
 * whether the parser returns or throws.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;

import decoding.BitmapHolder;
import decoding.BufferedStream;
import decoding.DrawableResource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import loading.HeaderParser;
import loading.LoadOptions;
import loading.ResourceSaver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import pooling.ArrayRecycler;

import utils.PassthroughStream;

@RunWith(RobolectricTestRunner.class)
public class DecodeTest {
    @Test
    public void decodeCallbacksRecycleAndRethrowAfterAFailedRead() throws Exception {
        BufferedStream buffered = new BufferedStream(new byte[64]);
        IOException broken = new IOException("broken");
        PassthroughStream stream = new PassthroughStream(new InputStream() {
            @Override
            public int read() throws IOException {
                throw broken;
            }
        });
        ResourceHolder callbacks = new ResourceHolder(buffered, 3, stream);
        // The test then expects markLimit to equal the buffer's 64-byte length.
        callbacks.onObtainBounds();
        assertEquals(64, buffered.markLimit);
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        List<Bitmap> recycled = new ArrayList<>();
        // No read has failed yet, so nothing is recycled and nothing is thrown.
        callbacks.onDecodeComplete(bitmap, recycled::add);
        assertTrue(recycled.isEmpty());
        // This read fails, and the PassthroughStream records the exception.
        assertThrows(IOException.class, stream::read);
        // Now the very exception that was recorded is rethrown, and the bitmap reaches the pool.
        assertSame(broken, assertThrows(IOException.class, () -> callbacks.onDecodeComplete(bitmap, recycled::add)));
        assertEquals(List.of(bitmap), recycled);
    }

    @Test
    public void encodeHandsTheWrappedSaverTheDrawablesBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        List<Object> saved = new ArrayList<>();
        ResourceSaver wrapped = new ResourceSaver() {
            @Override
            public boolean encode(Object resource, File file, LoadOptions options) {
                return saved.add(resource);
            }

            @Override
            public int getEncodeStrategy(LoadOptions options) {
                return 2;
            }
        };
        // The pool lambda ignores the bitmaps it is given.
        ResourceHolder saver = new ResourceHolder((pooling.BitmapPool) recycled -> { }, 5, wrapped);
        BitmapDrawable drawable = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap);
        assertTrue(saver.encode(new DrawableResource(0, drawable), new File("out"), new LoadOptions()));
        // The wrapped saver got a BitmapHolder around the drawable's own bitmap instance.
        assertSame(bitmap, ((BitmapHolder) saved.get(0)).get());
        // The strategy is the wrapped saver's value, 2, passed through unchanged.
        assertEquals(2, saver.getEncodeStrategy(new LoadOptions()));
    }

    // A GIF of one 1x1 frame per copy of the frame block, looping.
    private static byte[] gif(int frames) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("GIF89a".getBytes());
        out.writeBytes(new byte[] {1, 0, 1, 0, (byte) 0x80, 0, 0, 0, 0, 0, -1, -1, -1});
        out.writeBytes(new byte[] {0x21, -1, 11});
        out.writeBytes("NETSCAPE2.0".getBytes());
        out.writeBytes(new byte[] {3, 1, 0, 0, 0});
        for (int i = 0; i < frames; i++) {
            out.writeBytes(new byte[] {0x21, -7, 4, 0, 10, 0, 0, 0, 0x2c, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0});
        }
        out.write(0x3b);
        return out.toByteArray();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void animatedImagesDecodeAndStillImagesFail() throws Exception {
        // Two frames decode to an AnimatedImageDrawable, with 4 by 4 as the requested size.
        DrawableResource resource = ResourceHolder.decodeAnimated(ImageDecoder.createSource(gif(2)), 4, 4, new LoadOptions());
        assertTrue(resource.get() instanceof AnimatedImageDrawable);
        // A single frame is not animated, so decodeAnimated must throw IOException.
        assertThrows(IOException.class,
                () -> ResourceHolder.decodeAnimated(ImageDecoder.createSource(gif(1)), 0, 0, new LoadOptions()));
    }

    /**
     * Ignores arrayClass and returns a new byte array of the requested size.
     */
    private static final ArrayRecycler RECYCLER = (size, arrayClass) -> new byte[size];

    // Reads the first byte, then answers 5 more than it or fails.
    private static HeaderParser parser(boolean fails) {
        return new HeaderParser() {
            @Override
            public int bufferOrientation(ByteBuffer source, ArrayRecycler recycler) throws IOException {
                // Reading one byte moves the position to 1, so the later check that the position
                // is 0 proves a rewind.
                return answer(source.get(), fails);
            }

            @Override
            public int streamOrientation(InputStream source, ArrayRecycler recycler) throws IOException {
                // Consumes the first stream byte; the test later expects to read that byte again.
                return answer(source.read(), fails);
            }
        };
    }

    private static int answer(int first, boolean fails) throws IOException {
        if (fails) {
            throw new IOException("bad header");
        }
        // When the first byte is 1, this returns 6, the value the tests check for.
        return first + 5;
    }

    @Test
    public void orientationIsReadAndTheSourceRewound() throws Exception {
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {1, 2});
        InputStream stream = new ByteArrayInputStream(new byte[] {1, 2});
        // Marking position 0 lets a reset after parsing return to the first byte.
        stream.mark(2);
        // The parser reads byte 1 and returns 1 + 5 = 6 through readOrientation.
        assertEquals(6, new ResourceHolder(buffer, 11, RECYCLER).readOrientation(parser(false)));
        assertEquals(0, buffer.position());
        assertEquals(6, new ResourceHolder(stream, 12, RECYCLER).readOrientation(parser(false)));
        // Reading 1 again shows the stream was reset after the parser consumed it.
        assertEquals(1, stream.read());
    }

    @Test
    public void theSourceIsRewoundWhenTheParserThrows() throws Exception {
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {1, 2});
        InputStream stream = new ByteArrayInputStream(new byte[] {1, 2});
        stream.mark(2);
        assertThrows(IOException.class, () -> new ResourceHolder(buffer, 11, RECYCLER).readOrientation(parser(true)));
        // The parser's IOException still reaches the caller, yet the position is back at 0.
        assertEquals(0, buffer.position());
        assertThrows(IOException.class, () -> new ResourceHolder(stream, 12, RECYCLER).readOrientation(parser(true)));
        // The stream is reset even though parsing threw.
        assertEquals(1, stream.read());
    }
}
