// Stand-in for Firestore's mutation batch, under its short name: a is its id.
package w6;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class f_2 {
    public final int a;
    public final List<e_2> baseMutations;
    public final List<e_2> mutations;

    public f_2(int batchId, List<e_2> baseMutations, List<e_2> mutations) {
        this.a = batchId;
        this.baseMutations = baseMutations;
        this.mutations = mutations;
    }

    /** The keys of the documents the batch writes. */
    public Set<v6.e_2> b() {
        Set<v6.e_2> keys = new HashSet<>();
        for (e_2 mutation : mutations) {
            keys.add(mutation.a);
        }
        return keys;
    }

    /** Applies the base mutations, then the mutations, of this document to its local view. */
    public void a(v6.i_2 document) {
        for (e_2 mutation : baseMutations) {
            if (mutation.a.equals(document.key)) {
                mutation.apply(document);
            }
        }
        for (e_2 mutation : mutations) {
            if (mutation.a.equals(document.key)) {
                mutation.apply(document);
            }
        }
    }
}
