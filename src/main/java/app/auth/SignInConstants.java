package app.auth;

/**
 * defaultVersion is always 0.
 */
public final class SignInConstants extends OptionsHolder.Options {
    public static final int defaultVersion;

    static {
        defaultVersion = 0;
    }
}
