// Stand-in for a merged androidx.appcompat support class: kind 19 is the factory of the safe-key
// pool, and any instance can be the font callback that records a typeface request's outcome.
package androidx.appcompat.app;

import android.graphics.Typeface;

import diskcache.DigestHolder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SupportCallback {
    // What the font request gave back: the typeface, or the status it failed with.
    public volatile Typeface typeface;
    public volatile int failureStatus;

    public SupportCallback(int kind) {
        this(kind, null);
    }

    public SupportCallback(int kind, Object owner) {
    }

    public Object create() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
