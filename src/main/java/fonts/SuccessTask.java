package fonts;

import android.graphics.Typeface;

import androidx.appcompat.app.u_2;

import app.media.ResourceHolder;

public class SuccessTask implements Runnable {
    public final u_2 callback;
    public final Typeface typeface;

    public SuccessTask(ResourceHolder owner, u_2 callback, Typeface typeface, int kind) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.typeface = typeface;
    }
}
