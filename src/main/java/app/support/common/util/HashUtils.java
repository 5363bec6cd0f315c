/*
 * Hashes text with MD5 over its UTF-8 bytes and returns the digest as lowercase hex, two
 * characters per byte.
 */
package app.support.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Stable names from text: the MD5 of the text in hex. */
public final class HashUtils {

    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x pads to two digits and prints a negative byte unsigned, so 0x0a gives "0a"
                // and -1 gives "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this branch should not be reached.
            // The checked exception is rethrown as unchecked.
            throw new IllegalStateException(e);
        }
    }
}
