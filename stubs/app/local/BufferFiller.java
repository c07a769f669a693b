// Stand-in for Firestore's LRU buffer feeders (local store internals): kind 0 takes a target's
// sequence number, kind 1 a document's.
package app.local;

import java.util.function.Consumer;

public final class BufferFiller implements Consumer<Object> {
    public final GarbageCollector.SequenceBuffer buffer;
    public final int kind;

    public BufferFiller(GarbageCollector.SequenceBuffer buffer, int kind) {
        this.buffer = buffer;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        buffer.add(kind == 0 ? ((TargetInfo) value).sequenceNumber : (Long) value);
    }
}
