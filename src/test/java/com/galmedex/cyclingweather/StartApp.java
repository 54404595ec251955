package com.galmedex.cyclingweather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command, not part of the test run: runs the app in its host (Robolectric)
 * against the stand-ins, at the location given by -Dlatitude and -Dlongitude, then prints what the
 * main screen shows and the notifications that the service posted.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() throws Exception {
        AppHost.useStandIns();
        // The defaults apply when no -D value is given; a value that is not a number throws
        // NumberFormatException.
        AppHost.setLocation(Double.parseDouble(System.getProperty("latitude", "48.137")),
                Double.parseDouble(System.getProperty("longitude", "11.575")));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        AppHost.answerPermission(activity, true);
        // Robolectric does not run a started service by itself. The intent queued by
        // onLocationPermissionGranted is created and started by hand, with flags 0 and start id 1,
        // so its notifications are posted.
        Robolectric.buildService(WeatherService.class, shadowOf(activity.getApplication()).getNextStartedService())
                .create().startCommand(0, 1);
        AppHost.await(() -> !AppHost.clothingRows(activity).isEmpty());

        System.out.println("Place: " + AppHost.text(activity, R.id.locationText));
        System.out.println("Temperature: " + AppHost.text(activity, R.id.tempText));
        System.out.println("Condition: " + AppHost.text(activity, R.id.weatherConditionText));
        System.out.println(AppHost.text(activity, R.id.weatherDetailsText));
        System.out.println("Clothing:");
        AppHost.clothingRows(activity).forEach(System.out::println);
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        // Ids 1 and 2, as in WeatherServiceTest: 1 is the ongoing status and 2 the alert.
        for (int id = 1; id <= 2; id++) {
            Notification notification = shadowOf(manager).getNotification(id);
            // "none" when no notification with that id was posted.
            System.out.println("Notification " + id + ": " + (notification == null ? "none"
                    : notification.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
                    + notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
    }
}
