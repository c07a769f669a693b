// Stand-in for Firestore's LRU garbage collector (local store internals): its settings, the delegate
// it collects through, and the buffer that finds the least recently used sequence numbers.
package app.local;

import java.util.Collections;
import java.util.PriorityQueue;

public final class GarbageCollector {
    public final Config config;
    public final ReferenceDelegate delegate;

    public GarbageCollector(ReferenceDelegate delegate, Config config) {
        this.delegate = delegate;
        this.config = config;
    }

    public static final class Config {
        /** Cache size in bytes below which nothing is collected; -1 turns collection off. */
        public final long minBytesThreshold;

        /**
         * Only the size threshold is kept; Firestore's LRU params also set a percentile to collect
         * and a cap on the sequence numbers collected.
         */
        public Config(long minBytesThreshold) {
            this.minBytesThreshold = minBytesThreshold;
        }
    }

    /** Keeps the size smallest numbers added; the head of queue is the largest of them. */
    public static final class SequenceBuffer {
        public final int size;
        public final PriorityQueue<Long> queue;

        public SequenceBuffer(int size) {
            this.size = size;
            this.queue = new PriorityQueue<>(size, Collections.reverseOrder());
        }

        public void add(long sequenceNumber) {
            if (queue.size() < size) {
                queue.add(sequenceNumber);
            } else if (sequenceNumber < queue.peek()) {
                queue.poll();
                queue.add(sequenceNumber);
            }
        }
    }

    public static final class Result {
    }
}
