/*
 * Checks three ResourceHolder roles: hashing a CacheKey into a hex key, storing a list of resource
 * classes in the secondary LookupMap under a ClassTriple, and finding registry resource classes
 * that fit a data class and a resource class.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import collections.LookupMap;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import loading.CacheKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import registry.RegistryEntry;

import utils.ClassTriple;

@RunWith(RobolectricTestRunner.class)
public class CacheAndRegistryTest {
    @Test
    public void safeKeyIsTheSha256OfTheKey() {
        ResourceHolder keys = new ResourceHolder(18);
        CacheKey key = digest -> digest.update("abc".getBytes(StandardCharsets.UTF_8));
        String expected = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad";
        assertEquals(expected, keys.getSafeKey(key));
        // A second call with the same key must return the same string, so nothing from the first
        // hash may carry over.
        assertEquals(expected, keys.getSafeKey(key));
    }

    @Test
    public void resourceClassesAreStoredUnderTheTriple() {
        ResourceHolder classes = new ResourceHolder(24);
        List<Class> list = List.of(BitmapDrawable.class);
        classes.putResourceClasses(String.class, Drawable.class, Bitmap.class, list);
        // A newly built ClassTriple finds the list, so the lookup works through value equality,
        // not identity.
        assertSame(list, ((LookupMap) classes.secondary).get(new ClassTriple(String.class, Drawable.class, Bitmap.class)));
    }

    @Test
    public void registryFollowsBucketOrderWithEachResourceClassOnce() {
        ResourceHolder registry = new ResourceHolder(25);
        registry.getOrCreateList("gif").add(new RegistryEntry(InputStream.class, Drawable.class));
        registry.getOrCreateList("bitmap").add(new RegistryEntry(Object.class, BitmapDrawable.class));
        registry.getOrCreateList("bitmap").add(new RegistryEntry(InputStream.class, Drawable.class));
        registry.getOrCreateList("gif").add(new RegistryEntry(String.class, ColorDrawable.class));
        // Trace: gif gives Drawable, and ColorDrawable is skipped because String data does not
        // accept ByteArrayInputStream. bitmap gives BitmapDrawable and then a second Drawable,
        // which is dropped as a repeat. The gif list was made first, so its classes come first.
        assertEquals(List.of(Drawable.class, BitmapDrawable.class),
                registry.findAssignableEntries(ByteArrayInputStream.class, Drawable.class));
    }
}
