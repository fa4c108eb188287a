// Stand-in for a merged androidx.activity runnable: kind 4 reports a failed font request.
package androidx.activity;

import androidx.appcompat.app.u_2;

public final class h_2 implements Runnable {
    public final Object callback;
    public final int status;
    public final int kind;

    public h_2(Object owner, Object callback, int status, int kind, int tag) {
        this.callback = callback;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((u_2) callback).failureStatus = status;
        }
    }
}
