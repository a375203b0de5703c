// Stand-in for Google Play Billing, not served here: a store that holds no purchase.
package q2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The stand-in client: the store's purchases by product type. Empty: nothing is paid for.
public class d_2 extends c_2 {
    public static final Map<String, List<Purchase>> held = new HashMap<>();

    private static final k_2 DISCONNECTED = new k_2(-1, "Service disconnected");

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean connected;

    /**
     * Ignores both arguments in this stub, so onPurchasesUpdated never fires; Play Billing
     * delivers purchase updates to that listener.
     */
    public d_2(Context context, r_2 purchasesUpdatedListener) {
    }

    @Override
    public void a(a_2 params, b_2 listener) {
        k_2 result = connected ? new k_2(8, "Item not owned") : DISCONNECTED;
        for (List<Purchase> purchases : held.values()) {
            for (Purchase purchase : purchases) {
                if (connected && params.b.equals(purchase.c.optString("purchaseToken"))) {
                    try {
                        purchase.c.put("acknowledged", true);
                    } catch (org.json.JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    result = new k_2(0, "");
                }
            }
        }
        final k_2 answer = result;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(answer);
            }
        });
    }

    @Override
    public void b() {
        connected = false;
    }

    @Override
    public void e(String productType, q_2 listener) {
        final k_2 result = connected ? new k_2(0, "") : DISCONNECTED;
        final List<Purchase> purchases = new ArrayList<>();
        if (connected) {
            purchases.addAll(held.getOrDefault(productType, Collections.<Purchase>emptyList()));
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryPurchasesResponse(result, purchases);
            }
        });
    }

    /**
     * Always reports success here and never calls onBillingServiceDisconnected, unlike Play
     * Billing, whose connection can fail or drop.
     */
    @Override
    public void f(e_2 listener) {
        connected = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(new k_2(0, ""));
            }
        });
    }
}
