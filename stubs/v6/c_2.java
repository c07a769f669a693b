// Stand-in for Firestore's document, under its short name; i reads a field.
package v6;

public interface c_2 {
    i7.s_2 i(h_2 field);
}
