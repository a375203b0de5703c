// Stand-in for Google Mobile Ads, not served here: no ad network.
package n3;

// The set-up's own completion listener, handed to the settings manager.
public class m1_2 {
    public final n1_2 a;

    public m1_2(n1_2 settings) {
        a = settings;
    }
}
