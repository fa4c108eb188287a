// Stand-in for the ads service's listener of a failed request.
package com.google.android.gms.internal.ads;

public interface ErrorListener {
    void onErrorResponse(RequestError error);
}
