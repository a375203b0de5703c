// Stand-in for the User Messaging Platform (consent), not served here: consent is kept on the device.
package n4;

// Consent information: ads may be requested once consent is given.
public class z0_2 implements w5.b_2 {
    public final d2.k0_2 b;
    public final Object c = new Object();
    public boolean d;

    public z0_2(d2.k0_2 requester) {
        b = requester;
    }

    @Override
    public boolean a() {
        return b.a.getBoolean(d2.k0_2.GIVEN, false);
    }
}
