// Stand-in for the User Messaging Platform (consent), not served here: consent is kept on the device.
package n4;

import java.util.concurrent.atomic.AtomicReference;

// The form source: the form holder (a) and the last built form (b), null when none.
public class l_2 {
    public final v0_2<k_2> a;
    public final AtomicReference<m_2> b = new AtomicReference<>();

    public l_2(v0_2<k_2> formHolder) {
        a = formHolder;
    }
}
