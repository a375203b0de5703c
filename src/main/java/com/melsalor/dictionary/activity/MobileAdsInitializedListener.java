package com.melsalor.dictionary.activity;

/**
 * Hands the ads SDK's set-up completion back to the splash screen.
 */
public class MobileAdsInitializedListener implements m3.c_2 {
    private final ActivitySplash activity;

    public MobileAdsInitializedListener(ActivitySplash activity) {
        this.activity = activity;
    }

    @Override
    public void a(m3.b_2 status) {
        activity.onMobileAdsInitialized(status);
    }
}
