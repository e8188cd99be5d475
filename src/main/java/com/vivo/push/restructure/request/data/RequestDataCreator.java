/*
 * Factory that builds a ClientData by reading from the cursor's current position onward;
 * ClientData.CREATOR holds one.
 */
package com.vivo.push.restructure.request.data;

import com.vivo.push.restructure.request.data.json.Creator;
import com.vivo.push.restructure.request.data.json.JsonArrayCursor;

public final class RequestDataCreator implements Creator<ClientData> {
    @Override
    public final ClientData create(final JsonArrayCursor cursor) {
        return new ClientData(cursor);
    }
}
