/*
 * Sends each tracking URL in a list as a fire-and-forget request. Every non-empty entry is passed
 * through UrlBuilder with seven empty extra arguments and then run as a new StringResultTask on
 * the shared ExecutorHolder executor, with no result collected.
 */
package com.alratec.ad.internal.utilities;

import android.text.TextUtils;

import java.util.List;

import com.alratec.ad.common.util.ExecutorHolder;
import com.alratec.ad.common.util.Logger;
import com.alratec.ad.internal.StringResultTask;

/**
 * 逐个上报事件链接
 */
public class EventReporter {


    public static void reportEvents(List<String> events) {
        if (events != null && events.size() > 0) {
            for (int i = 0; i < events.size(); i++) {
                String event = events.get(i);
                Logger.debug("ReportEventUtil", "ReportEventUtil:" + event);
                // Logging happens before this check, so null or empty entries still show in the
                // debug log but send nothing.
                if (!TextUtils.isEmpty(event)) {
                    String url = UrlBuilder.build(event, "", "", "", "", "", "", "");
                    new StringResultTask(url).executeOnExecutor(ExecutorHolder.getInstance().getExecutor());
                }
            }
        }
    }
}
