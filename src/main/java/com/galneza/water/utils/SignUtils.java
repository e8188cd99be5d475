/*
 * Builds an upper-cased signature for a user id by joining an id/key pair with the user id and
 * passing the result to a library helper.
 */
package com.galneza.water.utils;

public class SignUtils {

    public static String createSignature(String userId) {

        String secret_id = "YOUR_SECRET_ID";

        String secret_key = "YOUR_SECRET_KEY";

        String key = secret_id + "-" + secret_key;

        String sdkUserId = "sdkUserId="+userId+"&";

        String res = key + ":" + sdkUserId;

        return cc.shinichi.library.tool.text.u98ddu9750u7065u9c7bu9f98.鱻龘龘(res).toUpperCase();
    }
}
