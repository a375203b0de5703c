// Stand-in for the User Messaging Platform (consent), not served here: consent is kept on the device.
package n4;

// An error of the consent service; a() gives it as a form error.
public class y0_2 extends Exception {
    private final int code;

    public y0_2(int code, String message) {
        super(message);
        this.code = code;
    }

    public w5.d_2 a() {
        return new w5.d_2(code, getMessage());
    }
}
