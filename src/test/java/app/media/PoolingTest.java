/*
 * Tests ResourceHolder in several modes chosen by its constructor arguments: a bitmap pool keyed
 * by exact size and config, a byte-array source that may draw from a recycler, a per-key registry
 * of write locks, and a builder of loaders over a LoaderFactory. Each test reaches the state it
 * checks either through the holder's methods or by casting its public primary and secondary
 * fields.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import androidx.appcompat.app.FactoryPool;
import androidx.appcompat.app.SupportCallback;
import androidx.appcompat.app.WriteLockPool;

import diskcache.WriteLock;

import factories.FactoryPools;

import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import models.LoaderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pools.SyncPool;

@RunWith(RobolectricTestRunner.class)
public class PoolingTest {
    private static Bitmap bitmap(int size) {
        return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void bitmapPoolGivesBackExactMatches() {
        ResourceHolder pool = new ResourceHolder(15);
        Bitmap small = bitmap(2);
        pool.put(small);
        // The ":1" after the key is the number of bitmaps grouped under it.
        assertEquals("AttributeStrategy:\n  GroupedLinkedMap( {[2x2], ARGB_8888:1} )", pool.toString());
        assertEquals("[2x2], ARGB_8888", pool.logBitmap(small));
        assertEquals("[3x4], RGB_565", pool.logSize(3, 4, Bitmap.Config.RGB_565));
        assertEquals(16, pool.getSize(small));
        // The width and height match but the config does not, so the lookup misses: the key needs
        // all three to match.
        assertNull(pool.get(2, 2, Bitmap.Config.RGB_565));
        assertSame(small, pool.get(2, 2, Bitmap.Config.ARGB_8888));
        // The previous get took the bitmap out of the pool, so asking again finds nothing.
        assertNull(pool.get(2, 2, Bitmap.Config.ARGB_8888));
        Bitmap other = bitmap(3);
        pool.put(other);
        assertSame(other, pool.removeLast());
    }

    @Test
    public void getMovesItsKeyToTheFront() {
        ResourceHolder pool = new ResourceHolder(15);
        Bitmap oldest = bitmap(2);
        pool.put(oldest);
        pool.put(bitmap(3));
        pool.put(bitmap(3));
        // The get moves the 3x3 key to the front, which leaves the 2x2 key at the back for
        // removeLast, even though a 3x3 bitmap is still pooled.
        pool.get(3, 3, Bitmap.Config.ARGB_8888);
        assertSame(oldest, pool.removeLast());
    }

    @Test
    public void evictionDropsEmptyEntries() {
        ResourceHolder pool = new ResourceHolder(15);
        Bitmap only = bitmap(2);
        pool.put(only);
        // A miss on an absent key must not leave an empty entry behind, so removeLast still finds
        // the 2x2 bitmap and the map then prints as empty.
        assertNull(pool.get(5, 5, Bitmap.Config.ARGB_8888));
        assertSame(only, pool.removeLast());
        assertNull(pool.removeLast());
        assertEquals("AttributeStrategy:\n  GroupedLinkedMap(  )", pool.toString());
    }

    @Test
    public void bytesComeFromTheRecyclerWhenThereIsOne() {
        // With no recycler, obtainBytes allocates exactly the requested 8 bytes. With one,
        // whatever the recycler returns is passed through unchanged, even this longer 16-byte
        // array.
        assertEquals(8, new ResourceHolder(null, 7, null).obtainBytes(8).length);
        byte[] recycled = new byte[16];
        ResourceHolder bytes = new ResourceHolder(null, 7, (pooling.ArrayRecycler) (size, arrayClass) -> {
            assertEquals(byte[].class, arrayClass);
            return recycled;
        });
        assertSame(recycled, bytes.obtainBytes(8));
    }

    @Test
    public void releasingTheLastHolderPoolsTheLock() {
        // Mode 17 makes primary the key-to-lock map and secondary the WriteLockPool.
        ResourceHolder locks = new ResourceHolder(17);
        Map map = (Map) locks.primary;
        WriteLock lock = new WriteLock();
        lock.lock.lock();
        lock.lock.lock();
        lock.holders = 2;
        map.put("key", lock);
        locks.releaseLock("key");
        // The first release only drops the holder count from 2 to 1, so the entry stays.
        assertSame(lock, map.get("key"));
        locks.releaseLock("key");
        // The last release removes the map entry and hands the lock to the pool for reuse.
        assertTrue(map.isEmpty());
        assertTrue(((WriteLockPool) locks.secondary).queue.contains(lock));
        assertFalse(((ReentrantLock) lock.lock).isLocked());
    }

    @Test
    public void releasingAnUnheldLockFails() {
        ResourceHolder locks = new ResourceHolder(17);
        ((Map) locks.primary).put("key", new WriteLock());
        // A fresh WriteLock records no holders, so releasing it is rejected.
        assertThrows(IllegalStateException.class, () -> locks.releaseLock("key"));
    }

    @Test
    public void loadersAreBuiltForTheClassAndItsSupertypes() {
        // The holder builds its LoaderFactory on a one-slot SyncPool backed by SupportCallback(19)
        // as the factory, and exposes it as primary.
        ResourceHolder loaders = new ResourceHolder(new FactoryPool(new SyncPool(1), new SupportCallback(19), FactoryPools.NO_OP_RESETTER, 0));
        LoaderFactory factory = (LoaderFactory) loaders.primary;
        factory.append(CharSequence.class, "chars");
        factory.append(Integer.class, "number");
        factory.append(String.class, "string");
        // String matches the CharSequence and String entries but not Integer, and results keep the
        // order they were appended in.
        assertEquals(List.of("chars", "string"), loaders.buildLoaders(String.class));
    }
}
