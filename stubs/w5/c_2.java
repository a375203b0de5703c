// Stand-in for the User Messaging Platform (consent), not served here: consent is kept on the device.
package w5;

// Consent request parameters.
public class c_2 {
    public boolean a;
    public Object b;
    public Object c;
}
