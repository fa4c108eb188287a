// Stand-in for a merged androidx.appcompat support class: here a pool that falls back to a factory.
package androidx.appcompat.app;

import pools.ObjectPool;
import pools.SyncPool;

import work.ResetAction;

public final class FactoryPool implements ObjectPool {
    public final SyncPool pool;
    public final SupportCallback factory;
    public final ResetAction resetter;

    public FactoryPool(SyncPool pool, SupportCallback factory, ResetAction resetter, int kind) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    @Override
    public Object acquire() {
        Object item = pool.acquire();
        return item != null ? item : factory.create();
    }

    @Override
    public void release(Object item) {
        resetter.reset(item);
        pool.release(item);
    }
}
