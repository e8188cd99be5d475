/*
 * Builds a client record by reading a JSON array positionally through a cursor; CREATOR exposes
 * construction through the generic factory interface.
 */
package com.vivo.push.restructure.request.data;

import com.vivo.push.restructure.request.data.json.Creator;
import com.vivo.push.restructure.request.data.json.JsonArrayCursor;
import android.util.Log;

import org.json.JSONException;

public final class ClientData {

       public static final Creator<ClientData> CREATOR = new RequestDataCreator();

    public String message;

    public int status;

    public long timeMillis;

    public int level;

    public int count;

    public int maxCount;

    /**
     * The read order fixes the array layout; reading past the end yields null or 0 instead of
     * failing.
     */
    public ClientData(final JsonArrayCursor cursor) {
        try {
            message = cursor.readString();
            status = cursor.readInt();
            timeMillis = cursor.readLong();
            level = cursor.readInt();
            count = cursor.readInt();
            maxCount = cursor.readInt();
        } catch (JSONException e) {
            Log.e("CFToClientDS", "", e);
        }
    }

    public final int getLevel() {
        return level;
    }

    public final int getStatus() {
        return status;
    }

    public final int getMaxCount() {
        return maxCount;
    }
}
