// Stand-in for Google Mobile Ads, not served here: no ad network.
package i3;

// An ad request, made from its builder.
public class f_2 {
    public final j7.c_2 a;

    public f_2(j7.c_2 builder) {
        a = builder;
    }
}
