// Stand-in for Google Play Billing, not served here: a store that holds no purchase.
package q2;

// Receives the answer to an acknowledgement.
public interface b_2 {
    void onAcknowledgePurchaseResponse(k_2 billingResult);
}
