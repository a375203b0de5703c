// Stand-in for Google Play Billing, not served here: a store that holds no purchase.
package q2;

// Acknowledge parameters: the purchase token in b.
public class a_2 {
    public String b;

    public a_2(int kind) {
    }
}
