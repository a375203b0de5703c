// Stand-in for Google Mobile Ads, not served here: no ad network.
package i3;

// An ad error.
public class a_2 {
}
