/*
 * Tests DropCountSequence merging of counts and its use through TransformSequence and
 * SequencesKt.toList on a five-number source.
 */
package app.sequence;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class SequencesTest {
    @Test
    public void dropTransformToList() {
        Sequence<Integer> numbers = () -> Arrays.asList(1, 2, 3, 4, 5).iterator();
        // Dropping 2 from a sequence that already drops 1 gives one sequence dropping 3 over the
        // original source, not a nested sequence. Skipping 1, 2 and 3 leaves 4 and 5, which the
        // transform turns into 40 and 50.
        DropCountSequence<Integer> dropped = new DropCountSequence<Integer>(numbers, 1).drop(2);
        assertSame(numbers, dropped.source);
        assertEquals(Arrays.asList(40, 50), SequencesKt.toList(new TransformSequence<Integer, Integer>(dropped, n -> n * 10)));
        assertEquals(Collections.singletonList(5), SequencesKt.toList(new DropCountSequence<>(numbers, 4)));
        // A count of 9, above the five available numbers, yields an empty list instead of failing.
        assertEquals(Collections.emptyList(), SequencesKt.toList(new DropCountSequence<>(numbers, 9)));
        // Counts that overflow wrap the sequence instead of adding up.
        assertSame(dropped, dropped.drop(Integer.MAX_VALUE).source);
    }
}
