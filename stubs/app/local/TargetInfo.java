// Stand-in for Firestore's target data (local store internals): a query target's id and the
// sequence number it was last listened at, stored as the targets table's target_proto.
package app.local;

import java.nio.ByteBuffer;

public final class TargetInfo {
    public final int targetId;
    public final long sequenceNumber;

    public TargetInfo(int targetId, long sequenceNumber) {
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
    }

    public byte[] encode() {
        return ByteBuffer.allocate(12).putInt(targetId).putLong(sequenceNumber).array();
    }

    public static TargetInfo decode(byte[] proto) {
        ByteBuffer buffer = ByteBuffer.wrap(proto);
        return new TargetInfo(buffer.getInt(), buffer.getLong());
    }
}
