package app.auth;

/**
 * Stands in for Google Play services' holder of API options; Options is the base of an API's
 * options.
 */
public class OptionsHolder {
    public static class Options {
    }
}
