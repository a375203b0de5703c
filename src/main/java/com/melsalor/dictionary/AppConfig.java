package com.melsalor.dictionary;

/**
 * App-wide settings read by the splash screen.
 */
public class AppConfig {
    // Ads are on until a saved subscription turns them off (ActivitySplash.updateStatus).
    public static boolean adsEnabled = true;

    // The interstitial ad unit id handed to the ad loader (Google's sample interstitial unit).
    public static String interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";
}
