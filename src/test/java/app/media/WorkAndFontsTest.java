/*
 * Tests ResourceHolder as a work operation that reports its state to both a LiveData and a
 * ResultFuture, and as a font callback that posts results to a Handler. Idling the main looper
 * runs the posted work, which lets the tests check state before and after delivery.
 */
package app.media;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Handler;

import androidx.appcompat.app.SupportCallback;
import androidx.lifecycle.LiveData;

import fonts.TypefaceResult;

import futures.ResultFuture;

import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import work.FailureState;
import work.SuccessState;
import work.TaskOperation;

@RunWith(RobolectricTestRunner.class)
public class WorkAndFontsTest {
    @Test
    public void operationStateReachesLiveDataAndFuture() throws Exception {
        // Mode 0 makes primary the LiveData and secondary the future.
        ResourceHolder operation = new ResourceHolder(0);
        LiveData liveData = (LiveData) operation.primary;
        ResultFuture future = (ResultFuture) operation.secondary;
        // The RUNNING state is posted to the main looper, so the LiveData stays null until the
        // looper idles.
        assertNull(liveData.value);
        shadowOf(getMainLooper()).idle();
        assertSame(TaskOperation.RUNNING, liveData.value);
        assertFalse(future.isDone());
        SuccessState success = new SuccessState();
        operation.setCallback(success);
        shadowOf(getMainLooper()).idle();
        assertSame(success, liveData.value);
        assertSame(success, future.get());

        ResourceHolder failing = new ResourceHolder(0);
        Throwable cause = new IllegalStateException("failed");
        failing.setCallback(new FailureState(cause));
        // No looper idle comes before this get, so the future must already be completed by
        // setCallback itself; only the LiveData waits for the looper.
        ExecutionException error = assertThrows(ExecutionException.class, ((ResultFuture) failing.secondary)::get);
        // The cause is the same Throwable that was given to FailureState.
        assertSame(cause, error.getCause());
    }

    @Test
    public void typefaceResultsArePostedToTheHandler() {
        SupportCallback callback = new SupportCallback(0);
        ResourceHolder fonts = new ResourceHolder(callback, 13, new Handler(getMainLooper()));
        TypefaceResult result = new TypefaceResult();
        result.typeface = Typeface.DEFAULT_BOLD;
        fonts.postResult(result);
        // Posting only queues the result on the handler; the callback sees nothing until the
        // looper runs.
        assertNull(callback.typeface);
        shadowOf(getMainLooper()).idle();
        assertSame(Typeface.DEFAULT_BOLD, callback.typeface);

        // With status left at its default, the first post delivered the typeface; status 3 is
        // instead delivered as a failure status.
        result.status = 3;
        fonts.postResult(result);
        shadowOf(getMainLooper()).idle();
        assertEquals(3, callback.failureStatus);
    }
}
