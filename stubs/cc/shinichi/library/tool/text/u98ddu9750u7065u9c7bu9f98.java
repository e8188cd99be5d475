// Stand-in for BigImageViewPager's text tool (cc.shinichi.library.tool.text.u98ddu9750u7065u9c7bu9f98): the MD5 digest of a string as lower-case hex.
package cc.shinichi.library.tool.text;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class u98ddu9750u7065u9c7bu9f98 {

    /** MD5 of the UTF-8 bytes of text, 32 lower-case hex digits. */
    public static String 鱻龘龘(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
