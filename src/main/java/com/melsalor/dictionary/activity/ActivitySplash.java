/*
 * Runs the app's splash screen. On first launch it shows a terms dialog, asks for consent
 * information, starts the mobile ads SDK, loads an interstitial, and then opens ActivityMain after
 * a fixed delay, showing the ad first if one has loaded. Alongside this it connects a billing
 * client and matches subscription purchases against four product IDs. It stores one boolean per ID
 * in the "MyPref" preferences and turns AppConfig.adsEnabled off when any of them is true. The
 * interstitial load callback sets mInterstitialAd and startAds consumes it.
 * isMobileAdsInitializeCalled makes the SDK start run once. handler holds the delayed startAds
 * posts, which onDestroy clears.
 */
package com.melsalor.dictionary.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.android.billingclient.api.Purchase;
import com.melsalor.dictionary.AppConfig;
import com.melsalor.dictionary.R;
import com.melsalor.dictionary.billutil.Security;
import com.melsalor.dictionary.utils.NetworkCheck;

import d2.k0_2;

import androidx.appcompat.app.AppCompatActivity;

import i4.d3_2;
import i4.g3_2;
import i4.h1_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import m0.t1_2;

import n3.l1_2;
import n3.m1_2;
import n3.n1_2;
import n3.x1;

import n4.d0_2;
import n4.y0_2;
import n4.z0_2;

import org.json.JSONObject;

import q2.q_2;
import q2.r_2;

import w5.b_2;

/**
 * The activity itself is passed to the billing client constructor in both positions, and
 * onPurchasesUpdated is its override that receives purchase results.
 */
public class ActivitySplash extends AppCompatActivity implements r_2 {
    /**
     * Assigned in initBilling, which onCreate always calls. onDestroy still checks it for null
     * before calling b() on it.
     */
    private q2.c_2 billingClient;

    /**
     * File name for the per-product subscription flags. It is separate from sp, the activity's own
     * preferences that hold only "termsRead".
     */
    public static final String PREF_FILE = "MyPref";

    /**
     * Several consent paths can reach initializeMobileAdsSdk, some of them more than once. This
     * flag lets only the first call in each activity instance do the work.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    /**
     * Assigned only by startUPMAds when the network check passes. onConsentFormDismissed reads it.
     */
    private b_2 consentInformation;
    /**
     * The last interstitial that loaded. It is set back to null whenever it fails to show, is
     * dismissed, or startAds goes without it. startAds shows it only when it is non-null.
     */
    p3.a_2 mInterstitialAd;
    public View mViewInflatedialogUploadImage;
    /**
     * Activity-scoped preferences from getPreferences. They hold the "termsRead" flag that decides
     * whether the terms dialog appears.
     */
    SharedPreferences sp;
    /**
     * Constructed with the activity, so posted work runs on the main thread.
     */
    private final Handler handler = new Handler();

