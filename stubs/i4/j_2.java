// Stand-in for Google Mobile Ads, not served here: no ad network.
package i4;

import android.content.Context;

// The flags: k allows set-up off the calling thread (off).
public class j_2 {
    public static final o_2 k = new o_2(false);

    // Loads the flags. No ad service sends any here, so each keeps its default.
    public static void a(Context context) {
    }

    public boolean a(o_2 flag) {
        return flag.c();
    }
}
