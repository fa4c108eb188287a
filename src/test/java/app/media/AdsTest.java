/*
 * Checks the ad roles of ResourceHolder under Robolectric. Built from an AdInfoSource, toString
 * returns the source's info, or null when the source throws RemoteException, which is logged under
 * the tag "Ads". Built from a URL and a SettableResult, an error response completes the result
 * with null and logs both the URL and the error text.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.RequestError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import results.SettableResult;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void adInfoIsTheSourcesInfo() {
        assertEquals("limited=false", new ResourceHolder(() -> "limited=false").toString());
    }

    @Test
    public void aRemoteExceptionIsLoggedAndLeavesNoInfo() {
        assertNull(new ResourceHolder(() -> {
            throw new RemoteException("gone");
        }).toString());
        // Reading entry 0 relies on Robolectric clearing logs between tests.
        assertEquals("gone", ShadowLog.getLogsForTag("Ads").get(0).throwable.getMessage());
    }

    @Test
    public void aFailedUrlIsLoggedAndCompletesWithNull() throws Exception {
        SettableResult result = new SettableResult();
        new ResourceHolder("https://ads.test/x", result).onErrorResponse(new RequestError("timeout"));
        assertTrue(result.isDone());
        assertNull(result.get());
        String logged = ShadowLog.getLogsForTag("Ads").get(0).msg;
        assertTrue(logged, logged.contains("https://ads.test/x") && logged.contains("timeout"));
    }
}
