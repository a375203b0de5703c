// Stand-in for Google Mobile Ads, not served here: no ad network.
package j7;

// The ad request builder.
public class c_2 {
    public c_2(int kind) {
    }
}
