// Stand-in for Google Play Billing, not served here: a store that holds no purchase.
package q2;

// Receives the connection's state.
public interface e_2 {
    void onBillingSetupFinished(k_2 billingResult);

    void onBillingServiceDisconnected();
}
