// Stand-in for Google Mobile Ads, not served here: no ad network.
package i4;

// The mediation adapter loader handed to the settings manager.
public class h1_2 {
}
