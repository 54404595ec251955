/*
 * Runs WeatherService directly and pushes weather values into the shared repository's LiveData.
 * Notification 1 must follow every value, notification 2 must change only on a large enough
 * temperature jump, and STOP_SERVICE must stop the service.
 */
package com.galmedex.cyclingweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class WeatherServiceTest {
    @Test
    public void keepsStatusCurrentAlertsOnSignificantChangesAndStops() throws Exception {
        AppHost.useStandIns();
        // create followed by startCommand puts the service in the foreground, with notification 1
        // showing the monitoring text.
        ServiceController<WeatherService> controller = Robolectric.buildService(WeatherService.class).create().startCommand(0, 1);
        WeatherService service = controller.get();
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("Monitoring weather changes...", text(shadowOf(service).getLastForegroundNotification()));

        // The service reads the singleton repository's weather LiveData. The cast lets the test
        // publish values itself with setValue on the main thread, which dispatches them
        // synchronously.
        @SuppressWarnings("unchecked")
        MutableLiveData<WeatherResponse> weather = (MutableLiveData<WeatherResponse>)
                WeatherRepository.getInstance(RuntimeEnvironment.getApplication()).getWeatherLiveData();
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        weather.setValue(weather(10.0));
        assertEquals("Condition: Sunny, Temp: 10.0°C, Wind: 5.0 km/h", text(shadowOf(manager).getNotification(1)));
        assertEquals("Condition: Sunny, Temp: 10.0°C, Wind: 5.0 km/h", text(shadowOf(manager).getNotification(2)));
        // Going from 10.0 to 10.8 updates the status but not the alert. 11.5 is 1.5° above the
        // last alerted 10.0, so it replaces the alert.
        weather.setValue(weather(10.8));
        assertEquals("Condition: Sunny, Temp: 10.8°C, Wind: 5.0 km/h", text(shadowOf(manager).getNotification(1)));
        assertEquals("Condition: Sunny, Temp: 10.0°C, Wind: 5.0 km/h", text(shadowOf(manager).getNotification(2)));
        weather.setValue(weather(11.5));
        assertEquals("Condition: Sunny, Temp: 11.5°C, Wind: 5.0 km/h", text(shadowOf(manager).getNotification(2)));

        // A second start carrying STOP_SERVICE makes the service stop itself.
        controller.withIntent(new Intent("STOP_SERVICE")).startCommand(0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /**
     * Sets only temperature, wind, humidity and the day flag; the other fields keep their
     * defaults, and the condition reads Sunny.
     */
    private static WeatherResponse weather(double temperature) {
        WeatherResponse response = new WeatherResponse();
        response.current = new WeatherResponse.Current();
        response.current.temperature_2m = temperature;
        response.current.wind_speed_10m = 5.0;
        response.current.relative_humidity_2m = 50;
        response.current.is_day = "1";
        return response;
    }

    private static String text(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }
}
