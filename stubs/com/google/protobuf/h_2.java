// Stand-in for protobuf's ByteString under the short name the callers use: immutable bytes with
// value equality.
package com.google.protobuf;

import java.util.Arrays;

public final class h_2 {
    private final byte[] bytes;

    public h_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h_2 && Arrays.equals(bytes, ((h_2) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
