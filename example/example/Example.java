/*
 * Runs three ResourceHolder instances, each built with different constructor arguments, and prints
 * what each returns. One turns a cache key into a string key. One keeps RegistryEntry objects in
 * named lists and looks up resource classes. One hands its query arguments to a StatementBinder
 * that records each binding as text.
 */
package example;

import app.media.ResourceHolder;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import registry.RegistryEntry;

import sqlite.StatementBinder;

// Uses three roles of ResourceHolder on input made here and prints what comes back.
public class Example {
    public static void main(String[] args) {
        ResourceHolder keys = new ResourceHolder(18);
        // The key feeds the UTF-8 bytes of the name into whatever digest getSafeKey passes it.
        System.out.println("safe key of \"photo.jpg\": "
                + keys.getSafeKey(digest -> digest.update("photo.jpg".getBytes(StandardCharsets.UTF_8))));

        ResourceHolder registry = new ResourceHolder(25);
        registry.getOrCreateList("gif").add(new RegistryEntry(InputStream.class, CharSequence.class));
        // Each list name is a separate bucket, and each bucket holds entries in the order they
        // were added.
        registry.getOrCreateList("bitmap").add(new RegistryEntry(Object.class, String.class));
        System.out.println("resource classes for InputStream data: "
                + registry.findAssignableEntries(InputStream.class, CharSequence.class));

        // The argument array supplies 7 and "beach" for the two placeholders of the query.
        ResourceHolder query = new ResourceHolder("SELECT * FROM photos WHERE id = ? AND name = ?", 8, new Object[] {7, "beach"});
        List<String> bindings = new ArrayList<>();
        // The binder adds one text item per call, in call order, so the printed list shows which
        // bind method each argument reached.
        query.bindTo(new StatementBinder() {
            @Override
            public void bindNull(int index) {
                bindings.add(index + "=NULL");
            }

            @Override
            public void bindBlob(byte[] value, int index) {
                bindings.add(index + "=blob of " + value.length);
            }

            @Override
            public void bindDouble(double value, int index) {
                bindings.add(index + "=" + value);
            }

            @Override
            public void bindLong(int index, long value) {
                bindings.add(index + "=" + value + "L");
            }

            @Override
            public void bindString(int index, String value) {
                bindings.add(index + "='" + value + "'");
            }
        });
        System.out.println(query.getId() + " bound " + bindings);
    }
}
