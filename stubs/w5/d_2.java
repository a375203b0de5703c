// Stand-in for the User Messaging Platform (consent), not served here: consent is kept on the device.
package w5;

// A consent error: its code and message.
public class d_2 {
    public final int a;
    public final String b;

    public d_2(int code, String message) {
        a = code;
        b = message;
    }
}
