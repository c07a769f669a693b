// Stand-in for Firestore's field transform, under its short name: a field and its operation.
package w6;

public final class d {
    public final v6.h_2 a;
    public final n_2 b;

    public d(v6.h_2 field, n_2 operation) {
        this.a = field;
        this.b = operation;
    }
}
