/*
 * Wraps a JSON array as a sequential cursor: write methods append values, and read methods consume
 * them in order from index, returning defaults once index reaches length.
 */
package com.vivo.push.restructure.request.data.json;

import org.json.JSONArray;
import org.json.JSONException;

public final class JsonArrayCursor {

    public int index = 0;

    public int length;

    public JSONArray array;

    /**
     * length stays 0 here, so reads on a cursor built this way return defaults even after writes.
     */
    public JsonArrayCursor() {
        this.array = new JSONArray();
    }

    public JsonArrayCursor(final String json) throws JSONException {
        this.array = new JSONArray(json);
        this.index = 0;
        this.length = array.length();
    }

    public final void writeInt(final int data) {
        array.put(data);
    }

    public final void writeString(final String data) {
        array.put(data);
    }

    /**
     * Past the end this returns 0 rather than throwing; a non-numeric element throws
     * JSONException, and index has already been advanced by then.
     */
    public final int readInt() throws JSONException {
        if (index < length) {
            return array.getInt(index++);
        } else {
            return 0;
        }
    }

    public final String readString() throws JSONException {
        if (index < length) {
            return array.getString(index++);
        } else {
            return null;
        }
    }

    public final long readLong() throws JSONException {
        if (index < length) {
            return array.getLong(index++);
        } else {
            return 0;
        }
    }

    public final String toJsonString() {
        if (array != null) {
            return array.toString();
        } else {
            return "";
        }
    }
}
