// Stand-in for Google Mobile Ads, not served here: no ad network.
package i4;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// Background executors for the set-up.
public class d3_2 {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = Executors.newSingleThreadExecutor();
}
