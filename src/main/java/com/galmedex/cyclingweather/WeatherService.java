/*
 * Foreground service that keeps an ongoing notification and observes forecast updates from a view
 * model tied to its own lifecycle. Each non-null forecast is mapped to a Weather and written into
 * the ongoing notification. A separate alert is posted when the condition changes or temperature
 * or wind moves past a threshold. lastWeather holds the last alerted value, so small changes add
 * up until one crosses a threshold. A STOP_SERVICE intent ends the service; any other start,
 * including a sticky restart, puts it in the foreground.
 */
package com.galmedex.cyclingweather;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

public class WeatherService extends LifecycleService {
    private static final String TAG = "WeatherService";
    private static final String CHANNEL_ID = "WeatherServiceChannel";
    /**
     * Updated only when an alert is sent. For example, two rises of 0.6°C alert on the second,
     * since 1.2 is more than 1.0 away from the stored value.
     */
    private Weather lastWeather;

    @Override
    public void onCreate() {
        super.onCreate();
        // Create Notification Channel
        createNotificationChannel();

        // Initialize ViewModel
        WeatherViewModel weatherViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(WeatherViewModel.class);
        // Observing with the service as lifecycle owner removes the observer when the service is
        // destroyed.
        weatherViewModel.getWeatherLiveData().observe(this, new Observer<WeatherResponse>() {
            @Override
            public void onChanged(WeatherResponse weatherResponse) {
                // current is read without a null check; the repository posts only responses where
                // it is set.
                if (weatherResponse != null) {
                    Log.d(TAG, "Weather updated: " + weatherResponse);

                    // Map and compare with lastWeather
                    Weather newWeather = new Weather(
                            weatherResponse.current.temperature_2m,
                            weatherResponse.current.wind_speed_10m,
                            weatherResponse.current.wind_direction_10m,
                            weatherResponse.current.relative_humidity_2m,
                            weatherResponse.current.precipitation,
                            weatherResponse.current.cloudcover,
                            weatherResponse.current.snowfall,
                            weatherResponse.current.is_day
                    );

                    // The alert goes out before lastWeather is replaced, so the next comparison is
                    // made against what was just shown.
                    if (hasSignificantChange(lastWeather, newWeather)) {
                        sendNotification(newWeather);
                        lastWeather = newWeather;
                    }
                    // Runs on every update, whether or not an alert was sent.
                    updateForegroundNotification(newWeather);
                }
            }
        });
    }

    /**
     * The channel must exist before notifications are posted on it, so onCreate calls this before
     * any observer can fire.
     */
    private void createNotificationChannel() {
        NotificationChannel serviceChannel = new NotificationChannel(
                CHANNEL_ID,
                "Weather Service Channel",
                NotificationManager.IMPORTANCE_LOW
        );
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.createNotificationChannel(serviceChannel);
        }
    }

    /**
     * A null last value always counts as a change. Otherwise, with last at 18.0°C and 10 km/h and
     * current at 19.2°C and 12 km/h, the temperature gap of 1.2 exceeds 1.0 and returns true. A
     * gap of exactly 1.0°C or 5.0 km/h does not.
     */
    private boolean hasSignificantChange(Weather last, Weather current) {
        if (last == null) return true;
        return !last.getCondition().equals(current.getCondition()) ||
                Math.abs(last.getTemperature() - current.getTemperature()) > 1.0 ||
                Math.abs(last.getWindSpeed() - current.getWindSpeed()) > 5.0;
    }

    private void sendNotification(Weather weather) {
        String contentText = "Condition: " + weather.getCondition() +
                ", Temp: " + String.format("%.1f°C", weather.getTemperature()) +
                ", Wind: " + String.format("%.1f km/h", weather.getWindSpeed());

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setContentTitle("Weather Update");
        builder.setContentText(contentText);
        builder.setSmallIcon(android.R.drawable.ic_menu_mylocation);

        Notification notification = builder.build();

        NotificationManager notificationManager = (NotificationManager)
                getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Id 2 differs from the foreground id 1, so each alert replaces the previous alert but
            // not the ongoing notification.
            notificationManager.notify(2, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // Handle actions
        if (intent != null && "STOP_SERVICE".equals(intent.getAction())) {
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }

        // Start service in foreground
        startForegroundService();

        // Asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    private void startForegroundService() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setContentTitle("Cycling Weather Forecast");
        builder.setContentText("Monitoring weather changes...");
        builder.setSmallIcon(android.R.drawable.ic_menu_mylocation);

        builder.setOngoing(true);
        // Id 1 is reused by updateForegroundNotification, which replaces this placeholder text.
        startForeground(1, builder.build());
    }

    private void updateForegroundNotification(Weather weather) {
        String contentText = "Condition: " + weather.getCondition() +
                ", Temp: " + String.format("%.1f°C", weather.getTemperature()) +
                ", Wind: " + String.format("%.1f km/h", weather.getWindSpeed());

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setContentTitle("Cycling Weather Forecast");
        builder.setContentText(contentText);
        builder.setSmallIcon(android.R.drawable.ic_menu_mylocation);

        // Same id and channel as the placeholder, so the ongoing notification is updated in place
        // rather than duplicated.
        builder.setOngoing(true);
        Notification notification = builder.build();
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(1, notification);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the ongoing notification along with the service.
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The super call lets LifecycleService dispatch its lifecycle events; returning null
        // refuses binding.
        super.onBind(intent);
        return null; // No binding
    }
}
