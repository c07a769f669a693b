package androidx.recyclerview.widget;

/**
 * Small helpers that a build merged under this name: e joins a text and a value, c interpolates
 * linearly ((to - from) * fraction + start).
 */
public final class a0_2 {
    public static String e(String text, Object value) {
        return text + value;
    }

    public static float c(float to, float from, float fraction, float start) {
        return (to - from) * fraction + start;
    }
}
