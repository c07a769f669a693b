// A holder of three values whose meaning the kind gives: Firestore's parse context (o transforms,
// p source, q field paths), its parsed write (o value, p field mask, q transforms; kind 9) and
// listener registration (o the listener list, p the listener, q the document key; C() stops
// listening).
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import client.SourceType;

public final class e0_2 {
    public final Object o;
    public final Object p;
    public final Object q;

    /**
     * The three fields are final, so a holder's values are fixed once it is built. C() requires o
     * to be a Collection that holds this holder.
     */
    public e0_2(Object o, Object p, Object q, int kind) {
        this.o = o;
        this.p = p;
        this.q = q;
    }

    /** A parse context for a write of this source. */
    public e0_2(SourceType source) {
        // The transforms start as an empty ArrayList, which keeps the order they are added in. The
        // field paths start as an empty HashSet, so a path added twice is held once.
        this(new ArrayList<>(), source, new HashSet<>(), 0);
    }

    /** Removes this registration from its listener list. */
    public void C() {
        ((Collection<?>) o).remove(this);
    }
}
