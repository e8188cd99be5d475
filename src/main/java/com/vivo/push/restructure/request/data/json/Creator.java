/*
 * Factory contract that turns a positional JSON array cursor into an object of type T.
 */
package com.vivo.push.restructure.request.data.json;

public interface Creator<T> {

    T create(final JsonArrayCursor cursor);
}
