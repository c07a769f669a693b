/*
 * Holds the date formats shared across the app and the four date fields a date can be set for.
 * Locale.US keeps the digits and separators the same whatever the device language.
 */
package app.telemetry;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class AppConstants {
    /** Dates the app writes: the dashboard's dates and a sequence file's default start and end. */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    /** A sequence file's StartDate and EndDate as the server and the date dialog give them. */
    public static final SimpleDateFormat SERVER_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    /** Each half of a sequence file's "start - end" range; it must hold no '-'. */
    public static final SimpleDateFormat DISPLAY_FORMAT = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);

    /**
     * Names which of four date values a chosen date applies to.
     */
    public enum DateField {
        START_DATE, END_DATE, AVAILABLE_TIME, EXPIRY_TIME
    }
}
