/*
 * Contract for turning a JSON string into an object of type T.
 */
package com.vivo.push.restructure.request.data.json;

public interface Parser<T> {

    T parse(final String json);
}
