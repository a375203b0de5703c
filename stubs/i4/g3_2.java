// Stand-in for Google Mobile Ads, not served here: no ad network.
package i4;

import android.util.Log;

// The SDK's log.
public class g3_2 {
    private static final String TAG = "Ads";

    public static void b(String message) {
        Log.i(TAG, message);
    }

    public static void d(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void f(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
