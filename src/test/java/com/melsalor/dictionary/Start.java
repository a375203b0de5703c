/*
 * Walks two launches through Robolectric: the first confirms the policy dialog if one shows, the
 * second reports whether a new dialog appears. After each, queued work and five seconds of timers
 * run, then the toasts, the splash's state and the next activity are printed, and that activity is
 * opened too.
 */
package com.melsalor.dictionary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app in Robolectric as a tap on its icon does, once as a new user and once as a returning one, and
 * prints what shows. Not part of the test run: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void start() {
        System.out.println("== First launch");
        Activity splash = tapIcon();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a launch that shows the dialog goes through it; ticking the box first enables
        // confirm.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + ((TextView) dialog.findViewById(R.id.tv_dialog_first_policy_des)).getText());
            ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
            System.out.println("Tapped: " + ((TextView) dialog.findViewById(R.id.tv_dialog_first_policy_confirm)).getText());
            dialog.findViewById(R.id.tv_dialog_first_policy_confirm).performClick();
        }
        waitAndShow(splash);

        System.out.println("== Returning launch");
        splash = tapIcon();
        Dialog second = ShadowDialog.getLatestDialog();
        // Compared with the first launch's dialog, so the one already closed is not counted again.
        System.out.println("Dialog: " + (second != dialog && second != null && second.isShowing() ? "shown" : "none"));
        waitAndShow(splash);
    }

    private Activity tapIcon() {
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private Activity open(Intent intent) {
        try {
            // The launch intent names its activity by class, so the class is loaded from that
            // name; asSubclass throws ClassCastException if it is not an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("Opens: " + screen.getSimpleName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void waitAndShow(Activity splash) {
        // Runs what is due now, so the timers that work starts fall inside the five seconds
        // advanced next.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("Toasts: " + ShadowToast.shownToastCount() + ", the last: " + ShadowToast.getTextOfLatestToast());
        }
        // Cleared so the returning launch counts only its own toasts.
        ShadowToast.reset();
        // Takes the next started intent off the queue; null when the splash started none.
        Intent next = shadowOf(app).getNextStartedActivity();
        System.out.println("Splash closed: " + splash.isFinishing());
        if (next != null) {
            open(next);
        }
    }
}
