/*
 * Feeds header entries to CsvValueSplitter.splitCommaValues and reads the result as a flat list of
 * byte arrays, with each name followed by one value.
 */
package app.codec;

import static org.junit.Assert.*;

import http.HeaderEntry;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okio.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CsvValueSplitterTest {
    private static HeaderEntry entry(String name, String value) {
        return new HeaderEntry(ByteString.encodeUtf8(name), ByteString.encodeUtf8(value));
    }

    @Test
    public void decodesBinaryValuesAndSplitsCommaLists() {
        ArrayList<HeaderEntry> pairs = new ArrayList<>();
        pairs.add(entry("a-bin", "aGk="));
        pairs.add(entry("plain", "x,y"));
        // A "-bin" value holding two comma-separated Base64 parts yields two name and value pairs,
        // each with its decoded part. The "plain" value "x,y" passes through whole. The unpadded
        // "z-bin" value still decodes, giving the asserted "z".
        pairs.add(entry("k-bin", "b25l,dHdv"));
        pairs.add(entry("z-bin", "eg"));
        List<String> out = new ArrayList<>();
        for (byte[] bytes : CsvValueSplitter.splitCommaValues(pairs)) {
            out.add(new String(bytes, StandardCharsets.US_ASCII));
        }
        assertEquals(Arrays.asList("a-bin", "hi", "plain", "x,y", "k-bin", "one", "k-bin", "two", "z-bin", "z"), out);
    }
}
