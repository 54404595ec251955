package com.galmedex.cyclingweather;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

public class SettingsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // Only add the fragment on first creation; after recreation the fragment manager restores
        // it, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.settings, new SettingsFragment());
            transaction.commit();
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like Back, returning to whatever screen opened settings.
        onBackPressed();
        return true;
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {

        private static final String TAG = "SettingsFragment";

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);

            // Find the "About" preference and set the click listener
            Preference aboutPreference = findPreference("about");
            // findPreference returns null if root_preferences has no "about" key, which would
            // throw here.
            aboutPreference.setOnPreferenceClickListener(preference -> {
                showAboutDialog();
                return true;
            });
        }

        /**
         * Builds the About dialog from package metadata; if the package lookup fails, nothing is
         * shown.
         */
        private void showAboutDialog() {
            try {
                // Retrieve package info for version name and code
                PackageManager packageManager = requireContext().getPackageManager();
                // Reading this app's own package info; flags 0 requests no extra details.
                PackageInfo packageInfo = packageManager.getPackageInfo(requireContext().getPackageName(), 0);

                // Create the message with version and developer info
                String message = "App version: " + packageInfo.versionName + "." + packageInfo.versionCode + "\n\n" +
                        "Developer: Sam Rider" + "\n\n" +
                        "For more details, visit:";

                // Inflate the custom about layout
                View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_about, null);
                // The message TextView must exist in dialog_about, or setText below throws.
                TextView aboutMessage = dialogView.findViewById(R.id.tv_about_message);

                // Set the generated message into the TextView
                aboutMessage.setText(message);

                // Create and show the dialog
                new AlertDialog.Builder(requireActivity())
                        .setView(dialogView)  // Use the custom layout as the dialog view
                        .setPositiveButton("OK", new DialogClickListener(1))
                        .setCancelable(false)  // Don't close dialog by tapping outside
                        .show();

            } catch (PackageManager.NameNotFoundException e) {
                // Handle exception if package info cannot be found
                e.printStackTrace();
            }
        }

        /**
         * The About dialog's OK button. Dismissing it explicitly is the only way to close the
         * dialog, since tapping outside is disabled.
         */
        static void onAboutDialogOk(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
