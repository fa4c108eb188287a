/*
 * One call that returns info text and may throw RemoteException.
 */
package adinfo;

import android.os.RemoteException;

public interface AdInfoSource {
    String getInfo() throws RemoteException;
}
