/*
 * Pairs a header name with its value, both kept as immutable okio ByteStrings.
 */
package http;

import okio.ByteString;

/**
 * One header: its name and its value, as bytes.
 */
public final class HeaderEntry {
    public final ByteString name;
    public final ByteString value;

    public HeaderEntry(ByteString name, ByteString value) {
        this.name = name;
        this.value = value;
    }
}
