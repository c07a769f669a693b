// Stand-in for Firestore's field transform operation, under a short name: b gives the base value to
// keep for a transform, a the transformed value.
package w6;

import i7.s_2;

public interface n_2 {
    s_2 b(s_2 previous);

    s_2 a(s_2 previous);
}
