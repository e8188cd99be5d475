// Stand-in for the CJ ad SDK's native express ad (cj.mobile.CJNativeExpress); it never holds an ad.
package cj.mobile;

/** The app only creates and destroys it; nothing is ever loaded into it. */
public class CJNativeExpress {
    /** Nothing was loaded, so there is nothing to release. */
    public void destroy() {
    }
}
