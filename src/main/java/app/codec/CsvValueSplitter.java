/*
 * Flattens a list of header entries into one array of alternating name and value bytes, and
 * Base64-decodes the value of every entry whose name ends with HeaderBytes.binarySuffix. If one of
 * those binary values contains a comma, the result is rebuilt as a growable list in which each
 * comma-separated part becomes its own name/value pair under the same name.
 */
package app.codec;

import android.util.Base64;

import headers.HeaderBytes;
import http.HeaderEntry;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.logging.Logger;

public final class CsvValueSplitter {
    private static final Logger logger = Logger.getLogger(CsvValueSplitter.class.getName());

    /**
     * Without a split the result has exactly 2 * pairs.size() slots, with names at even indexes
     * and values at odd ones; a split makes it longer.
     */
    public static byte[][] splitCommaValues(ArrayList<HeaderEntry> pairs) {
        int len = pairs.size() * 2;
        byte[][] kvs = new byte[len][];
        int i = 0;
        for (HeaderEntry kv : pairs) {
            kvs[i++] = kv.name.toByteArray();
            kvs[i++] = kv.value.toByteArray();
        }
        Logger headerLogger = HeaderBytes.logger;
        for (int a = 0; a < kvs.length; a += 2) {
            if (!HeaderBytes.endsWith(kvs[a], HeaderBytes.binarySuffix)) continue;
            byte[] v = kvs[a+1];
            for (int b = 0; b < v.length; b++) {
                if (v[b] == ',') {
                    // A comma-separated value: rebuild the list with one entry per decoded part
                    ArrayList<byte[]> kvs2 = new ArrayList<>(len + 10);
                    // Pairs before index a are copied as they are; any binary values among them
                    // were already decoded in place at the end of an earlier outer-loop pass.
                    for (int i2 = 0; i2 < a; i2++) {
                        kvs2.add(kvs[i2]);
                    }
                    while (a < kvs.length) {
                        byte[] k = kvs[a++];
                        v = kvs[a++];
                        if (!HeaderBytes.endsWith(k, HeaderBytes.binarySuffix)) {
                            kvs2.add(k);
                            kvs2.add(v);
                        } else {
                            int a2 = 0;
                            // Letting b2 reach v.length flushes the part after the last comma, so
                            // x,y becomes (k, decode(x)) and then (k, decode(y)); a trailing comma
                            // adds one more pair for an empty part.
                            for (int b2 = 0; b2 <= v.length; b2++) {
                                if (b2 == v.length || v[b2] == ',') {
                                    byte[] decoded = Base64.decode(new String(v, a2, b2 - a2, StandardCharsets.US_ASCII), Base64.DEFAULT);
                                    kvs2.add(k);
                                    kvs2.add(decoded);
                                    a2 = b2 + 1;
                                }
                            }
                        }
                    }
                    return kvs2.toArray(new byte[0][]);
                }
            }
            // No comma was found, so the whole value is decoded and written back into the same
            // slot.
            kvs[a + 1] = Base64.decode(new String(v, StandardCharsets.US_ASCII), Base64.DEFAULT);
        }
        return kvs;
    }
}
