/*
 * Drives MainActivity under Robolectric against the local test servers that AppHost points the app
 * at before each test. The tests answer the location permission by hand and idle the main looper
 * until asynchronous results land.
 */
package com.galmedex.cyclingweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        AppHost.useStandIns();
    }

    @Test
    public void showsPlaceWeatherAndClothingForTheLocation() throws Exception {
        // The location must be in place before the activity fetches; the test servers answer these
        // coordinates with Munich, 2.5°C and the clothing listed below.
        AppHost.setLocation(48.14, 11.58);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        AppHost.answerPermission(activity, true);
        // AppHost.await idles the main looper until the clothing rows appear, or fails after ten
        // seconds.
        AppHost.await(() -> !AppHost.clothingRows(activity).isEmpty());

        assertEquals("Munich", AppHost.text(activity, R.id.locationText));
        assertEquals("2.5°C", AppHost.text(activity, R.id.tempText));
        assertEquals("Cloudy ☁", AppHost.text(activity, R.id.weatherConditionText));
        assertEquals("Wind: 12.0 km/h ← W\nHumidity: 81%\nPrecipitation: 0.0 mm", AppHost.text(activity, R.id.weatherDetailsText));
        assertEquals(List.of("Head", "  - Thermal cap", "Upper body", "  - Thermal base layer", "  - Winter jacket",
                "Hands", "  - Winter gloves", "Legs", "  - Thermal tights", "Feet", "  - Overshoes"), AppHost.clothingRows(activity));
        // The recorded service start is the foreground start made after the grant.
        assertEquals(WeatherService.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void refusedPermissionFetchesNothingAndItsDialogCloses() throws Exception {
        AppHost.setLocation(48.14, 11.58);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // After the refusal, the activity shows only its explanation dialog.
        AppHost.answerPermission(activity, false);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle runs the main looper for half a second, so that any fetch that had started would
        // land before the checks.
        AppHost.settle();
        assertFalse(dialog.isShowing());
        // The place still shows the layout's loading text, so no name was published.
        assertEquals(activity.getString(R.string.loading), AppHost.text(activity, R.id.locationText));
        assertTrue(AppHost.clothingRows(activity).isEmpty());
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
    }

    @Test
    public void stopSendsStopServiceAndFinishes() {
        // No permission is granted in this test, so onCreate has only issued the request; the stop
        // button works regardless.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.btnStopService).performClick();
        Intent stop = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals("STOP_SERVICE", stop.getAction());
        assertEquals(WeatherService.class.getName(), stop.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeOnlyFinishes() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.closeIcon).performClick();
        // Unlike stop, close sends nothing to the service.
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsOpensSettingsActivity() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.btnOpenSettings).performClick();
        // Robolectric records the started intent instead of launching the activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
    }
}
