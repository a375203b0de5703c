// Stand-in for the User Messaging Platform (consent), not served here: consent is kept on the device.
package d2;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

// Requests consent updates: the device's consent store (a), the form source (b), and the main-thread executor
// that runs each update (h).
public class k0_2 {
    public static final String GIVEN = "consent_given";

    public final SharedPreferences a;
    public final n4.l_2 b;
    public final Executor h = new Executor() {
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable update) {
            main.post(update);
        }
    };

    public k0_2(SharedPreferences store, n4.l_2 formSource) {
        a = store;
        b = formSource;
    }
}
