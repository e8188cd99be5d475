/*
 * Decodes a Base64 string to text in the platform default charset, printing the stack trace and
 * returning null when decoding fails.
 */
package com.alratec.group.tool;

import android.util.Base64;

public class Base64Decoder {

    public static String decode(String string) {
        try {
            return new String(Base64.decode(string, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
