// Stand-in for the vendor push wrapper com.push.kit.PushClient: no vendor push channels here; it records the channels asked for.
package com.push.kit;

import android.app.Application;

import java.util.LinkedHashSet;
import java.util.Set;

public class PushClient {
    private static PushClient last;

    private final Set<String> channels = new LinkedHashSet<>();

    /** A client for this device under alias; the latest one is kept. */
    public static PushClient create(Application application, String alias) {
        last = new PushClient();
        return last;
    }

    public void registerHuawei() {
        channels.add("huawei");
    }

    public void registerXiaomi() {
        channels.add("xiaomi");
    }

    public void registerOppo() {
        channels.add("oppo");
    }

    public void registerVivo() {
        channels.add("vivo");
    }

    // What was recorded (for tests; the app does not read these).

    public static PushClient getLast() {
        return last;
    }

    public Set<String> getChannels() {
        return channels;
    }
}
