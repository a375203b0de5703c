// Stand-in for the User Messaging Platform (consent), not served here: consent is kept on the device.
package n4;

import android.os.Looper;

// Checks the calling thread.
public class d0_2 {
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread.");
        }
    }
}
