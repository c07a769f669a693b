// Stand-in for Firestore's write precondition; NONE writes whether or not the document exists.
package mutation;

public enum Precondition {
    NONE
}
