// Stand-in for Google Mobile Ads, not served here: no ad network.
package n3;

import android.content.Context;

// Initializes the SDK where it is run.
public class l1_2 implements Runnable {
    private final n1_2 settings;
    private final Context context;

    public l1_2(n1_2 settings, Context context, int kind) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void run() {
        settings.g(context);
    }
}
