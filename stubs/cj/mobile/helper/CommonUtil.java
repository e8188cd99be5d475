// Stand-in for the CJ ad SDK's small helpers (cj.mobile.helper.CommonUtil): strings, log lines, timeout messages.
package cj.mobile.helper;

import android.os.Message;

import java.util.Map;

import cj.mobile.core.AdLog;
import cj.mobile.loader.CsjSplashHolder;

public class CommonUtil {
    public static String build(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Logs the start of a source load, e.g. tag "splash-load", "gdt-" + slot id. */
    public static void logLoad(String platPrefix, String slotId, String tag) {
        AdLog.debug(tag, platPrefix + slotId);
    }

    public static void logPlat(String tag, String plat, String msg) {
        AdLog.info(tag + plat, msg);
    }

    /**
     * Stores the slot's timed-out state in the map (false for a slot just sent) and returns the
     * message the caller posts to the holder's timeout handler.
     */
    public static Message newTimeoutMessage(boolean timedOut, Map<String, Boolean> timeoutMap, String slotId) {
        timeoutMap.put(slotId, timedOut);
        return new Message();
    }

    public static void addCsjHolder(Map<String, CsjSplashHolder> holders, String slotId) {
        holders.put(slotId, new CsjSplashHolder());
    }
}
