/*
 * Walks the app screen by screen under Robolectric. Each round settles the current activity and
 * prints its class name and the strings Screens.texts returns for it. If the screen is the sign-in
 * screen and a user was given, it fills in the form once and taps the button. While the current
 * activity is finishing, the loop moves on to the activity Screens.next() gives. It stops at the
 * first screen that stays open.
 */
package com.nornelia.cmsaloloader;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not a test: its name is outside the test pattern, so only
 * -Dtest=StartApp runs it). Starts the content-server stand-in, runs the app from its launcher and
 * prints each screen it comes to. Given -Dcms.user and -Dcms.password it signs in with them on the
 * sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        System.out.println("Content server stand-in at " + TestServer.get().url());
        Activity screen = Screens.launch();
        String user = System.getProperty("cms.user");
        while (true) {
            Screens.settle(1500);
            print(screen);
            // user is set to null right after the sign-in, so a sign-in screen met again later is
            // only printed and not filled in a second time.
            if (screen instanceof LoginActivity && user != null) {
                LoginActivity login = (LoginActivity) screen;
                login.binding.usernameLayout.getEditText().setText(user);
                // A missing cms.password gives the empty string rather than null, so setText
                // always gets text.
                login.binding.passwordLayout.getEditText().setText(System.getProperty("cms.password", ""));
                System.out.println("-- sign in as " + user);
                login.binding.loginButton.performClick();
                user = null;
                Screens.settle(1500);
                // The screen is printed again only if it is still open after the click; a
                // finishing screen is handled by the loop below.
                if (!screen.isFinishing()) {
                    print(screen);
                }
            }
            // The walk ends at the first screen that is not finishing, so a screen that stays open
            // ends the run rather than blocking it.
            if (!screen.isFinishing()) {
                return;
            }
            screen = Screens.next();
        }
    }

    /**
     * Prints the class's simple name after "==", then each text indented three spaces.
     */
    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : Screens.texts(screen)) {
            System.out.println("   " + text);
        }
    }
}
