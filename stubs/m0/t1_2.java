// Stand-in for the User Messaging Platform (consent), not served here: consent is kept on the device.
package m0;

import android.app.Activity;

// One consent update: while consent is still required it builds a form for the form source. With no consent
// server to reach, it does not fail.
public class t1_2 implements Runnable {
    private final d2.k0_2 requester;
    private final w5.e_2 onSuccess;

    public t1_2(d2.k0_2 requester, Activity activity, w5.c_2 params, w5.e_2 onSuccess, w5.f_2 onFailure) {
        this.requester = requester;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        boolean given = requester.a.getBoolean(d2.k0_2.GIVEN, false);
        requester.b.b.set(given ? null : new n4.m_2());
        onSuccess.a();
    }
}
