// Stand-in for Google Mobile Ads, not served here: no ad network.
package m3;

// The SDK's initialization status.
public class b_2 {
    public final boolean a;

    public b_2(boolean initialized) {
        a = initialized;
    }
}
