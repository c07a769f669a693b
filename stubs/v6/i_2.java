// Stand-in for Firestore's mutable document, under its short name. o is its type: 1 invalid, 2 found,
// 3 no document.
package v6;

public final class i_2 implements c_2 {
    public final e_2 key;
    public int o;
    public final j_2 value = new j_2();
    public m_2 readTime = m_2.o;

    public i_2(e_2 key, int type) {
        this.key = key;
        this.o = type;
    }

    @Override
    public i7.s_2 i(h_2 field) {
        return value.get(field);
    }

    /** Sets the read time. */
    public void l(m_2 readTime) {
        this.readTime = readTime;
    }
}
