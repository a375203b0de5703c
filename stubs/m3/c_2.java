// Stand-in for Google Mobile Ads, not served here: no ad network.
package m3;

// Receives the end of the SDK's initialization.
public interface c_2 {
    void a(b_2 status);
}
