/*
 * Returns a fixed Base64 constant decoded to text with the default charset.
 */
package com.alratec.group.tool;

import android.util.Base64;

public class StringDecoder {

    public static String decode() {
        byte[] decode = Base64.decode("OGl1YUtjdC5QTU4zOCEhMQ", Base64.DEFAULT);
        return new String(decode);
    }
}
