// Stand-in for Google Mobile Ads, not served here: no ad network.
package i3;

// Receives a full-screen ad's events; each does nothing unless overridden.
public class k_2 {
    public void onAdFailedToShowFullScreenContent(a_2 adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
