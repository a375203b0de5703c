package com.melsalor.dictionary.activity;

/**
 * Hands the consent update's success and failure back to the splash screen.
 */
public class ConsentInfoUpdateListener implements w5.e_2, w5.f_2 {
    private final ActivitySplash activity;

    public ConsentInfoUpdateListener(ActivitySplash activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.loadAndShowConsentForm();
    }

    @Override
    public void b(w5.d_2 error) {
        activity.onConsentInfoUpdateFailed(error);
    }
}
