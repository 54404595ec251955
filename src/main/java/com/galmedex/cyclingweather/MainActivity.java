/*
 * Runs the main screen. onCreate wires three buttons and three LiveData observers, then starts
 * work at once if fine location is already held, or asks for it. Only a grant starts
 * WeatherService in the foreground and asks WeatherViewModel for the current location. The static
 * handlers then write each published weather, place name and clothing answer into the views; they
 * receive the activity as an argument and keep no state of their own.
 */
package com.galmedex.cyclingweather;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The main screen: the place, the current weather and the clothing advice for the device's
 * location. Once the location permission is granted it starts the monitoring service and fetches.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Request code that comes back to onRequestPermissionsResult; answers carrying any other code
     * are ignored there.
     */
    private static final int LOCATION_PERMISSION_REQUEST = 1;
    private WeatherViewModel weatherViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The adapter is only set when clothing arrives, so until then the list shows nothing.
        RecyclerView recyclerView = findViewById(R.id.clothingRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The tests expect stop to send STOP_SERVICE and finish, close only to finish, and
        // settings to open SettingsActivity.
        findViewById(R.id.btnStopService).setOnClickListener(new MainClickListener(this, 0));
        findViewById(R.id.closeIcon).setOnClickListener(new MainClickListener(this, 1));
        findViewById(R.id.btnOpenSettings).setOnClickListener(new MainClickListener(this, 2));

        // The factory supplies the Application to the view model, and the provider ties it to this
        // activity, so a recreated activity gets the same instance back.
        weatherViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(WeatherViewModel.class);
        weatherViewModel.getWeatherLiveData().observe(this, new MainObserver(this, 0));
        weatherViewModel.getLocationNameLiveData().observe(this, new MainObserver(this, 1));
        weatherViewModel.getClothingLiveData().observe(this, new MainObserver(this, 2));

        // Without the permission nothing starts here; work waits for the user's answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            onLocationPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != LOCATION_PERMISSION_REQUEST) {
            return;
        }
        // An empty result array, which Android sends when the request is interrupted, counts as a
        // refusal. A refusal only shows an explanation, so nothing is fetched and no service
        // starts.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onLocationPermissionGranted();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("Cycling Weather needs the location permission to find the weather where you are.")
                    .setPositiveButton("OK", new DialogClickListener(0))
                    .show();
        }
    }

    /** A location foreground service may only start once the permission is granted. */
    private void onLocationPermissionGranted() {
        ContextCompat.startForegroundService(this, new Intent(this, WeatherService.class));
        weatherViewModel.fetchCurrentLocation();
    }

    /**
     * Expects a non-null current block. With 2.5°, wind 12.0, humidity 81 and no precipitation,
     * the views read "2.5°C" and "Wind: 12.0 km/h" followed by arrow and compass text, then
     * "Humidity: 81%" and "Precipitation: 0.0 mm". %.0f rounds the humidity, %% prints a literal
     * percent sign, and digits follow the default locale.
     */
    static void onWeatherChanged(MainActivity activity, WeatherResponse weather) {
        WeatherResponse.Current current = weather.current;
        ((TextView) activity.findViewById(R.id.tempText)).setText(String.format(Locale.getDefault(), "%.1f°C", current.temperature_2m));
        ((TextView) activity.findViewById(R.id.weatherConditionText)).setText(WeatherUtils.getConditionText(
                current.precipitation, current.cloudcover, current.snowfall, current.wind_speed_10m, current.is_day));
        ((TextView) activity.findViewById(R.id.weatherDetailsText)).setText(String.format(Locale.getDefault(),
                "Wind: %.1f km/h %s %s\nHumidity: %.0f%%\nPrecipitation: %.1f mm",
                current.wind_speed_10m, WeatherUtils.getWindDirectionArrow(current.wind_direction_10m),
                WeatherUtils.getWindDirectionText(current.wind_direction_10m),
                current.relative_humidity_2m, current.precipitation));
    }

    static void onLocationNameChanged(MainActivity activity, String locationName) {
        ((TextView) activity.findViewById(R.id.locationText)).setText(locationName);
    }

    /**
     * Flattens the map into one heading row per key, each followed by its items with the default
     * icon, in the map's iteration order: {Head: [Thermal cap]} gives the rows Head, Thermal cap.
     * A null map gives an empty list. Each call replaces the adapter, so only the latest answer is
     * shown.
     */
    static void onClothingChanged(MainActivity activity, ClothingResponse clothing) {
        List<Clothes> rows = new ArrayList<>();
        if (clothing.getWearCategories() != null) {
            for (Map.Entry<String, List<String>> category : clothing.getWearCategories().entrySet()) {
                rows.add(new Clothes(category.getKey()));
                for (String item : category.getValue()) {
                    rows.add(new Clothes(item, R.drawable.ic_clothing_default));
                }
            }
        }
        RecyclerView recyclerView = activity.findViewById(R.id.clothingRecyclerView);
        recyclerView.setAdapter(new ClothingAdapter(activity, rows));
    }

    /** Stops the monitoring service and the repository's polling, then leaves. */
    static void exitApp(MainActivity activity, View view) {
        // The service stops itself on the STOP_SERVICE action; closing the repository then ends
        // its polling before the screen finishes.
        activity.startService(new Intent(activity, WeatherService.class).setAction("STOP_SERVICE"));
        WeatherRepository.getInstance(activity.getApplication()).close();
        activity.finish();
    }

    /** Leaves the screen; the monitoring service goes on. */
    static void closeApp(MainActivity activity, View view) {
        activity.finish();
    }

    static void launchSettings(MainActivity activity, View view) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    /**
     * Any dialog button just closes the dialog; which button was pressed is ignored.
     */
    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
