// Stand-in for Firestore's stored field value (a proto Value), under its short name: a number, text or
// a map of values.
package i7;

import java.util.Map;
import java.util.Objects;

public final class s_2 {
    public final Object value;

    public s_2(Object value) {
        this.value = value;
    }

    /** The map value. */
    public Map<String, s_2> T() {
        return (Map<String, s_2>) value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof s_2 && Objects.equals(value, ((s_2) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
