// Stand-in for a merged androidx.activity runnable: kind 4 reports a failed font request.
package androidx.activity;

import androidx.appcompat.app.SupportCallback;

public final class FailureTask implements Runnable {
    public final Object callback;
    public final int status;
    public final int kind;

    public FailureTask(Object owner, Object callback, int status, int kind, int tag) {
        this.callback = callback;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((SupportCallback) callback).failureStatus = status;
        }
    }
}
