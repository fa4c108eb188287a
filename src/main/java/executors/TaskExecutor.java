/*
 * One shared instance; postToMainThread queues a Runnable on the main looper's thread.
 */
package executors;

import android.os.Handler;
import android.os.Looper;

public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void postToMainThread(Runnable runnable) {
        // A new Handler is made for each call, yet every post goes to the same main looper.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
