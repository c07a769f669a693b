// Stands in for Google Play services' holder of API options; Options is the base of an API's
// options.
package app.auth;

public class OptionsHolder {
    public static class Options {
    }
}
