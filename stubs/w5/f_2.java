// Stand-in for the User Messaging Platform (consent), not served here: consent is kept on the device.
package w5;

// Receives a failed consent update.
public interface f_2 {
    void b(d_2 error);
}
