// Stand-in for Firestore's patch mutation, under its short name: sets the masked fields when its
// precondition holds.
package w6;

import java.util.List;
import java.util.Set;

public final class i_2 extends e_2 {
    public final v6.j_2 value;
    public final Set<v6.h_2> mask;
    public final j_2 precondition;

    public i_2(v6.e_2 key, v6.j_2 value, Set<v6.h_2> mask, j_2 precondition, List<d> transforms) {
        super(key, transforms);
        this.value = value;
        this.mask = mask;
        this.precondition = precondition;
    }

    @Override
    public void apply(v6.i_2 document) {
        if (precondition.holds(document)) {
            for (v6.h_2 field : mask) {
                document.value.i(field, value.get(field));
            }
            super.apply(document);
        }
    }
}
