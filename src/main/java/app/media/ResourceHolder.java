/*
 * One class serves many unrelated jobs. Its two fields, primary and secondary, hold a different
 * pair of objects depending on which constructor built the instance and on the kind number it
 * stores. Each method casts those fields to the types it expects, so it works only on an instance
 * built for it; on any other layout the cast fails. Kinds 15 and 16 together pool bitmaps: kind 16
 * keeps a circular linked list of entries plus a key-to-entry map, grouping values by key and
 * ordering keys by recent use. Other layouts hash cache keys into hex strings behind an LRU map,
 * count holders of per-key write locks, keep ordered registry buckets and forward fragment
 * lifecycle events up to parent managers. Still others bind SQL arguments, report loader fetch
 * results and merge window insets across a pager's children. calculateKey also shares a static
 * character buffer from MiscUtils, which it locks while encoding.
 */
package app.media;

import adinfo.AdInfoSource;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsAnimation;

import androidx.activity.FailureTask;
import androidx.appcompat.app.FactoryPool;
import androidx.appcompat.app.SupportCallback;
import androidx.appcompat.app.WriteLockPool;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import collections.LookupMap;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.OriginFetcher;
import com.bumptech.glide.util.Preconditions;

import com.google.android.gms.internal.ads.AdsLogger;
import com.google.android.gms.internal.ads.ErrorListener;
import com.google.android.gms.internal.ads.RequestError;
import com.google.android.gms.internal.ads.rl;

import database.SqlQuery;

import decoders.HeaderListener;

import decoding.BitmapHolder;
import decoding.BufferedStream;
import decoding.DecodeCallbacks;
import decoding.DrawableResource;

import diskcache.DigestHolder;
import diskcache.WriteLock;

import engine.BuiltInCacheStrategy;
import engine.CacheStrategy;
import engine.FetchCallback;
import engine.HeldResource;
import engine.SourceCacheKey;
import engine.SourceLoader;

import executors.TaskExecutor;

import factories.FactoryPools;

import fonts.SuccessTask;
import fonts.TypefaceResult;

import futures.ResultFuture;

import graphics.InsetValues;

import insets.InsetsListener;
import insets.ViewInsets;
import insets.WindowInsetsWrapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import loading.CacheKey;
import loading.DataOrigin;
import loading.HeaderParser;
import loading.LoadOptions;
import loading.OrientationSource;
import loading.ResourceSaver;

import models.LoadRequest;
import models.LoaderFactory;

import pooling.ArrayRecycler;
import pooling.BitmapPool;
import pooling.KeyPool;
import pooling.LinkedEntry;
import pooling.PoolStrategy;
import pooling.Poolable;
import pooling.SizeKey;

import pools.ObjectPool;
import pools.SyncPool;

import registry.RegistryEntry;

import results.SettableResult;

import signals.CancelListener;

import sqlite.StatementBinder;

import state.OperationState;

import support.Checks;

import text.StringParts;

import utils.Buffers;
import utils.ClassTriple;
import utils.LruMap;
import utils.MiscUtils;
import utils.PassthroughStream;

import work.FailureState;
import work.ResetAction;
import work.SuccessState;
import work.TaskOperation;

/**
 * Every interface override reads primary and secondary through its own casts. An instance
 * therefore serves only those interfaces whose casts match what its constructor stored.
 */
public final class ResourceHolder implements CancelListener, SqlQuery, InsetsListener, TaskOperation, OrientationSource, DataFetcher.DataCallback, PoolStrategy, ResourceSaver, DecodeCallbacks, ErrorListener {
    /**
     * Selects the layout in the int constructor and picks the branch in readOrientation and
     * toString. Unlike secondary, it is not final.
     */
    public int kind;
    /**
     * Left null by the CardView constructor, because the methods that run on that layout read only
     * secondary.
     */
    public Object primary;
    public final Object secondary;

