// Stand-in for Google Mobile Ads, not served here: no ad network.
package p3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// An interstitial ad.
public class a_2 {
    private i3.k_2 callback;

    // Loads an ad for the unit and answers on the main thread.
    public static void a(Context context, String adUnitId, i3.f_2 request, f4.a_2<a_2> loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new a_2());
            }
        });
    }

    // Sets the full-screen callback.
    public void b(i3.k_2 callback) {
        this.callback = callback;
    }

    // Shows the ad: there is nothing to draw, so it is shown and dismissed at once.
    public void c(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
