/*
 * Helpers for a file the user picked. They find its display name, give it a local path by copying
 * content Uris into the app cache, and guess its MIME type from the extension. getPathFromUri uses
 * getFileName to name the cache copy.
 */
package app.telemetry;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

/**
 * Name, local path and MIME type of a file the user picked.
 */
public final class UriUtils {

    /** The display name of a content Uri, else the last segment of its path. */
    public static String getFileName(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                // An empty cursor or a null name falls through to the path segment.
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            }
        }
        // This is null when the Uri has no path segments.
        return uri.getLastPathSegment();
    }

    /**
     * A local path for the Uri: a file Uri's own path; a content Uri is copied into the cache
     * under its name. Null when the content cannot be read; any other scheme gives its text.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Any scheme other than file and content is returned as the Uri's text, not a filesystem
        // path.
        if (!"content".equals(uri.getScheme())) {
            return uri.toString();
        }
        // The copy takes the file's name, so a later pick with the same name overwrites the
        // earlier cache copy.
        File file = new File(context.getCacheDir(), getFileName(context, uri));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | NullPointerException e) {
            // openInputStream can return null, which read turns into a NullPointerException. Both
            // kinds of failure give null instead of a path.
            return null;
        }
        return file.getAbsolutePath();
    }

    /** The MIME type that the file's extension names, or "application/octet-stream". */
    public static String getMimeType(File file) {
        // For example, photo.png gives image/png, while a name with an unknown extension, or none,
        // falls through to the default.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type == null ? "application/octet-stream" : type;
    }
}
