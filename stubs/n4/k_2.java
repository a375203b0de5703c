// Stand-in for the User Messaging Platform (consent), not served here: consent is kept on the device.
package n4;

import android.app.Activity;

// Loads a form for an activity, or holds the built form (f); either way it knows the consent component.
public class k_2 {
    private final c_2 component;
    final w5.g_2 onDismissed;
    public m_2 f;

    public k_2(Activity activity, w5.g_2 onDismissed) {
        this(c_2.d(activity), onDismissed);
    }

    k_2(c_2 component, w5.g_2 onDismissed) {
        this.component = component;
        this.onDismissed = onDismissed;
    }

    public c_2 b() {
        return component;
    }
}
