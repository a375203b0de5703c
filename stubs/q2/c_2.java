// Stand-in for Google Play Billing, not served here: a store that holds no purchase.
package q2;

// The billing client.
public abstract class c_2 {
    // Acknowledges a purchase.
    public abstract void a(a_2 params, b_2 listener);

    // Ends the connection.
    public abstract void b();

    // Queries the purchases of a product type.
    public abstract void e(String productType, q_2 listener);

    // Connects to the store.
    public abstract void f(e_2 listener);
}
