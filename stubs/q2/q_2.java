// Stand-in for Google Play Billing, not served here: a store that holds no purchase.
package q2;

import com.android.billingclient.api.Purchase;

import java.util.List;

// Receives the answer to a purchase query.
public interface q_2 {
    void onQueryPurchasesResponse(k_2 billingResult, List<Purchase> list);
}
