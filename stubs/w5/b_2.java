// Stand-in for the User Messaging Platform (consent), not served here: consent is kept on the device.
package w5;

// Consent information.
public interface b_2 {
    // Whether ads may be requested.
    boolean a();
}
