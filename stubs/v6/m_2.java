// Stand-in for Firestore's snapshot version, under its short name; o is the empty version.
package v6;

public final class m_2 {
    public static final m_2 o = new m_2();
}
