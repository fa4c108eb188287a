package fonts;

import android.graphics.Typeface;

import androidx.appcompat.app.u_2;

import app.media.ResourceHolder;

public class SuccessTask implements Runnable {
    public final ResourceHolder owner;
    public final u_2 callback;
    public final Typeface typeface;
    public final int kind;

    public SuccessTask(ResourceHolder owner, u_2 callback, Typeface typeface, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.typeface = typeface;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.typeface = typeface;
    }
}
