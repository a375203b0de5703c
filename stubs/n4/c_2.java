// Stand-in for the User Messaging Platform (consent), not served here: consent is kept on the device.
package n4;

import android.content.Context;
import android.content.SharedPreferences;

// The consent component of the application: its consent information (l), form source (f) and presenter (e).
public class c_2 {
    private static c_2 instance;

    private final Context context;
    public final v0_2<z0_2> l;
    public final v0_2<l_2> f;
    public final v0_2<h_2> e;

    private c_2(Context context) {
        this.context = context;
        SharedPreferences store = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
        l_2 formSource = new l_2(new v0_2<>(new k_2(this, null)));
        l = new v0_2<>(new z0_2(new d2.k0_2(store, formSource)));
        f = new v0_2<>(formSource);
        e = new v0_2<>(new h_2(store));
    }

    public static synchronized c_2 d(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new c_2(application);
        }
        return instance;
    }
}
