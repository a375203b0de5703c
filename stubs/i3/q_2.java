// Stand-in for Google Mobile Ads, not served here: no ad network.
package i3;

// The request configuration: -1 where a setting is not given.
public class q_2 {
    public int a = -1;
    public int b = -1;
}
