/*
 * Drives ActivitySplash under Robolectric through the policy dialog, consent, ad set-up, billing
 * and the timed hand-over to ActivityMain. Each test launches the splash from the launcher intent,
 * steers it through clicks, direct listener calls or saved preferences, then checks toasts, saved
 * flags, the n3.n1_2 singleton and the next started activity. Static state is put back after each
 * test, since later launches read it.
 */
package com.melsalor.dictionary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.melsalor.dictionary.AppConfig;
import com.melsalor.dictionary.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Static fields keep their values between tests: this restores the ads flag, drops the n3.n1_2
     * singleton so e() builds a new one with c false, and empties q2.d_2.held.
     */
    @After
    public void resetStatics() {
        AppConfig.adsEnabled = true;
        n3.n1_2.instance = null;
        q2.d_2.held.clear();
    }

    private ActivitySplash launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start and resume, so whatever the splash does
        // on opening has run before the test looks.
        return Robolectric.buildActivity(ActivitySplash.class, intent).setup().get();
    }

    private void confirm(ActivitySplash activity) {
        activity.mViewInflatedialogUploadImage.findViewById(R.id.tv_dialog_first_policy_confirm).performClick();
        // Idling lets any work the click posted to the main looper run before the test checks the
        // outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Purchase.b reads purchaseState as 1 purchased, 2 pending, 0 unknown; the token is built from
     * the id, e.g. "token-per_month".
     */
    private static Purchase purchase(String productId, int state) throws Exception {
        return new Purchase("{\"productIds\":[\"" + productId + "\"],\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token-" + productId + "\",\"acknowledged\":false}", "c2lnbmF0dXJl");
    }

    private String nextActivity() {
        // getNextStartedActivity removes the intent it returns, so a second call returning null
        // shows only one activity was started.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private void afterFiveSeconds() {
        // What is due now first, so that every timer it starts is due within the 5 s.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    private boolean flag(String productId) {
        return app.getSharedPreferences(ActivitySplash.PREF_FILE, Context.MODE_PRIVATE).getBoolean(productId, false);
    }

    private boolean consentGiven() {
        return n4.c_2.d(app).l.a_3().a();
    }

    @Test
    public void launcherIntentOpensSplashWithItsLayout() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ActivitySplash.class.getName(), intent.getComponent().getClassName());
        ViewGroup content = launch().findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
    }

    @Test
    public void firstLaunchShowsPolicyDialogWhoseCheckboxControlsConfirm() {
        ActivitySplash activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        TextView description = activity.mViewInflatedialogUploadImage.findViewById(R.id.tv_dialog_first_policy_des);
        assertEquals(app.getString(R.string.policy_notice), description.getText().toString());

        CheckBox checkBox = activity.mViewInflatedialogUploadImage.findViewById(R.id.checkbox);
        TextView confirm = activity.mViewInflatedialogUploadImage.findViewById(R.id.tv_dialog_first_policy_confirm);
        checkBox.setChecked(true);
        assertTrue(confirm.isEnabled());
        checkBox.setChecked(false);
        assertFalse(confirm.isEnabled());
    }

    @Test
    public void acceptOnlineRunsConsentAndAdsThenShowsAdBeforeMain() {
        ActivitySplash activity = launch();
        confirm(activity);
        assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("termsRead", false));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Online acceptance must leave consent given and the ads set-up run (c turns true only in
        // n1_2.g), with an interstitial held but ActivityMain not yet started.
        assertTrue(consentGiven());
        assertTrue(n3.n1_2.e().c);
        assertNotNull(activity.mInterstitialAd);
        assertNull(nextActivity());

        // After five seconds the held ad is cleared, ActivityMain has been started and the splash
        // is finishing.
        afterFiveSeconds();
        assertNull(activity.mInterstitialAd);
        assertEquals(ActivityMain.class.getName(), nextActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void acceptOfflineSkipsConsentAndAdsAndOpensMainLater() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes NetworkCheck.isConnect report offline, so consent and ad
        // set-up are skipped while ActivityMain still opens on the timer.
        shadowOf(manager).setActiveNetworkInfo(null);
        ActivitySplash activity = launch();
        confirm(activity);
        assertFalse(consentGiven());
        assertFalse(n3.n1_2.e().c);
        assertNull(nextActivity());

        afterFiveSeconds();
        assertEquals(ActivityMain.class.getName(), nextActivity());
    }

    @Test
    public void returningLaunchLoadsAdAndOpensMainAfterIt() {
        // getPreferences uses a file named after the activity's class relative to the app package,
        // here "activity.ActivitySplash"; termsRead there makes this a returning launch with no
        // dialog.
        app.getSharedPreferences("activity.ActivitySplash", Context.MODE_PRIVATE).edit().putBoolean("termsRead", true).commit();
        ActivitySplash activity = launch();
        assertNull(activity.mViewInflatedialogUploadImage);
        assertNotNull(activity.mInterstitialAd);

        afterFiveSeconds();
        assertEquals(ActivityMain.class.getName(), nextActivity());
        assertNull(nextActivity());
    }

    /**
     * Reaches ad set-up through one of two consent failures and checks that ActivityMain is
     * started once, not twice, after the delay.
     */
    private void assertAdsSetUpOnceAfterConsent(boolean updateFails) {
        ActivitySplash activity = launch();
        // Clicked without idling, so anything the click posted is still queued when the failure
        // below is delivered.
        activity.mViewInflatedialogUploadImage.findViewById(R.id.tv_dialog_first_policy_confirm).performClick();
        if (updateFails) {
            // Calls the failure callback directly, as a failed consent update would, with error
            // code 2.
            new ConsentInfoUpdateListener(activity).b(new w5.d_2(2, "Network error"));
        } else {
            // Before the update has built a form: none is available (error code 3).
            activity.loadAndShowConsentForm();
        }
        assertTrue(n3.n1_2.e().c);

        // The queued work runs here too, so a second path into ad set-up or the hand-over would
        // show up as a second started activity.
        afterFiveSeconds();
        assertEquals(ActivityMain.class.getName(), nextActivity());
        assertNull(nextActivity());
    }

    @Test
    public void consentUpdateFailureReachesAdsSetUpOnce() {
        assertAdsSetUpOnceAfterConsent(true);
    }

    @Test
    public void missingConsentFormReachesAdsSetUpOnce() {
        assertAdsSetUpOnceAfterConsent(false);
    }

    @Test
    public void freshLaunchSavesEverySubscriptionFlagFalse() {
        launch();
        SharedPreferences pref = app.getSharedPreferences(ActivitySplash.PREF_FILE, Context.MODE_PRIVATE);
        // Every id must be stored as false, not merely absent: with a default of true, an absent
        // id would read as true.
        for (String id : ActivitySplash.subcribeItemIDs) {
            assertTrue(pref.contains(id));
            assertFalse(pref.getBoolean(id, true));
        }
    }

    @Test
    public void queryAfterBillingEndedShowsErrorToast() {
        // Closed before the store answers the connection.
        Robolectric.buildActivity(ActivitySplash.class).create().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(" Error Service disconnected", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void queriedPurchasesAreHandledByStateAndSaved() throws Exception {
        // Purchases in states 1, 2 and 0 are held under "subs" before launch, so the splash's
        // purchase query returns them.
        q2.d_2.held.put("subs", Arrays.asList(purchase("per_month", 1), purchase("per_year", 2), purchase("per_week", 0)));
        launch();
        // Each state gets its own toast, and only per_month, in state 1, ends with its flag set;
        // per_3month, never bought, stays false.
        assertTrue(ShadowToast.showedToast("Error : Invalid Purchase"));
        assertTrue(ShadowToast.showedToast("Subscribe Item per_year Purchase is Pending. Please complete Transaction"));
        assertTrue(ShadowToast.showedToast("Subscribe Item per_week Purchase Status Unknown"));
        assertTrue(flag("per_month"));
        assertFalse(flag("per_year"));
        assertFalse(flag("per_week"));
        assertFalse(flag("per_3month"));
    }

    @Test
    public void purchaseUpdatesWithOkOrAlreadyOwnedAreHandled() throws Exception {
        ActivitySplash activity = launch();
        // Code 0 with a list handles that list at once, so the state-0 purchase gives the
        // unknown-status toast.
        activity.onPurchasesUpdated(new q2.k_2(0, ""), Collections.singletonList(purchase("per_month", 0)));
        assertEquals("Subscribe Item per_month Purchase Status Unknown", ShadowToast.getTextOfLatestToast());

        q2.d_2.held.put("subs", Collections.singletonList(purchase("per_year", 2)));
        // Code 7 with no list makes the splash query again; idling lets that query's answer, the
        // pending per_year purchase, be handled.
        activity.onPurchasesUpdated(new q2.k_2(7, "Item already owned"), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Subscribe Item per_year Purchase is Pending. Please complete Transaction", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachOtherPurchaseUpdateCodeShowsItsOwnToast() {
        ActivitySplash activity = launch();
        // Codes and expected words pair by index, e.g. 6 expects "unknown or unexpected" and -3
        // "Timeout"; 4, and 0 when it comes with no list, both expect "Something error".
        int[] codes = {1, 3, 5, 6, -2, 8, -1, -3, 2, 4, 0};
        String[] words = {"Cancelled", "unavailable", "connecting to payment", "unknown or unexpected",
                "not available", "not subscribe", "disconnected", "Timeout", "unreachable", "Something error",
                "Something error"};
        for (int i = 0; i < codes.length; i++) {
            activity.onPurchasesUpdated(new q2.k_2(codes[i], ""), null);
            assertTrue(codes[i] + ": " + ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(words[i]));
        }
    }

    @Test
    public void savedSubscriptionTurnsAdsOffAndMainOpensWithoutAd() {
        // A saved per_year flag before launch turns ads off: no interstitial is loaded even after
        // acceptance, and ActivityMain still opens on the timer.
        app.getSharedPreferences(ActivitySplash.PREF_FILE, Context.MODE_PRIVATE).edit().putBoolean("per_year", true).commit();
        ActivitySplash activity = launch();
        assertFalse(AppConfig.adsEnabled);
        confirm(activity);
        assertNull(activity.mInterstitialAd);

        afterFiveSeconds();
        assertEquals(ActivityMain.class.getName(), nextActivity());
    }

    @Test
    public void destroyEndsBillingSoLaterQueriesFail() {
        // destroy ends the billing connection, so the re-query that code 7 triggers fails with the
        // disconnected toast.
        ActivityController<ActivitySplash> controller = Robolectric.buildActivity(ActivitySplash.class).setup();
        controller.destroy();
        controller.get().onPurchasesUpdated(new q2.k_2(7, "Item already owned"), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(" Error Service disconnected", ShadowToast.getTextOfLatestToast());
    }
}
