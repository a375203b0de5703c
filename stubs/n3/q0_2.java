// Stand-in for Google Mobile Ads, not served here: no ad network.
package n3;

import android.os.RemoteException;

// The settings manager.
public interface q0_2 {
    void j0(m1_2 listener) throws RemoteException;

    void g0(i4.h1_2 loader) throws RemoteException;

    void f0(x1 configuration) throws RemoteException;
}
