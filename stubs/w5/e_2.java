// Stand-in for the User Messaging Platform (consent), not served here: consent is kept on the device.
package w5;

// Receives a successful consent update.
public interface e_2 {
    void a();
}
