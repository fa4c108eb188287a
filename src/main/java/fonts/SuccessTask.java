/*
 * A Runnable that, when run, stores its typeface into the callback's public typeface field.
 */
package fonts;

import android.graphics.Typeface;

import androidx.appcompat.app.SupportCallback;

import app.media.ResourceHolder;

public class SuccessTask implements Runnable {
    public final SupportCallback callback;
    public final Typeface typeface;

    public SuccessTask(ResourceHolder owner, SupportCallback callback, Typeface typeface, int kind) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        // Only this assignment happens, on whichever thread runs the task.
        callback.typeface = typeface;
    }
}
