/*
 * Provides the byte form of the binary header name suffix and a byte-array suffix test. Header
 * names can then be classified without converting them to strings.
 */
package headers;

import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

/**
 * Header names as bytes: names ending in binarySuffix carry Base64-encoded binary values.
 */
public final class HeaderBytes {
    public static final Logger logger = Logger.getLogger(HeaderBytes.class.getName());
    public static final byte[] binarySuffix = "-bin".getBytes(StandardCharsets.US_ASCII);

    /**
     * Aligns suffix with the end of subject and compares byte by byte. For subject "a-bin" and the
     * four-byte suffix, start is 5 - 4 = 1, so bytes 1 to 4 are compared. A subject shorter than
     * suffix makes start negative and returns false. An empty suffix returns true for any subject.
     */
    public static boolean endsWith(byte[] subject, byte[] suffix) {
        int start = subject.length - suffix.length;
        if (start < 0) {
            return false;
        }
        for (int i = 0; i < suffix.length; i++) {
            if (subject[start + i] != suffix[i]) {
                return false;
            }
        }
        return true;
    }
}
