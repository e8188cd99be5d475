package com.alratec.ad.internal;

import com.alratec.ad.internal.utilities.AsyncTaskBase;
import com.alratec.ad.internal.utilities.HttpResponse;

/**
 * Carries a single URL for AsyncTaskBase, handing it back through getUrl; the constructor passes
 * false to the base class.
 */
public class StringResultTask extends AsyncTaskBase {
    public String url;

    public StringResultTask(String url) {
        super(false);
        this.url = url;
    }

    @Override
    public void onPostExecute(HttpResponse httpResponse) {
        // A null response is skipped.
        if (httpResponse != null) {
            httpResponse.isComplete();
        }
    }

    @Override
    public String getUrl() {
        return this.url;
    }
}
