// Stand-in for Google Play Billing, not served here: a store that holds no purchase.
package q2;

import com.android.billingclient.api.Purchase;

import java.util.List;

// Receives the purchases that a purchase flow updates.
public interface r_2 {
    void onPurchasesUpdated(k_2 billingResult, List<Purchase> list);
}
