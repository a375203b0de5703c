// Stand-in for Google Play Billing, not served here: a store that holds no purchase.
package q2;

// A billing result: the response code (0 is OK) and a debug message.
public class k_2 {
    public final int a;
    public final String b;

    public k_2(int code, String message) {
        a = code;
        b = message;
    }
}
