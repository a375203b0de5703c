// Stand-in for Google Mobile Ads, not served here: no ad network.
package i4;

// A flag. The two that would move set-up to a background thread are off.
public class o_2 {
    public static final o_2 a = new o_2(false);
    public static final o_2 b = new o_2(false);

    private final boolean value;

    public o_2(boolean value) {
        this.value = value;
    }

    public boolean c() {
        return value;
    }
}
