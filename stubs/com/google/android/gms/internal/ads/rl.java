// Stand-in for a plain class of the ads service, only constructed.
package com.google.android.gms.internal.ads;

public class rl {
}
