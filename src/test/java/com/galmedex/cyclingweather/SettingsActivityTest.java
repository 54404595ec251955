/*
 * Checks that the about preference in SettingsActivity opens a dialog giving the app version and
 * the developer, and that its OK button closes the dialog.
 */
package com.galmedex.cyclingweather;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Test
    public void aboutShowsVersionAndDeveloperAndOkClosesIt() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        // Idling the main looper lets the pending fragment transaction run, so the settings
        // fragment can be found by its container id.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
                activity.getSupportFragmentManager().findFragmentById(R.id.settings);
        fragment.findPreference("about").performClick();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(R.id.tv_about_message)).getText().toString();
        // The message text doubles as the assertion message, so a failure shows what the dialog
        // actually said.
        assertTrue(message, message.startsWith("App version: 1.0.1"));
        assertTrue(message, message.contains("Developer: Sam Rider"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's dismissal is posted to the main looper, so it must run before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
