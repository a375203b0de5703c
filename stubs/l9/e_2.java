// Stand-in for Google Play Billing, not served here: a store that holds no purchase.
package l9;

// Builds purchase query parameters: the product type in a.
public class e_2 {
    public String a;

    public e_2(int kind) {
    }

    public String c() {
        return a;
    }
}
