// Stand-in for the ads service's request error.
package com.google.android.gms.internal.ads;

public class RequestError extends Exception {
    public RequestError(String message) {
        super(message);
    }
}
