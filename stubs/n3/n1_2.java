// Stand-in for Google Mobile Ads, not served here: no ad network.
package n3;

import android.content.Context;

import java.util.ArrayList;

// The SDK set-up; one instance, from e().
public class n1_2 {
    public static n1_2 instance;

    public final Object a = new Object();
    public boolean b;
    public boolean c;
    public final Object d = new Object();
    public final ArrayList<m3.c_2> e = new ArrayList<>();
    public q0_2 f;
    public final i3.q_2 h = new i3.q_2();

    public static synchronized n1_2 e() {
        if (instance == null) {
            instance = new n1_2();
        }
        return instance;
    }

    public m3.b_2 d() {
        return new m3.b_2(c);
    }

    // Makes the settings manager ready. With no ad service it has nothing to pass these on to.
    public void c(Context context) {
        if (f == null) {
            f = new q0_2() {
                @Override
                public void j0(m1_2 listener) {
                }

                @Override
                public void g0(i4.h1_2 loader) {
                }

                @Override
                public void f0(x1 configuration) {
                }
            };
        }
    }

    // Initializes on the calling thread, then calls every queued listener.
    public void g(Context context) {
        ArrayList<m3.c_2> listeners;
        synchronized (a) {
            b = false;
            c = true;
            listeners = new ArrayList<>(e);
            e.clear();
        }
        for (m3.c_2 listener : listeners) {
            listener.a(d());
        }
    }
}
