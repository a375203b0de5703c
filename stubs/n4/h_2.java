// Stand-in for the User Messaging Platform (consent), not served here: consent is kept on the device.
package n4;

import android.content.SharedPreferences;

// Presents the consent form: the user gives consent, and the form is dismissed with no error.
public class h_2 {
    private final SharedPreferences store;

    public h_2(SharedPreferences store) {
        this.store = store;
    }

    public void a(k_2 loader, h6.c_2 onFailure) {
        store.edit().putBoolean(d2.k0_2.GIVEN, true).commit();
        loader.onDismissed.a(null);
    }
}
