/*
 * main runs the nested Start class through JUnitCore, so the Robolectric runner sets up the
 * Android environment. Start builds MainActivity, advances the main looper's clock, then prints
 * the visible view tree and each dialog still showing, with its title, message and visible
 * buttons.
 */
package com.zalrerio.recovery_video;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric, lets the 6 s start delay pass and prints what the screen shows.
 * Not a test: run it with exec:java (see README). -Ddatabase.json=FILE seeds the database stand-in.
 */
public final class AppLauncher {

    public static void main(String[] args) {
        // The exit code depends only on whether Start passed; a failed assertion or any exception
        // inside it gives 1.
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class Start {
        @Test
        public void start() {
            // setup() takes the activity through create, start, resume and visible before the
            // clock is advanced.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // idleFor runs every main-looper task that falls due within the next 6 seconds,
            // including delayed posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
            print(activity.getWindow().getDecorView(), "  ");
            // getShownDialogs also lists dialogs that were shown and later dismissed, hence the
            // isShowing filter.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (!dialog.isShowing()) {
                    continue;
                }
                System.out.println("Dialog: " + shadowOf(dialog).getTitle());
                // Only an AlertDialog has a message and the three standard buttons to print.
                if (dialog instanceof AlertDialog alert) {
                    System.out.println("  message: " + shadowOf(alert).getMessage());
                    for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
                        Button button = alert.getButton(which);
                        // An AlertDialog keeps buttons it doesn't use but hides them, so the
                        // visibility check filters them out.
                        if (button != null && button.getVisibility() == View.VISIBLE) {
                            System.out.println("  button: " + button.getText());
                        }
                    }
                }
            }
        }

        static void print(View view, String indent) {
            // A view that is not VISIBLE ends the walk for its whole subtree.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Views without an id have NO_ID (-1) and print no #name; a set id prints its resource
            // entry name, such as #counter.
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            // Only TextViews and their subclasses, such as Button, print their text, in quotes.
            String text = view instanceof TextView textView ? " \"" + textView.getText() + "\"" : "";
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
            if (view instanceof ViewGroup group) {
                for (int i = 0; i < group.getChildCount(); i++) {
                    // Each level of depth adds two spaces to the indent.
                    print(group.getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
