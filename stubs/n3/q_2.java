// Stand-in for Google Mobile Ads, not served here: no ad network.
package n3;

// The client's flag store; c reads a flag.
public class q_2 {
    public static final q_2 d = new q_2();

    public final i4.j_2 c = new i4.j_2();
}
