// Stand-in for Google Mobile Ads, not served here: no ad network.
package i3;

// An ad load error.
public class l_2 extends a_2 {
}
