// Stand-in for the User Messaging Platform (consent), not served here: consent is kept on the device.
package w5;

// Receives the consent form's dismissal, with an error or null.
public interface g_2 {
    void a(d_2 error);
}