    public ResourceHolder(int kind) {
        this.kind = kind;
        // Kinds 24, 25 and 28 are handled by the fall-through blocks after the switch. Kinds 15 to
        // 18 get their own cases, and every other value takes the default branch.
        if (kind != 24) {
            if (kind != 25) {
                if (kind != 28) {
                    switch (kind) {
                        // The key pool supplies the SizeKey objects used by get and put. The
                        // nested kind-16 holder does the grouped storage that get, put and
                        // removeLast delegate to.
                        case 15:
                            primary = new KeyPool(0);
                            secondary = new ResourceHolder(16);
                            return;
                        case 16:
                            // The null-keyed entry is the sentinel head. take, insert, evictOldest
                            // and toString stop or splice at it, and the map never contains it.
                            primary = new LinkedEntry(null);
                            secondary = new HashMap<>();
                            return;
                        case 17:
                            // Layout for releaseLock: a safe key mapped to its WriteLock, plus a
                            // pool that receives each lock once its holder count reaches zero.
                            primary = new HashMap<>();
                            secondary = new WriteLockPool(11);
                            return;
                        case 18:
                            {
                                // LRU map bounded at 1000, read and written by getSafeKey under
                                // its own monitor.
                                primary = new LruMap(1000L);
                                SupportCallback factory = new SupportCallback(19, this);
                                SyncPool pool = new SyncPool(10);
                                ResetAction resetter = FactoryPools.NO_OP_RESETTER;
                                // calculateKey acquires a DigestHolder from this pool (10 slots,
                                // built by the factory) and releases it in a finally block.
                                secondary = new FactoryPool(pool, factory, resetter, 17);
                                return;
                            }
                        default:
                            primary = new LiveData();
                            secondary = new ResultFuture();
                            // Publishes the running state at construction. setCallback reads both
                            // fields, so it must run after they are assigned.
                            setCallback(TaskOperation.RUNNING);
                            return;
                    }
                }
                // Kind 28: a concurrent map paired with an atomic counter starting at 0.
                primary = new ConcurrentHashMap<>();
                secondary = new AtomicInteger(0);
                return;
            }
            // Kind 25: an ordered list of bucket names plus a map from each name to its entry
            // list, used by getOrCreateList and findAssignableEntries.
            primary = new ArrayList<>();
            secondary = new HashMap<>();
            return;
        }
        // Kind 24: an atomic reference paired with the LookupMap that putResourceClasses writes
        // into under the map's own lock.
        primary = new AtomicReference<>();
        secondary = new LookupMap();
    }

    /**
     * Shared by logSize and logBitmap, so a size query and a concrete bitmap are described in the
     * same format.
     */
    public static String describeBitmap(int width, int height, Bitmap.Config config) {
        return StringParts.join("[", width, "x", height, "], ") + config;
    }

    public static ResourceHolder createDefault() {
        // Uses the (secondary, primary, kind) constructor with kind 29, which toString sends to
        // its default branch.
        return new ResourceHolder(new rl(), new rl(), 29);
    }

