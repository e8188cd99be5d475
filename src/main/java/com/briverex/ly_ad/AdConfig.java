/*
 * Global mutable ad settings: app id, key, and an off-by-default enable flag.
 */
package com.briverex.ly_ad;

public class AdConfig {
    public static String appId = "YOUR_APP_ID";
    public static String appKey = "YOUR_APP_KEY";
    public static boolean enabled = false;
}
