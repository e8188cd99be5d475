// Stand-in for the CJ ad SDK's HTTP callback (cj.mobile.core.AdHttpCallback).
package cj.mobile.core;

import java.io.IOException;

public interface AdHttpCallback {
    void onFailure(IOException e);

    void onSuccess(String body);
}
