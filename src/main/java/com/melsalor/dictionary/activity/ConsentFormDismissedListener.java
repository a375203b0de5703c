package com.melsalor.dictionary.activity;

/**
 * Hands the consent form's dismissal back to the splash screen.
 */
public class ConsentFormDismissedListener implements w5.g_2 {
    private final ActivitySplash activity;

    public ConsentFormDismissedListener(ActivitySplash activity) {
        this.activity = activity;
    }

    @Override
    public void a(w5.d_2 error) {
        activity.onConsentFormDismissed(error);
    }
}
