/*
 * Checks TableInterpolator's lookup of a three-entry table through an empty subclass.
 */
package animation;

import static org.junit.Assert.*;

import org.junit.Test;

public class TableInterpolatorTest {
    @Test
    public void interpolatesBetweenNeighbouringEntries() {
        // With entries 0, 0.25 and 1, an input x falls between neighbouring entries at position
        // x·2. Input 0.25 lands halfway between 0 and 0.25, giving 0.125. Input 0.75 lands halfway
        // between 0.25 and 1, giving 0.625. Inputs below 0 or above 1 return the first or last
        // entry exactly.
        TableInterpolator table = new TableInterpolator(new float[] {0f, 0.25f, 1f}) {
        };
        assertEquals(0f, table.getInterpolation(-0.5f), 0f);
        assertEquals(0.125f, table.getInterpolation(0.25f), 1e-6f);
        assertEquals(0.625f, table.getInterpolation(0.75f), 1e-6f);
        assertEquals(1f, table.getInterpolation(1.5f), 0f);
    }
}
