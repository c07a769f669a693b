// Stand-in for Firestore's mutation precondition, under its short name.
package w6;

public final class j_2 {
    public final Boolean exists;

    /**
     * updateTime is ignored here, unlike in Firestore.
     */
    public j_2(v6.m_2 updateTime, Boolean exists) {
        this.exists = exists;
    }

    public boolean holds(v6.i_2 document) {
        return exists == null || exists == (document.o == 2);
    }
}
