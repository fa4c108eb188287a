// Stand-in for the ads service's request error.
package com.google.android.gms.internal.ads;

public class z7_2 extends Exception {
    public z7_2(String message) {
        super(message);
    }
}