    public static DrawableResource decodeAnimated(ImageDecoder.Source source, int width, int height, LoadOptions options) throws IOException {
        // The HeaderListener receives the requested width, height and options for the decoder.
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new HeaderListener(width, height, options));
        // Only an AnimatedImageDrawable is accepted. A still image that decodes to a plain
        // drawable ends in the IOException below.
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new DrawableResource(2, decodeDrawable);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + decodeDrawable);
    }

    /**
     * Needs an instance from the FragmentManager constructor (kind 6). The parent's dispatcher is
     * called first, and it forwards to its own parent before looking at its own list. The topmost
     * ancestor is therefore reached before this manager's registered entries. When the primary
     * list is empty, the method returns after the upward call.
     */
    public final void dispatchPreAttached(boolean onlyRecursive) {
        FragmentManager manager = (FragmentManager) this.secondary;
        Context context = manager.host.context;
        Fragment parent = manager.parent;
        if (parent != null) {
            // Passing true marks the ancestor call as recursive, as opposed to a direct call on
            // that level.
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchPreAttached(true);
        }
        // A CopyOnWriteArrayList iterator walks a snapshot, so entries added or removed during
        // dispatch do not disturb this pass.
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            Checks.checkCallback(it.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Follows the same order as dispatchPreAttached: ancestors first, then this manager's own
     * list.
     */
    public final void dispatchPreCreated(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchPreCreated(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            Checks.checkCallback(it.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same upward-first order. It needs only the manager's parent, not its host context.
     */
    public final void dispatchCreated(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchCreated(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            Checks.checkCallback(it.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same pattern as the other dispatch methods, for the activity-created event.
     */
    public final void dispatchActivityCreated(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchActivityCreated(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            Checks.checkCallback(it.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same ancestor-first forwarding, for the view-created event.
     */
    public final void dispatchViewCreated(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchViewCreated(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            Checks.checkCallback(it.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same ancestor-first forwarding, for the started event.
     */
    public final void dispatchStarted(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchStarted(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            Checks.checkCallback(it.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same ancestor-first forwarding, for the resumed event.
     */
    public final void dispatchResumed(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchResumed(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            Checks.checkCallback(it.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same ancestor-first forwarding, for the paused event.
     */
    public final void dispatchPaused(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchPaused(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            Checks.checkCallback(it.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    // Moves the entry to the front of the list and takes its most recently added value.
    public final Object take(Poolable key) {
        // Kind-16 layout: secondary maps keys to entries, and primary is the sentinel head.
        Map entries = (Map) this.secondary;
        LinkedEntry entry = (LinkedEntry) entries.get(key);
        // For a new key, the caller's key object becomes the stored key. For an existing entry,
        // the caller's key is handed back through offer, since the entry keeps the key it already
        // has.
        if (entry == null) {
            entry = new LinkedEntry(key);
            entries.put(key, entry);
        } else {
            key.offer();
        }
        // Unlinks the entry from its current place. A freshly created entry must already point at
        // valid neighbours for this to work.
        LinkedEntry prev = entry.prev;
        prev.next = entry.next;
        entry.next.prev = prev;
        LinkedEntry head = (LinkedEntry) this.primary;
        // Splices the entry right after the head, so the front holds the most recently requested
        // key and evictOldest, walking from head.prev, meets the least recent one first.
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        ArrayList values = entry.values;
        int size;
        if (values != null) {
            size = values.size();
        } else {
            size = 0;
        }
        Object value;
        // Values form a stack. After insert(k, A) and insert(k, B), take(k) returns B and a second
        // take returns A. An empty or missing list yields null, but the entry is still moved to
        // the front.
        if (size > 0) {
            value = entry.values.remove(size - 1);
        } else {
            value = null;
        }
        return value;
    }

    public final synchronized ArrayList buildLoaders(Class cls) {
        // Kind-19 layout. The lock on this serialises all loader building through the one factory.
        return ((LoaderFactory) this.primary).buildAll(cls);
    }

    public final synchronized List getOrCreateList(String str) {
        // A bucket name is recorded once, on first use, which fixes the order
        // findAssignableEntries walks.
        if (!((List) this.primary).contains(str)) {
            ((List) this.primary).add(str);
        }
        // Returns the live per-bucket list, created lazily, so entries the caller adds to it are
        // seen by later lookups.
        List list = (List) ((Map) this.secondary).get(str);
        if (list == null) {
            list = new ArrayList();
            ((Map) this.secondary).put(str, list);
        }
        return list;
    }

    public final boolean getPreventCornerOverlap() {
        return ((CardView) this.secondary).getPreventCornerOverlap();
    }

    /**
     * An entry matches when its data class accepts dataClass and its resource class is a subtype
     * of resourceClass. Results follow bucket order, and each resource class appears once.
     */
    public final synchronized ArrayList findAssignableEntries(Class dataClass, Class resourceClass) {
        ArrayList resourceClasses = new ArrayList();
        // Buckets are walked in first-registration order. A name with no list in the map is
        // skipped.
        Iterator it = ((List) this.primary).iterator();
        while (it.hasNext()) {
            List<RegistryEntry> list = (List) ((Map) this.secondary).get((String) it.next());
            if (list != null) {
                for (RegistryEntry entry : list) {
                    // Example: an entry with data class InputStream and resource class Bitmap
                    // matches a query of (FileInputStream, Object). InputStream accepts
                    // FileInputStream, and Bitmap is a subtype of Object. The contains check keeps
                    // only the first occurrence of each resource class.
                    if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) && !resourceClasses.contains(entry.resourceClass)) {
                        resourceClasses.add(entry.resourceClass);
                    }
                }
            }
        }
        return resourceClasses;
    }

    public final String getSafeKey(CacheKey key) {
        String safeKey;
        // The lookup and the store are separate locked sections, so the hashing in calculateKey
        // runs without holding the map's monitor.
        synchronized (this.primary) {
            safeKey = (String) ((LruMap) this.primary).get(key);
        }
        // Two threads that miss at the same time each compute the key and each store it. The put
        // also runs on a hit.
        if (safeKey == null) {
            safeKey = calculateKey(key);
        }
        synchronized (this.primary) {
            ((LruMap) this.primary).put(key, safeKey);
        }
        return safeKey;
    }

    public final byte[] obtainBytes(int size) {
        ArrayRecycler pool = (ArrayRecycler) this.secondary;
        // With no recycler, a new array of exactly the requested size is allocated. Otherwise one
        // is obtained from the recycler by size and array type.
        if (pool == null) {
            return new byte[size];
        }
        return (byte[]) pool.obtain(size, byte[].class);
    }

    public final void postResult(TypefaceResult request) {
        int status = request.status;
        // Status 0 posts the typeface as a success. Any other status posts a failure task carrying
        // that status. In both cases the task runs on the handler's thread rather than the
        // caller's.
        if (status == 0) {
            SupportCallback callback = (SupportCallback) this.primary;
            ((Handler) this.secondary).post(new SuccessTask(this, callback, request.typeface, 0));
        } else {
            SupportCallback callback = (SupportCallback) this.primary;
            ((Handler) this.secondary).post(new FailureTask(this, callback, status, 4, 0));
        }
    }

    public final void putResourceClasses(Class cls, Class cls2, Class cls3, List list) {
        // The lock is the LookupMap itself, not this, so writers of this map do not contend with
        // the synchronized methods on this.
        synchronized (this.secondary) {
            ((LookupMap) this.secondary).put(new ClassTriple(cls, cls2, cls3), list);
        }
    }

    // Adds the value to the entry for the key, appending a new entry at the tail when needed.
    public final void insert(Poolable key, Object value) {
        // Kind-16 layout, like take, but new entries go to the tail rather than the front.
        Map entries = (Map) this.secondary;
        LinkedEntry entry = (LinkedEntry) entries.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            // The self-links make the entry a one-node ring before it is spliced between the old
            // tail (head.prev) and the head.
            entry.next = entry;
            entry.prev = entry;
            LinkedEntry head = (LinkedEntry) this.primary;
            // Example: with the ring head, A, inserting a new key B gives head, A, B. B becomes
            // head.prev, the first entry evictOldest will inspect.
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            entries.put(key, entry);
        } else {
            // The entry already holds an equal key, so the caller's key object goes back through
            // offer.
            key.offer();
        }
        // The values list is created lazily and appended at the end. take and evictOldest remove
        // from that same end, so the newest value leaves first.
        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(value);
    }

    public final void releaseLock(String safeKey) {
        WriteLock writeLock;
        synchronized (this) {
            // The lock must already be mapped under this key. A missing key fails the not-null
            // precondition with the message given.
            Object found = ((Map) this.primary).get(safeKey);
            Preconditions.checkNotNull(found, "Argument must not be null");
            writeLock = (WriteLock) found;
            int holders = writeLock.holders;
            // A holder count below 1 means release was called more often than the lock was taken.
            if (holders < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + writeLock.holders);
            }
            // Example: holders 2 becomes 1 and the lock stays mapped. Holders 1 becomes 0, and the
            // lock is removed and returned to the pool.
            if ((writeLock.holders = holders - 1) == 0) {
                WriteLock removed = (WriteLock) ((Map) this.primary).remove(safeKey);
                // Checks that the map entry removed is the same lock object that was just counted
                // down.
                if (!removed.equals(writeLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock
                            + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                ((WriteLockPool) this.secondary).offer(removed);
            }
        }
        // Unlocking happens outside the monitor on this, after the bookkeeping, so waiting on or
        // releasing the lock never holds that monitor.
        writeLock.lock.unlock();
    }

    // Walks from the tail and takes a value, dropping entries that have none left.
    public final Object evictOldest() {
        // Starts at the tail, the least recently taken or newest-inserted key. Kind-16 layout
        // only.
        LinkedEntry last = ((LinkedEntry) this.primary).prev;
        while (true) {
            // Reaching the sentinel again means no entry had a value, so the result is null.
            if (last.equals(this.primary)) {
                return null;
            }
            Object value = null;
            ArrayList values = last.values;
            int size;
            if (values != null) {
                size = values.size();
            } else {
                size = 0;
            }
            // Takes the newest value of that entry, the same end take uses.
            if (size > 0) {
                value = last.values.remove(size - 1);
            }
            if (value != null) {
                return value;
            }
            // An entry with no values is unlinked, removed from the map, and its key handed back
            // through offer. The entry's own prev pointer is left intact, so the walk can still
            // step to the next older entry.
            LinkedEntry prev = last.prev;
            prev.next = last.next;
            last.next.prev = prev;
            Object key = last.key;
            ((Map) this.secondary).remove(key);
            ((Poolable) key).offer();
            last = last.prev;
        }
    }

    /**
     * The new padding is stored, then applied with the shadow inset added per side. For
     * example, left 8 plus a shadow inset of 4 gives 12.
     */
    public final void setContentPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) this.secondary;
        // The unpadded values are kept on the card, while the view itself gets the values with the
        // shadow added.
        cardView.contentPadding.set(left, top, right, bottom);
        CardView.applyPadding(cardView, left + cardView.shadowInsets.left, top + cardView.shadowInsets.top, right + cardView.shadowInsets.right, bottom + cardView.shadowInsets.bottom);
    }

    public final void setCallback(OperationState state) {
        LiveData liveData = (LiveData) this.primary;
        boolean wasNotSet;
        synchronized (liveData.dataLock) {
            // pendingData is NOT_SET only when no post is waiting. Exactly one main-thread
            // runnable is scheduled per batch, and later calls in the same window just overwrite
            // the pending state, so the main thread sees the latest one.
            wasNotSet = liveData.pendingData == LiveData.NOT_SET;
            liveData.pendingData = state;
        }
        if (wasNotSet) {
            TaskExecutor.getInstance().postToMainThread(liveData.postValueRunnable);
        }
        // A success completes the future with the state, and a failure completes it with its
        // cause. Any other state, such as running, leaves the future unset.
        if (state instanceof SuccessState) {
            ((ResultFuture) this.secondary).set((SuccessState) state);
        } else if (state instanceof FailureState) {
            FailureState failure = (FailureState) state;
            ((ResultFuture) this.secondary).setError(failure.cause);
        }
    }

    @Override
    public final Bitmap get(int width, int height, Bitmap.Config config) {
        KeyPool keyPool = (KeyPool) this.primary;
        // Reuses a SizeKey from the pool's queue when one is waiting, otherwise creates a new one.
        // The fields are overwritten before use in either case.
        Poolable pooled = keyPool.queue.poll();
        SizeKey key = (SizeKey) (pooled == null ? keyPool.create() : pooled);
        key.width = width;
        key.height = height;
        key.config = config;
        // Returns null when nothing is pooled for that exact width, height and config. take either
        // stores this key or offers it back.
        return (Bitmap) ((ResourceHolder) this.secondary).take(key);
    }

    @Override
    public final void put(Bitmap bitmap) {
        KeyPool keyPool = (KeyPool) this.primary;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        Poolable pooled = keyPool.queue.poll();
        // Builds the lookup key from the bitmap's own dimensions and config, so a later get must
        // ask for the same three values to find it.
        SizeKey key = (SizeKey) (pooled == null ? keyPool.create() : pooled);
        key.width = width;
        key.height = height;
        key.config = config;
        ((ResourceHolder) this.secondary).insert(key, bitmap);
    }

    @Override
    public final boolean encode(Object obj, File file, LoadOptions options) {
        HeldResource resource = (HeldResource) obj;
        // Only a BitmapDrawable can be unwrapped here. Its bitmap is wrapped with the pool in
        // primary and written by the saver in secondary.
        return ((ResourceSaver) this.secondary).encode(new BitmapHolder(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) this.primary), file, options);
    }

    @Override
    public final String logSize(int width, int height, Bitmap.Config config) {
        return describeBitmap(width, height, config);
    }

    @Override
    public final void onLoadFailed(Exception e) {
        SourceLoader loader = (SourceLoader) this.secondary;
        LoadRequest request = (LoadRequest) this.primary;
        LoadRequest active = loader.activeLoad;
        // An identity check: a callback from a request that is no longer the loader's active load
        // is ignored.
        if (active != null && active == request) {
            FetchCallback callback = loader.callback;
            SourceCacheKey originalKey = loader.originalKey;
            OriginFetcher fetcher = request.fetcher;
            callback.onFetchFailed(originalKey, e, fetcher, fetcher.getDataOrigin());
        }
    }

    @Override
    public final void onCancel() {
        ((Animator) this.primary).end();
    }

    @Override
    public final int getEncodeStrategy(LoadOptions options) {
        return ((ResourceSaver) this.secondary).getEncodeStrategy(options);
    }

    @Override
    public final String getId() {
        return (String) this.primary;
    }

    @Override
    public final void bindTo(StatementBinder binder) {
        // A null argument array binds nothing.
        Object[] objArr = (Object[]) this.secondary;
        if (objArr != null) {
            int length = objArr.length;
            int index = 0;
            while (index < length) {
                Object obj = objArr[index];
                // Binding positions are one-based: the index is incremented before each bind, so
                // the element at array position 0 binds at 1.
                index++;
                if (obj == null) {
                    binder.bindNull(index);
                } else if (obj instanceof byte[]) {
                    binder.bindBlob((byte[]) obj, index);
                } else if (obj instanceof Float) {
                    // Floats are widened to double, and the integer types are widened to long.
                    binder.bindDouble(((Float) obj).floatValue(), index);
                } else if (obj instanceof Double) {
                    binder.bindDouble(((Double) obj).doubleValue(), index);
                } else if (obj instanceof Long) {
                    binder.bindLong(index, ((Long) obj).longValue());
                } else if (obj instanceof Integer) {
                    binder.bindLong(index, ((Integer) obj).intValue());
                } else if (obj instanceof Short) {
                    binder.bindLong(index, ((Short) obj).shortValue());
                } else if (obj instanceof Byte) {
                    binder.bindLong(index, ((Byte) obj).byteValue());
                } else if (obj instanceof String) {
                    binder.bindString(index, (String) obj);
                } else {
                    if (!(obj instanceof Boolean)) {
                        throw new IllegalArgumentException("Cannot bind " + obj + " at index " + index + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                    }
                    // Booleans bind as 1 for true and 0 for false. Any other type, for example a
                    // Character, throws IllegalArgumentException naming the value and its
                    // position.
                    binder.bindLong(index, ((Boolean) obj).booleanValue() ? 1L : 0L);
                }
            }
        }
    }

    @Override
    public final void onDataReady(Object data) {
        SourceLoader loader = (SourceLoader) this.secondary;
        LoadRequest request = (LoadRequest) this.primary;
        LoadRequest active = loader.activeLoad;
        // Like onLoadFailed, this acts only while this request is still the active load.
        if (active != null && active == request) {
            CacheStrategy strategy = loader.helper.cacheStrategy;
            // Null data skips the strategy check and is reported straight through onFetchReady.
            if (data != null) {
                DataOrigin origin = request.fetcher.getDataOrigin();
                // Mode 1 delivers at once. Mode 2 defers any data not from the disk or memory
                // cache. The default mode defers only remote data. Deferred data is parked on the
                // loader and the callback reschedules instead of reporting.
                switch (((BuiltInCacheStrategy) strategy).mode) {
                    case 1:
                        break;
                    case 2:
                        if (origin != DataOrigin.DATA_DISK_CACHE && origin != DataOrigin.MEMORY_CACHE) {
                            loader.pendingData = data;
                            loader.callback.reschedule();
                            return;
                        }
                        break;
                    default:
                        if (origin == DataOrigin.REMOTE) {
                            loader.pendingData = data;
                            loader.callback.reschedule();
                            return;
                        }
                        break;
                }
            }
            FetchCallback callback = loader.callback;
            CacheKey sourceKey = request.sourceKey;
            OriginFetcher fetcher = request.fetcher;
            callback.onFetchReady(sourceKey, data, fetcher, fetcher.getDataOrigin(), loader.originalKey);
        }
    }

    @Override
    public final int readOrientation(HeaderParser parser) throws IOException {
        switch (this.kind) {
            // Kind 11 reads from a ByteBuffer. The finally block rewinds it so a later reader
            // starts from the beginning, even when parsing throws.
            case 11:
                try {
                    return parser.bufferOrientation((ByteBuffer) this.primary, (ArrayRecycler) this.secondary);
                } finally {
                    Buffers.rewind((ByteBuffer) this.primary);
                }
            default:
                try {
                    // Other kinds read an InputStream. reset in the finally block returns it to
                    // its mark, so the caller must have marked the stream before this call.
                    return parser.streamOrientation((InputStream) this.primary, (ArrayRecycler) this.secondary);
                } finally {
                    ((InputStream) this.primary).reset();
                }
        }
    }

    @Override
    public final void onDecodeComplete(Bitmap bitmap, BitmapPool pool) {
        // An IOException recorded by the passthrough stream during decoding means the bitmap
        // cannot be trusted, so it is recycled into the pool before the exception is raised.
        IOException exception = ((PassthroughStream) this.secondary).exception;
        if (exception != null) {
            if (bitmap != null) {
                pool.recycle(bitmap);
            }
            // rethrow never returns. The outer throw only lets this method end without a return
            // path.
            throw rethrow(exception);
        }
    }

    @Override
    public final int getSize(Bitmap bitmap) {
        return MiscUtils.byteSize(bitmap);
    }

    @Override
    public final Bitmap removeLast() {
        // Delegates to evictOldest on the nested kind-16 holder.
        return (Bitmap) ((ResourceHolder) this.secondary).evictOldest();
    }

    @Override
    public final String logBitmap(Bitmap bitmap) {
        return describeBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override
    public final void onErrorResponse(RequestError error) {
        String description = error.toString();
        // Logs the URL held in primary together with the error text.
        AdsLogger.warn("Failed to load URL: " + (String) this.primary + "\n" + description);
        ((SettableResult) this.secondary).complete(null);
    }

    @Override
    public final void onObtainBounds() {
        BufferedStream stream = (BufferedStream) this.primary;
        synchronized (stream) {
            // Runs under the stream's own lock. It sets the mark limit to the current buffer
            // length, so the marked region can cover everything already buffered.
            stream.markLimit = stream.buffer.length;
        }
    }

    public final String calculateKey(CacheKey key) {
        // A pooled holder must be available: a null from acquire fails the not-null precondition.
        Object acquired = ((ObjectPool) this.secondary).acquire();
        Preconditions.checkNotNull(acquired, "Argument must not be null");
        DigestHolder holder = (DigestHolder) acquired;
        String result;
        try {
            key.updateDigest(holder.digest);
            // MessageDigest.digest also resets the digest, so the holder is ready for reuse once
            // it is released.
            byte[] hash = holder.digest.digest();
            char[] hexBuffer = MiscUtils.hexBuffer;
            // Hex-encode the digest into the shared buffer.
            synchronized (hexBuffer) {
                for (int i = 0; i < hash.length; i++) {
                    byte value = hash[i];
                    int index = i * 2;
                    char[] hexChars = MiscUtils.hexChars;
                    // Masking with 0xff stops sign extension. For a byte of -89, (value & 0xff)
                    // >>> 4 is 10 and value & 0xf is 7, so indices 10 and 7 are written. Without
                    // the mask, -89 >>> 4 would be a huge positive index.
                    hexBuffer[index] = hexChars[(value & 0xff) >>> 4];
                    hexBuffer[index + 1] = hexChars[value & 0xf];
                }
                result = new String(hexBuffer);
            }
        } finally {
            ((ObjectPool) this.secondary).release(holder);
        }
        return result;
    }

    @Override
    public final WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets) {
        // Insets are applied to the pager itself first. Consumed insets leave nothing for the
        // children.
        WindowInsetsWrapper applied = ViewInsets.applyToView(view, insets);
        if (applied.impl.isConsumed()) {
            return applied;
        }
        // The Rect in primary is reused on every call. It starts from the pager's own insets.
        Rect bounds = (Rect) this.primary;
        bounds.left = applied.leftInset();
        bounds.top = applied.topInset();
        bounds.right = applied.rightInset();
        bounds.bottom = applied.bottomInset();
        ViewGroup pager = (ViewPager) this.secondary;
        int childCount = pager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each child gets the same incoming insets, and each side keeps the smallest value
            // seen. Example: the pager reports top 24 and two children return 24 and 0, so the
            // result's top is 0.
            WindowInsetsWrapper childInsets = ViewInsets.dispatchToView(pager.getChildAt(i), applied);
            bounds.left = Math.min(childInsets.leftInset(), bounds.left);
            bounds.top = Math.min(childInsets.topInset(), bounds.top);
            bounds.right = Math.min(childInsets.rightInset(), bounds.right);
            bounds.bottom = Math.min(childInsets.bottomInset(), bounds.bottom);
        }
        return applied.replaceInsets(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return super.toString();
            case 1:
                return super.toString();
            case 2:
                return super.toString();
            case 3:
                return super.toString();
            case 4:
                // Kind 4 prints the lower and upper bounds built by the WindowInsetsAnimation
                // constructor.
                return "Bounds{lower=" + ((InsetValues) this.primary) + " upper=" + ((InsetValues) this.secondary) + "}";
            case 5:
                return super.toString();
            case 6:
                return super.toString();
            case 7:
                return super.toString();
            case 8:
                return super.toString();
            case 9:
                return super.toString();
            case 10:
                return super.toString();
            case 11:
                return super.toString();
            case 12:
                return super.toString();
            case 13:
                return super.toString();
            case 14:
                return super.toString();
            case 15:
                return "AttributeStrategy:\n  " + this.secondary;
            case 16:
                // Lists entries from the head's next, the most recently taken key first, each as
                // {key:count}.
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                LinkedEntry entry = ((LinkedEntry) this.primary).next;
                boolean hasEntries = false;
                while (!entry.equals(this.primary)) {
                    sb.append('{');
                    sb.append(entry.key);
                    sb.append(':');
                    ArrayList values = entry.values;
                    sb.append(values != null ? values.size() : 0);
                    sb.append("}, ");
                    entry = entry.next;
                    hasEntries = true;
                }
                // Drops the trailing comma and space. An empty list gives "GroupedLinkedMap(  )"
                // with two spaces.
                if (hasEntries) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            case 17:
                return super.toString();
            case 18:
                return super.toString();
            case 19:
                return super.toString();
            case 20:
                return super.toString();
            case 21:
                return super.toString();
            case 22:
                return super.toString();
            case 23:
                return super.toString();
            case 24:
                return super.toString();
            case 25:
                return super.toString();
            case 26:
                // Kind 26 returns the info string fetched at construction, which may be null.
                return (String) this.primary;
            case 27:
                return super.toString();
            case 28:
                return super.toString();
            default:
                return super.toString();
        }
    }

    public final void dispatchStopped(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchStopped(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            Checks.checkCallback(it.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public final void dispatchAttached(boolean onlyRecursive) {
        FragmentManager manager = (FragmentManager) this.secondary;
        Context context = manager.host.context;
        Fragment parent = manager.parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchAttached(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            Checks.checkCallback(it.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public final void dispatchSaveInstanceState(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchSaveInstanceState(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            Checks.checkCallback(it.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public final void dispatchViewDestroyed(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchViewDestroyed(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            Checks.checkCallback(it.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public final void dispatchDestroyed(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchDestroyed(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            Checks.checkCallback(it.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public final void dispatchDetached(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchDetached(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        if (it.hasNext()) {
            Checks.checkCallback(it.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public ResourceHolder(FactoryPool pool) {
        // Wraps the pool in a LoaderFactory and builds a kind-19 instance through the factory
        // constructor.
        this(new LoaderFactory(pool));
    }

    /**
     * Takes primary first and secondary last, unlike the next constructor, so the argument order
     * must match the intended field.
     */
    public ResourceHolder(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Takes secondary first, then primary, then kind.
     */
    public ResourceHolder(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    public ResourceHolder(String str) {
        // Kind 8 with the string as primary, which getId returns, and a null secondary.
        this(str, 8, null);
    }

    public ResourceHolder(String url, SettableResult result) {
        // Kind 27: the URL and the result that onErrorResponse logs and completes.
        this.kind = 27;
        this.primary = url;
        this.secondary = result;
    }

    public ResourceHolder(AdInfoSource source) {
        this.kind = 26;
        this.secondary = source;
        String info;
        try {
            // Fetched once at construction. A RemoteException is logged and leaves the stored info
            // null.
            info = source.getInfo();
        } catch (RemoteException e) {
            AdsLogger.error("", e);
            info = null;
        }
        this.primary = info;
    }

    public ResourceHolder(LoaderFactory factory) {
        this.kind = 19;
        // The loader factory goes in primary, which buildLoaders reads.
        this.secondary = new SupportCallback(22);
        this.primary = factory;
    }

    public ResourceHolder(FragmentManager manager) {
        this.kind = 6;
        // A copy-on-write list, so the dispatch methods can iterate while entries are registered
        // elsewhere.
        this.primary = new CopyOnWriteArrayList();
        this.secondary = manager;
    }

    public ResourceHolder(ArrayList arrayList, ArrayList arrayList2) {
        this.kind = 2;
        // Builds parallel arrays, one int and one float per index. The second list must be at
        // least as long as the first, and null elements fail on unboxing.
        int size = arrayList.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = ((Integer) arrayList.get(i)).intValue();
            ((float[]) this.secondary)[i] = ((Float) arrayList2.get(i)).floatValue();
        }
    }

    public ResourceHolder(int first, int second) {
        this.kind = 2;
        this.primary = new int[]{first, second};
        // Two values, paired with 0.0 and 1.0 in the float array.
        this.secondary = new float[]{0.0f, 1.0f};
    }

    public ResourceHolder(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 4;
        // Both bounds are converted once here and printed by toString.
        this.primary = InsetValues.fromPlatform(bounds.getLowerBound());
        this.secondary = InsetValues.fromPlatform(bounds.getUpperBound());
    }

    public ResourceHolder(int first, int second, int third) {
        this.kind = 2;
        this.primary = new int[]{first, second, third};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    public ResourceHolder(ViewPager viewPager) {
        this.kind = 9;
        this.secondary = viewPager;
        // The Rect that onApplyInsets overwrites on every call.
        this.primary = new Rect();
    }

    public ResourceHolder(CardView cardView) {
        // Only secondary is set, and the CardView methods read nothing else.
        this.kind = 1;
        this.secondary = cardView;
    }

    /**
     * T is inferred as an unchecked type at the call site, so Java's checked-exception rule is
     * satisfied. The cast is erased at run time, so the original exception, such as an
     * IOException, propagates unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