    /**
     * Starts one interstitial load. On success it stores the ad and attaches a full-screen
     * callback. Because the method returns at once while ads are disabled, the retry chain in the
     * callbacks ends as soon as AppConfig.adsEnabled becomes false.
     */
    private void htmlInterstitialAds() {
        if (!AppConfig.adsEnabled) {
            return;
        }

        i3.f_2 adRequest = new i3.f_2(new j7.c_2(23));

        // Each load failure, and each failure to show, immediately requests a new load, as long as
        // AppConfig.adsEnabled stays true.
        p3.a_2.a(this, AppConfig.interstitialAdUnitId, adRequest, new f4.a_2<p3.a_2>() {
            @Override
            public void onAdLoaded(p3.a_2 interstitialAd) {
                // Kept in the field so that startAds, which runs later from the handler, can find
                // and show it.
                mInterstitialAd = interstitialAd;
                interstitialAd.b(new i3.k_2() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(i3.a_2 adError) {
                        mInterstitialAd = null;
                        htmlInterstitialAds();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // No new load starts here. Once dismissed, the ad is just dropped.
                        mInterstitialAd = null;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(i3.l_2 loadAdError) {
                mInterstitialAd = null;
                htmlInterstitialAds();
            }
        });
    }

    /**
     * Builds the billing client and passes f a setup callback. Only a setup result of 0 goes on to
     * a "subs" query. That query's response both handles the returned purchases and rewrites every
     * stored flag, so the preferences follow what the store reports on each launch.
     */
    private void initBilling() {
        billingClient = new q2.d_2(this, this);
        billingClient.f(new q2.e_2() {
            @Override
            public void onBillingSetupFinished(@NonNull q2.k_2 billingResult) {
                // Any other setup code leaves the stored flags as they were, with no message.
                if (billingResult.a == 0) {
                    q_2 listener = new q_2() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull q2.k_2 queryResult, @NonNull List<Purchase> list) {
                            if (queryResult.a == 0) {
                                if (list.size() > 0) {
                                    // Acknowledgement and the toasts happen in
                                    // handleSusbcriptionPurchases. The loop below only rewrites
                                    // the flags from each purchase's state.
                                    handleSusbcriptionPurchases(list);
                                }

                                // Collects the index of each product ID matched by at least one
                                // returned purchase. The next loop uses it to set every other ID
                                // to false.
                                ArrayList<Integer> temp = new ArrayList<Integer>();
                                if (list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        // Matching uses contains on a(). If more than one ID
                                        // matches, the last matching one in subcribeItemIDs wins.
                                        String subPosID = "";
                                        for (int j = 0; j < subcribeItemIDs.size(); ++j) {
                                            if (list.get(i).a().contains(subcribeItemIDs.get(j)))
                                                subPosID = subcribeItemIDs.get(j);
                                        }
                                        // An empty subPosID, left when no ID matched, gives -1, so
                                        // that purchase is skipped.
                                        int pos = subcribeItemIDs.indexOf(subPosID);
                                        if (pos > -1) {
                                            temp.add(pos);
                                            // State 1 stores true. Any other state of a matched
                                            // purchase stores false.
                                            if (list.get(i).b() == 1) {
                                                saveSubscribeItemValueToPref(subcribeItemIDs.get(pos), true);
                                            } else {
                                                saveSubscribeItemValueToPref(subcribeItemIDs.get(pos), false);
                                            }
                                        }
                                    }
                                    // Example: if only "per_month" is returned, temp holds [1],
                                    // and "per_week", "per_3month" and "per_year" are set to
                                    // false.
                                    for (int i = 0; i < subcribeItemIDs.size(); ++i) {
                                        if (temp.indexOf(i) == -1) {
                                            saveSubscribeItemValueToPref(subcribeItemIDs.get(i), false);
                                        }
                                    }
                                } else {
                                    // An empty result sets all four flags to false.
                                    for (int i = 0; i < subcribeItemIDs.size(); ++i) {
                                        saveSubscribeItemValueToPref(subcribeItemIDs.get(i), false);
                                    }
                                }
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Shows the b field of the failed query result as the
                                        // message text.
                                        Toast.makeText(getApplicationContext(), " Error " + queryResult.b, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    };
                    // The "subs" product type is set on the params object before c() builds what e
                    // receives together with the listener.
                    l9.e_2 params = new l9.e_2(0);
                    params.a = "subs";
                    billingClient.e(params.c(), listener);

                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "Service Disconnected ", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Body runs once per instance. Under the settings.a lock it picks one of three branches: queue
     * the listener when settings.b is set, call onMobileAdsInitialized directly when settings.c is
     * set, or set b, queue the listener and start the set-up itself.
     */
    private void initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        MobileAdsInitializedListener listener = new MobileAdsInitializedListener(ActivitySplash.this);

        n1_2 settings = n1_2.e();
        boolean startInitialization = false;
        synchronized (settings.a) {
            if (settings.b) {
                settings.e.add(listener);
            } else {
                if (settings.c) {
                    // In this branch the listener is never added to e, so onMobileAdsInitialized
                    // receives settings.d() directly.
                    onMobileAdsInitialized(settings.d());
                } else {
                    settings.b = true;
                    settings.e.add(listener);
                    startInitialization = true;
                }
            }
        }

        // The SDK set-up runs only after the first lock has been released
        if (startInitialization) {
            synchronized (settings.d) {
                try {
                    settings.c(this);
                    settings.f.j0(new m1_2(settings));
                    settings.f.g0(new h1_2());
                    i3.q_2 requestConfiguration = settings.h;
                    // The request configuration is passed on only when a or b differs from -1. A
                    // failure here is logged and the rest of the set-up still runs.
                    if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                        try {
                            settings.f.f0(new x1(requestConfiguration));
                        } catch (RemoteException e) {
                            g3_2.d("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    g3_2.f("MobileAdsSettingManager initialization failed", e);
                }

                i4.j_2.a(this);
                // Which of the three run paths is taken depends on the two i4.o_2 flags and the
                // n3.q_2 check. When neither flag qualifies, settings.g runs on the calling
                // thread.
                if (i4.o_2.a.c() && n3.q_2.d.c.a(i4.j_2.k)) {
                    g3_2.b("Initializing on bg thread");
                    d3_2.a.execute(new l1_2(settings, this, 0));
                } else if (i4.o_2.b.c() && n3.q_2.d.c.a(i4.j_2.k)) {
                    i4.d3_2.b.execute(new l1_2(settings, this, 1));
                } else {
                    g3_2.b("Initializing on calling thread");
                    settings.g(this);
                }
            }
        }

        // Reached only on the first call, since later calls return at the top. It does not wait
        // for the SDK or the ad, so startAds may still find mInterstitialAd null and open
        // ActivityMain directly.
        startNextActivity();
    }

    /**
     * Starts the interstitial load for the consent path. Returning users skip this because
     * onCreate calls htmlInterstitialAds itself.
     */
    void onMobileAdsInitialized(@NonNull m3.b_2 status) {
        htmlInterstitialAds();
    }

    /**
     * Both conditions can be true. The second initializeMobileAdsSdk call then returns at once
     * because of the atomic guard.
     */
    void onConsentFormDismissed(w5.d_2 formError) {
        if (formError != null) {
            initializeMobileAdsSdk();
        }
        if (consentInformation.a()) {
            initializeMobileAdsSdk();
        }
    }

    /**
     * If the consent information's a() is already true, the dismissed listener is called with null
     * and no form is shown. Otherwise a loader and a failure callback are built around the same
     * listener. When no form can be built, the failure callback gets an error.
     */
    void loadAndShowConsentForm() {
        ConsentFormDismissedListener onConsentFormDismissedListener = new ConsentFormDismissedListener(this);

        // This local variable is separate from the consentInformation field, which is not updated
        // here.
        z0_2 consentInformation = n4.c_2.d(this).l.a_3();
        if (consentInformation.a()) {
            onConsentFormDismissedListener.a(null);
        } else {
            n4.l_2 consentForm = n4.c_2.d(this).f.a_3();
            d0_2.a();
            n4.k_2 formLoader = new n4.k_2(this, onConsentFormDismissedListener);
            h6.c_2 onFormFailure = new h6.c_2(onConsentFormDismissedListener, 26);
            d0_2.a();
            n4.m_2 form = consentForm.b.get();
            if (form == null) {
                onFormFailure.b((new y0_2(3, "No available form can be built.")).a());
            } else {
                n4.k_2 formHolder = consentForm.a.a_3();
                formHolder.f = form;
                n4.h_2 formPresenter = formHolder.b().e.a_3();
                formPresenter.a(formLoader, onFormFailure);
            }
        }
    }

    /**
     * A failed consent update still starts the ads SDK, so the splash goes on to startNextActivity
     * instead of waiting.
     */
    void onConsentInfoUpdateFailed(w5.d_2 formError) {
        initializeMobileAdsSdk();
    }

    // Google Play Billing work
    public void handleSusbcriptionPurchases(List<Purchase> purchases) {
        for (int i = 0; i < purchases.size(); i++) {
            for (int j = 0; j < subcribeItemIDs.size(); j++) {
                if (purchases.get(i).a().contains(subcribeItemIDs.get(j))) {
                    Runnable todo = null;

                    int finalJ = j;
                    if (purchases.get(i).b() == 1) {
                        // Passes the purchase's a and b fields to verifyValidSignature. When the
                        // check fails, only a toast is shown and no flag is written.
                        if (!verifyValidSignature(purchases.get(i).a, purchases.get(i).b)) {
                            todo = new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(), "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                                }
                            };
                        } else {
                            // The default of true means a purchase JSON without an "acknowledged"
                            // key counts as acknowledged and goes to the restore branch.
                            if (!purchases.get(i).c.optBoolean("acknowledged", true)) {
                                q2.a_2 acknowledgePurchaseParams = null;
                                JSONObject purchaseJson = purchases.get(i).c;
                                // Reads the token from "token" and falls back to "purchaseToken"
                                // when that key is absent.
                                String str = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                                if (str != null) {
                                    acknowledgePurchaseParams = new q2.a_2(0);
                                    acknowledgePurchaseParams.b = str;
                                } else {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                q2.b_2 acknowledgePurchaseResponseListener = new q2.b_2() {
                                    @Override
                                    public void onAcknowledgePurchaseResponse(@NonNull q2.k_2 billingResult) {
                                        // Any result other than 0 leaves the flag unchanged and
                                        // shows nothing.
                                        if (billingResult.a == 0) {

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Grant Entitlement to User
                                                    saveSubscribeItemValueToPref(subcribeItemIDs.get(finalJ), true);
                                                    String subItemDetail = "";
                                                    if (subcribeItemIDs.get(finalJ).equals(subscribeItem1ID)) {
                                                        subItemDetail = "1 WEEK";
                                                        addPremiumLimitDate(7);
                                                    } else if (subcribeItemIDs.get(finalJ).equals(subscribeItem2ID)) {
                                                        subItemDetail = "1 MONTH";
                                                        addPremiumLimitDate(30);
                                                    } else if (subcribeItemIDs.get(finalJ).equals(subscribeItem3ID)) {
                                                        subItemDetail = "3 MONTH";
                                                        addPremiumLimitDate(90);
                                                    } else if (subcribeItemIDs.get(finalJ).equals(subscribeItem4ID)) {
                                                        subItemDetail = "1 YEAR";
                                                        addPremiumLimitDate(365);
                                                    }
                                                    Toast.makeText(getApplicationContext(), "Subscription Successful, Removed Ads for " + subItemDetail, Toast.LENGTH_SHORT).show();
                                                    // Runs after the flag is saved, so the new true
                                                    // value turns AppConfig.adsEnabled off.
                                                    updateStatus();
                                                }
                                            });
                                        }
                                    }
                                };
                                billingClient.a(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
                                // Skips the shared runOnUiThread at the end of the loop, because
                                // the granting work happens in the acknowledgement callback.
                                continue;
                            } else {
                                // Grant entitlement to the user.
                                if (getSubscribeItemValueFromPref(subcribeItemIDs.get(j))) {
                                    // A flag that is already true skips the "Restored" toast, so
                                    // the query made on each launch does not announce the same
                                    // subscription again.
                                    continue;
                                }
                                todo = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Grant Entitlement to User
                                        saveSubscribeItemValueToPref(subcribeItemIDs.get(finalJ), true);
                                        String subItemDetail = "";
                                        if (subcribeItemIDs.get(finalJ).equals(subscribeItem1ID)) {
                                            subItemDetail = "1 WEEK";
                                        } else if (subcribeItemIDs.get(finalJ).equals(subscribeItem2ID)) {
                                            subItemDetail = "1 MONTH";
                                        } else if (subcribeItemIDs.get(finalJ).equals(subscribeItem3ID)) {
                                            subItemDetail = "3 MONTH";
                                        } else if (subcribeItemIDs.get(finalJ).equals(subscribeItem4ID)) {
                                            subItemDetail = "1 YEAR";
                                        }
                                        Toast.makeText(getApplicationContext(), "Subscription Restored Successful", Toast.LENGTH_SHORT).show();
                                        updateStatus();
                                    }
                                };
                            }
                        }
                    } else if (purchases.get(i).b() == 2) {
                        // When the matched ID is the first in subcribeItemIDs, the whole purchase
                        // list is handled again before the pending toast.
                        todo = new Runnable() {
                            @Override
                            public void run() {
                                if (finalJ == 0) {
                                    handleSusbcriptionPurchases(purchases);
                                }
                                Toast.makeText(getApplicationContext(), "Subscribe Item " + subcribeItemIDs.get(finalJ) + " Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
                            }
                        };
                    } else if (purchases.get(i).b() == 0) {
                        todo = new Runnable() {
                            @Override
                            public void run() {
                                // Sets the flag to false. AppConfig.adsEnabled is still not turned
                                // back on, because updateStatus only ever disables it.
                                saveSubscribeItemValueToPref(subcribeItemIDs.get(finalJ), false);
                                Toast.makeText(getApplicationContext(), "Subscribe Item " + subcribeItemIDs.get(finalJ) + " Purchase Status Unknown", Toast.LENGTH_SHORT).show();
                                updateStatus();
                            }
                        };
                    } else {
                        continue;
                    }
                    runOnUiThread(todo);
                }
            }
        }
    }

    /**
     * Result 0 with a list handles the purchases. Result 7 queries subscriptions again and handles
     * whatever comes back. Every other case shows a toast. Example: result 0 with a null list
     * fails the first test, matches no listed code, and shows the generic "Something error"
     * message.
     */
    @Override
    public void onPurchasesUpdated(@NonNull q2.k_2 billingResult, List<Purchase> list) {
        Runnable todo = null;
        int responseCode = billingResult.a;
        if (responseCode == 0 && list != null) {
            handleSusbcriptionPurchases(list);
        } else if (responseCode == 7) {
            // This local variable holds the same reference as the field.
            q2.c_2 billingClient = this.billingClient;
            l9.e_2 params = new l9.e_2(0);
            params.a = "subs";
            q_2 listener = new q_2() {
                @Override
                public void onQueryPurchasesResponse(@NonNull q2.k_2 queryResult, @NonNull List<Purchase> purchases) {
                    if (queryResult.a == 0) {
                        if (purchases.size() > 0) {
                            handleSusbcriptionPurchases(purchases);
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), " Error " + queryResult.b, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                }
            };
            billingClient.e(params.c(), listener);
        } else {

            if (responseCode == 1) {
                todo = new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "Payment is Cancelled.", Toast.LENGTH_SHORT).show();
                    }
                };
            } else if (responseCode == 3) {
                todo = new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "Billing is unavailable. This may be a problem with your device or the Play Store may be down.", Toast.LENGTH_SHORT).show();
                    }
                };
            } else if (responseCode == 5) {
                todo = new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "Google is indicating that we have some issue connecting to payment.", Toast.LENGTH_SHORT).show();
                    }
                };

            } else if (responseCode == 6) {
                todo = new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "An unknown or unexpected error has occured. Please try again later.", Toast.LENGTH_SHORT).show();
                    }
                };
            } else if (responseCode == -2) {
                todo = new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "This feature is not available on your device.", Toast.LENGTH_SHORT).show();
                    }
                };
            } else if (responseCode == 8) {
                todo = new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "This feature you not subscribe yet now", Toast.LENGTH_SHORT).show();
                    }
                };

            } else if (responseCode == -1) {
                todo = new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "The service is disconnected," +
                                "This may be your internet connection, or the Play Store may be down. Try again after sometimes", Toast.LENGTH_SHORT).show();
                    }
                };
            } else if (responseCode == -3) {
                todo = new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "The service is Timeout," +
                                "This may be your internet connection, or the Play Store may be down. Try again after sometimes", Toast.LENGTH_SHORT).show();
                    }
                };
            } else if (responseCode == 2) {
                todo = new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "The service is unreachable." +
                                "This may be your internet connection, or the Play Store may be down.", Toast.LENGTH_SHORT).show();
                    }
                };
            } else {
                todo = new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "Something error on your device, Try again after sometimes", Toast.LENGTH_SHORT).show();
                    }
                };
            }
            runOnUiThread(todo);
        }
    }

    /**
     * Without a network connection, consent and the ads SDK are both skipped. startNextActivity
     * alone then leads to startAds, which finds no ad and opens ActivityMain.
     */
    public void startUPMAds() {
        if (NetworkCheck.isConnect(getApplicationContext())) {
            w5.c_2 params = new w5.c_2();
            params.a = false;
            params.b = null;
            params.c = null;
            z0_2 consent = n4.c_2.d(this).l.a_3();
            consentInformation = consent;
            // The same listener class handles both the success and the failure callback of the
            // request.
            ConsentInfoUpdateListener onConsentInfoUpdateSuccess = new ConsentInfoUpdateListener(this);
            ConsentInfoUpdateListener onConsentInfoUpdateFailure = new ConsentInfoUpdateListener(this);
            synchronized (consent.c) {
                // consent.d is set under the consent.c lock before the request is handed to
                // requester.h.
                consent.d = true;
            }
            k0_2 requester = consent.b;
            t1_2 request = new t1_2(requester, this, params, onConsentInfoUpdateSuccess, onConsentInfoUpdateFailure);
            requester.h.execute(request);
            // Checked right after the request is handed to the executor, without waiting for its
            // result. The result arrives later through the ConsentInfoUpdateListener.
            if (consentInformation.a()) {
                initializeMobileAdsSdk();
            }
        } else {
            startNextActivity();
        }
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        // Fetched through the application context under PREF_FILE, so every reader of that file
        // name sees the same flags.
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        return editor;
    }

    private SharedPreferences getPreferenceObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        return pref;
    }

    private void saveSubscribeItemValueToPref(String ItemName, boolean value) {
        // commit writes synchronously and its boolean result is ignored, so
        // getSubscribeItemValueFromPref reads the new value straight afterwards.
        getPreferenceEditObject().putBoolean(ItemName, value).commit();
    }

    private void startNextActivity() {
        // The activity's Handler runs on the main thread. Each call schedules its own startAds,
        // 5000 ms later; onDestroy removes any still pending.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startAds();
            }
        }, 5000);
    }

    private void updateStatus() {
        // Only ever sets AppConfig.adsEnabled to false, never back to true. A flag later saved as false
        // takes effect only once AppConfig.adsEnabled is set again elsewhere.
        if (getSubscribeItemValueFromPref(subscribeItem1ID) || getSubscribeItemValueFromPref(subscribeItem2ID) || getSubscribeItemValueFromPref(subscribeItem3ID) || getSubscribeItemValueFromPref(subscribeItem4ID)) {
            AppConfig.adsEnabled = false;
        }
    }

    /**
     * Passes the embedded constant, the signed data and the signature to Security.verifyPurchase.
     * An IOException becomes false, so a check that cannot complete counts as an invalid purchase.
     */
    private boolean verifyValidSignature(String signedData, String signature) {
        try {
            return Security.verifyPurchase("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmAjSHQtPEx12GzbKE9EbBqVOSbm8goyLTGed6/rhUXWn45fQaNMFf4j/szu0imwg5k1+C37trQ+ghvcXb9gyNcJLBimSL2QcA6ie7KSFLTAbraReU1hYgMs8CBheFG3/hiNyZdStgmcgOLJlPMMB6nPvcrNJmKRUsmb/x/Cr4JGGxtKS4esMXsXpta1DSyVFWqHVAYt7OUx9ofXRZqn/LkTc9grc3NDkFTjVbHsUTPtw+vfGHekeRYtt5UEgM7xhXdRJ9zyHO5QDIuDfyGFWOUSpLAEHinvz+BEUWanSwkR9N594x1CMJZqJX8iYOnv2ogt6Vl37nhhn0dxPZdqrkwIDAQAB", signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }

    public static class DialogUtils {
        /**
         * The builder is cancelable. doStartApp overrides this by calling setCancelable(false) on
         * the dialog it creates.
         */
        public static AlertDialog.Builder CustomAlertDialog(View MyLayout, Activity ctx) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx);
            alertDialogBuilder.setView(MyLayout);
            alertDialogBuilder.setCancelable(true);
            return alertDialogBuilder;
        }
    }

    /**
     * The four product IDs. Their order in subcribeItemIDs gives the indices stored in temp and
     * captured as finalJ.
     */
    static String subscribeItem1ID = "per_week";
    static String subscribeItem2ID = "per_month";
    static String subscribeItem3ID = "per_3month";
    static String subscribeItem4ID = "per_year";

    /**
     * Filled in declaration order, so index 0 is "per_week" and index 3 is "per_year". The four
     * static IDs above must be initialised before this list, and their textual order guarantees
     * that.
     */
    public static ArrayList<String> subcribeItemIDs = new ArrayList<String>() {{
        add(subscribeItem1ID);
        add(subscribeItem2ID);
        add(subscribeItem3ID);
        add(subscribeItem4ID);
    }};

    /**
     * Moves a Calendar set to now forward by the chosen period; other values of day leave it
     * unchanged. For 90 it adds three calendar months, not 90 days, so Jan 31 becomes Apr 30
     * because Calendar clamps the day to the month's length.
     */
    public void addPremiumLimitDate(int day) {
        Calendar calendar = Calendar.getInstance();
        if (day == 7) {
            calendar.add(Calendar.DAY_OF_WEEK, 7);
        } else if (day == 30) {
            calendar.add(Calendar.DAY_OF_MONTH, 30);
        } else if (day == 90) {
            calendar.add(Calendar.MONTH, 3);
        } else if (day == 365) {
            calendar.add(Calendar.DAY_OF_YEAR, 365);
        }
    }

    /**
     * Inflates the terms dialog and ties the confirm button to the checkbox. Confirming stores
     * "termsRead" in sp, which stops the dialog from appearing on later launches, and then starts
     * the consent flow.
     */
    public void doStartApp() {
        mViewInflatedialogUploadImage = getLayoutInflater().inflate(R.layout.splash_dialog_first_policy, null);
        CheckBox checkBox = mViewInflatedialogUploadImage.findViewById(R.id.checkbox);
        AppCompatButton btnConfirm = mViewInflatedialogUploadImage.findViewById(R.id.tv_dialog_first_policy_confirm);
        TextView mDesc = mViewInflatedialogUploadImage.findViewById(R.id.tv_dialog_first_policy_des);

        // LinkMovementMethod makes links in the description clickable.
        mDesc.setMovementMethod(LinkMovementMethod.getInstance());
        mDesc.setLinkTextColor(getResources().getColor(R.color.gnt_blue));
        mDesc.setTextColor(getResources().getColor(R.color.black));

        btnConfirm.setEnabled(true);
        checkBox.isEnabled();

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnConfirm.setEnabled(isChecked);
            }
        });
        AlertDialog.Builder alert = DialogUtils.CustomAlertDialog(mViewInflatedialogUploadImage, this);
        AlertDialog dialog = alert.create();
        // Not cancelable, so the confirm button is the only way out of the dialog.
        dialog.setCancelable(false);

        // Throws a NullPointerException if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("termsRead", true);
                // apply updates the in-memory value at once and writes to disk in the background.
                editor.apply();
                dialog.dismiss();
                startUPMAds();
            }
        });
    }

    public boolean getSubscribeItemValueFromPref(String ItemName) {
        SharedPreferences pref = getPreferenceObject();
        // IDs that were never stored read as false.
        return pref.getBoolean(ItemName, false);
    }

    /**
     * The "termsRead" flag picks the first-launch path (dialog, then consent) or the returning
     * path (direct ad load and timer). Billing starts on both paths, and updateStatus applies the
     * flags already stored before any billing result arrives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        sp = getPreferences(Context.MODE_PRIVATE);
        if (!sp.getBoolean("termsRead", false)) {
            doStartApp();
        } else {
            // Loads the ad directly without going through initializeMobileAdsSdk or consent.
            htmlInterstitialAds();
            startNextActivity();
        }

        initBilling();
        updateStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the pending startAds so it cannot open ActivityMain after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        if (billingClient != null) {
            billingClient.b();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies flags that may have been written while the activity was paused.
        updateStatus();
    }

    /**
     * Without AppConfig.adsEnabled or a loaded ad, ActivityMain opens at once. Otherwise it opens only
     * after the ad is dismissed or fails to show.
     */
    public void startAds() {
        if (AppConfig.adsEnabled && mInterstitialAd != null) {
            mInterstitialAd.c(ActivitySplash.this);
            mInterstitialAd.b(new i3.k_2() {

                @Override
                public void onAdFailedToShowFullScreenContent(i3.a_2 adError) {
                    mInterstitialAd = null;
                    // Starts a new load before leaving, as the load callback's own failure handler
                    // does.
                    htmlInterstitialAds();

                    Intent intent = new Intent(ActivitySplash.this, ActivityMain.class);
                    startActivity(intent);
                    // finish removes the splash from the back stack, so Back from ActivityMain
                    // does not return to it.
                    finish();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    mInterstitialAd = null;

                    Intent intent = new Intent(ActivitySplash.this, ActivityMain.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            // Starts a new load even though the activity finishes right after.
            mInterstitialAd = null;
            htmlInterstitialAds();

            Intent intent = new Intent(ActivitySplash.this, ActivityMain.class);
            startActivity(intent);
            finish();
        }
    }
}
