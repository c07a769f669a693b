// Stand-in for Firestore's snapshot version, under its short name; o is the empty version.
package v6;

public final class m_2 {
    public static final m_2 o = new m_2(0);
    public final long micros;

    public m_2(long micros) {
        this.micros = micros;
    }
}
