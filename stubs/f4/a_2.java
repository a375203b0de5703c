// Stand-in for Google Mobile Ads, not served here: no ad network.
package f4;

// Receives the result of an ad load.
public abstract class a_2<T> {
    public abstract void onAdLoaded(T ad);

    public abstract void onAdFailedToLoad(i3.l_2 loadAdError);
}
