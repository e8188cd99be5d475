// Stand-in for the Beizi ad SDK's internal app-id holder (com.beizi.fusion.d.b, names kept as the SDK's callers use them).
package com.beizi.fusion.d;

/** Field a is the Beizi app id; a() returns the single holder, creating it on first use. */
public class b {
    public static String a;

    private static b instance;

    public static synchronized b a() {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }
}
