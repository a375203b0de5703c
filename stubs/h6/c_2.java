// Stand-in for the User Messaging Platform (consent), not served here: consent is kept on the device.
package h6;

// Hands a form error to the dismissed listener.
public class c_2 {
    private final w5.g_2 listener;

    public c_2(w5.g_2 listener, int kind) {
        this.listener = listener;
    }

    public void b(w5.d_2 error) {
        listener.a(error);
    }
}
