// Stand-in for Firestore's mutation, under its short name: a document key and field transforms.
package w6;

import java.util.List;

public class e_2 {
    public final v6.e_2 a;
    public final List<d> c;

    public e_2(v6.e_2 key, List<d> transforms) {
        this.a = key;
        this.c = transforms;
    }

    /** Applies the mutation to the local view of its document. */
    public void apply(v6.i_2 document) {
        for (d transform : c) {
            document.value.i(transform.a, transform.b.a(document.i(transform.a)));
        }
    }
}
