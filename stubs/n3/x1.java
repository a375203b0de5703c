// Stand-in for Google Mobile Ads, not served here: no ad network.
package n3;

// The request configuration as handed to the settings manager.
public class x1 {
    public final i3.q_2 a;

    public x1(i3.q_2 configuration) {
        a = configuration;
    }
}
