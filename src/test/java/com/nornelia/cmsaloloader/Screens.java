/*
 * Drives the app's screens under Robolectric the way a user meets them: launch opens the launcher
 * activity, next lets app time pass until another activity is started and opens it, and dialog and
 * texts report what is in front. Waiting is done through TestServer.waitFor, with each poll
 * advancing the main looper by 100 ms, so delayed work runs while the test waits.
 */
package com.nornelia.cmsaloloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app's screens as a user meets them: from the launcher activity that the manifest names,
 * each screen that the current one starts, and the texts that a screen shows.
 */
final class Screens {
    /** Starts the manifest's launcher activity. */
    static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage reads the launcher activity from the manifest, so tests follow
        // whatever screen the app actually declares first.
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Lets time pass (posted and delayed work, server answers) until a screen is started, and opens it. */
    static Activity next() {
        Intent[] started = new Intent[1];
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // getNextStartedActivity removes the intent it returns, so one start is never opened
            // twice.
            return (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        });
        return open(started[0]);
    }

    /** Lets the given wall-clock milliseconds of work run, each 10 ms moving the app's clock 100 ms. */
    static void settle(long millis) {
        // The deadline is wall-clock time, while each poll advances the app's clock, so the app
        // sees far more time pass than the test waits.
        long end = System.currentTimeMillis() + millis;
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return System.currentTimeMillis() > end;
        });
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) {
        try {
            // The activity class comes from the intent's component; a class missing from the test
            // classpath fails the test.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The dialog in front, if one is showing. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog still returns a dialog after it is dismissed, so only one still showing
        // counts; null means nothing is in front.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** What the screen shows, top to bottom: texts, field hints with their input and errors, and a dialog in front. */
    static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        if (dialog() != null) {
            // The marker lets a test tell the dialog's texts apart from the screen behind it.
            out.add("[dialog]");
            collect(dialog().getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Hidden and gone views are skipped together with everything inside them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextInputLayout) {
            TextInputLayout field = (TextInputLayout) view;
            EditText edit = field.getEditText();
            // A field gives one "hint: input" entry with its error in brackets; the return keeps
            // its inner EditText from being listed a second time.
            out.add(field.getHint() + ": " + (edit == null ? "" : edit.getText())
                    + (field.getError() != null ? "  (" + field.getError() + ")" : ""));
            return;
        }
        // Any TextView counts, including buttons and edit fields, but only when its text is not
        // empty.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
