/*
 * Puts the app into the state that device-screen tests start from: reset clears static singletons,
 * dashboard walks from the launcher through sign-in to a populated DashboardActivity, and device
 * taps a row and builds the activity it starts. waitLong and started both poll through
 * TestServer.waitFor while advancing the main looper, so posted work, delayed work and timeouts
 * run between checks.
 */
package com.nornelia.cmsaloloader;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.data.CategoryRepository;
import app.data.CategoryService;
import app.data.DeviceRepository;
import app.data.LoginManager;
import app.melvetro.MelveTro;
import app.progress.Dialogs;
import app.telemetry.PrefsStore;

/** Test support for the device screens: a fresh app signed in as "demo", from the launcher. */
final class DeviceScreens {
    /** Drops what an earlier test's app left in static fields. */
    static void reset() {
        TestServer.get();
        Dialogs.forget();
        // With the singletons null, the next getInstance builds each one fresh against this test's
        // application.
        MelveTro.instance = null;
        PrefsStore.instance = null;
        LoginManager.instance = null;
        DeviceRepository.instance = null;
        CategoryService.instance = null;
        CategoryRepository.instance = null;
    }

    static DashboardActivity dashboard() {
        reset();
        Screens.launch();
        LoginActivity login = (LoginActivity) Screens.next();
        login.binding.usernameLayout.getEditText().setText("demo");
        login.binding.passwordLayout.getEditText().setText("demo123");
        login.binding.loginButton.performClick();
        // The screen after sign-in is passed over (StartAndSignInTest shows it is
        // LoadDataActivity), and the one after it is the dashboard.
        Screens.next();
        DashboardActivity dashboard = (DashboardActivity) Screens.next();
        TestServer.waitFor(() -> dashboard.devices.size() > 0);
        // Gives the recycler time to lay out its rows; findViewHolderForAdapterPosition returns
        // null for a row that has not been laid out.
        Screens.settle(100);
        return dashboard;
    }

    /** Taps the dashboard's device row and opens the settings screen that it starts. */
    static ActivityController<DeviceActivity> device(int row) {
        dashboard().binding.deviceRecycler.findViewHolderForAdapterPosition(row).itemView.performClick();
        // setup() runs create, start and resume, so the returned controller's activity is already
        // showing.
        return Robolectric.buildActivity(DeviceActivity.class, started()).setup();
    }

    /** Lets app time pass, a second a step (a device that never answers times out), until done. */
    static void waitLong(BooleanSupplier done) {
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return done.getAsBoolean();
        });
    }

    /** The next activity that the app starts. */
    static Intent started() {
        // The lambda cannot assign a local variable, so the found intent is passed out through a
        // one-element array.
        Intent[] next = new Intent[1];
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // getNextStartedActivity removes the intent it returns, so each call yields a
            // different start, and an intent consumed here is not seen again.
            return (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    static String text(TextView view) {
        return view.getText().toString();
    }
}
