// Stand-in for the ads service's listener of a failed request.
package com.google.android.gms.internal.ads;

public interface x7_2 {
    void p(z7_2 error);
}
