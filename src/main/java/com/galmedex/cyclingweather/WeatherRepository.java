/*
 * Keeps one shared repository per process that, on a background scheduler, asks the location
 * client for the last known device location and turns each fix into published data. Every fix
 * starts a geocoder lookup for the place name. A fix also triggers a forecast request when the
 * position has moved by more than 0.01 degrees or the three-hour refresh deadline has passed. A
 * successful forecast is posted, and its current readings feed a second request for clothing
 * advice, whose answer is posted too. The last position and the next refresh time are state shared
 * between onLocation calls; close stops the scheduler.
 */
package com.galmedex.cyclingweather;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import apicall.ApiCallBuilder;

import apiclient.ApiClient;
import apiclient.ClientOptionsDefaults;
import apiclient.ClientSettings;

import executors.CallbackExecutor;

import features.FeatureSets;

import locationapi.LocationClient;

import locationclient.LocationApiClient;

import tasklisteners.ListenerQueue;

import tasks.ListenerExecutors;
import tasks.PendingTask;
import tasks.QueuedListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * close only shuts down the scheduler; the LiveData objects and the static instance stay in place.
 */
public class WeatherRepository implements AutoCloseable {
    private static final String TAG = WeatherRepository.class.getName();
    /**
     * The forecast end date is this many calendar days after today's date.
     */
    private static final int FORECAST_DAYS = 6;
    private final MutableLiveData<String> locationNameLiveData = new MutableLiveData<>();
    private final MutableLiveData<WeatherResponse> weatherLiveData = new MutableLiveData<>();
    private final MutableLiveData<ClothingResponse> clothingLiveData = new MutableLiveData<>();

    private ScheduledExecutorService scheduler;
    private final LocationClient fusedLocationClient;
    private final WeatherServiceInterface weatherServiceInterface;
    private final ClothingServiceInterface clothingServiceInterface;
    private final Application application;
    /**
     * Starts at 0,0, so any first fix more than 0.01 degrees from that point counts as a change; a
     * fix closer to it still gets weather because nextWeatherUpdateTime starts at 0.
     */
    private double lastLatitude = 0.0, lastLongitude = 0.0;
    /**
     * Epoch millis before which an unmoved fix does not refetch weather; 0 makes the first fix
     * always due.
     */
    private long nextWeatherUpdateTime = 0;

    /**
     * Read and written only inside the synchronized getInstance.
     */
    private static WeatherRepository instance;

    private WeatherRepository(Application application) {
        this.application = application;
        // fetchCurrentLocation casts this field back to LocationApiClient, which holds because it
        // is always created as one here.
        fusedLocationClient = new LocationApiClient(application, LocationApiClient.API_DESCRIPTOR, ClientOptionsDefaults.NONE, ClientSettings.DEFAULT);
        weatherServiceInterface = RetrofitClient.getWeatherInstance().create(WeatherServiceInterface.class);
        clothingServiceInterface = RetrofitClient.getClothingInstance().create(ClothingServiceInterface.class);
        // Runs last because the first scheduled fetch has no delay and may start before the
        // constructor returns, so every field must already be assigned.
        startPeriodicUpdates();
    }


    /**
     * Measures plain Euclidean distance in degrees, not metres. For example, a stored position of
     * (52.000, 4.000) and a fix at (52.008, 4.006) give sqrt(0.008² + 0.006²) = 0.01, which is not
     * greater than 0.01, so no change is reported.
     */
    private boolean isLocationSignificantlyDifferent(double latitude, double longitude) {
        double latDiff = Math.pow(latitude - lastLatitude, 2);
        double lonDiff = Math.pow(longitude - lastLongitude, 2);
        double distance = Math.sqrt(latDiff + lonDiff);
        return distance > 0.01;
    }

    private void onLocation(Location location) {
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();

            // The name lookup runs on every non-null fix, even when the weather is not refetched.
            fetchLocationName(latitude, longitude);
            Log.d(TAG, String.format("Location fetched: Latitude=%.6f, Longitude=%.6f", latitude, longitude));

            boolean locationChanged = isLocationSignificantlyDifferent(latitude, longitude);
            boolean weatherUpdateNeeded = System.currentTimeMillis() >= nextWeatherUpdateTime;

            // The stored position moves only when a change is detected, so slow drift is measured
            // against the last position that triggered a fetch and eventually crosses the
            // threshold.
            if (locationChanged) {
                Log.d(TAG, "Location changed. Updating weather.");
                lastLatitude = latitude;
                lastLongitude = longitude;
                fetchWeatherForecast(latitude, longitude);
                // Update the next weather update time
                nextWeatherUpdateTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(180);
            } else if (weatherUpdateNeeded) {
                // Reached when the device stayed put but more than 180 minutes have passed since
                // the last fetch.
                Log.d(TAG, "Time for scheduled weather update. Updating weather.");
                fetchWeatherForecast(latitude, longitude);
                // Update the next weather update time
                nextWeatherUpdateTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(180);
            } else {
                Log.d(TAG, "Location unchanged and no scheduled weather update needed.");
            }
        } else {
            Log.w(TAG, "Location is null. Unable to fetch current location.");
        }
    }

    /**
     * Fixed delay means the next run starts five minutes after the previous one finishes, so runs
     * never overlap. If a run throws, the executor suppresses all later runs.
     */
    private void startPeriodicUpdates() {
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleWithFixedDelay(this::fetchCurrentLocation, 0, 5, TimeUnit.MINUTES);
    }

    /**
     * shutdown lets a running fetch finish but starts no new ones. Nothing recreates the
     * scheduler, so after close the shared instance no longer updates itself.
     */
    private void stopPeriodicUpdates() {
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }
    }



    /**
     * Static because it uses no instance state; it is registered as the failure listener in
     * fetchCurrentLocation.
     */
    private static void logLocationFailure(Exception exception) {
        Log.e(TAG, "Failed to fetch location.", exception);
    }

    @Override
    public void close() {
        stopPeriodicUpdates();
        Log.i(TAG, "Periodic updates stopped in close()");
    }

    /**
     * Geocoder.getFromLocation blocks, so it runs off the calling thread. Each call creates a new
     * single-thread executor, shut down once its one task is handed over so its thread ends with
     * the task. When no locality is known, postValue can publish null.
     */
    private void fetchLocationName(double latitude, double longitude) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            Geocoder geocoder = new Geocoder(application, Locale.getDefault());
            try {
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                // An empty or null result posts nothing, so observers keep the previous place
                // name.
                if (addresses != null && !addresses.isEmpty()) {
                    String locationName = addresses.get(0).getLocality(); // e.g., "Cupertino"
                    locationNameLiveData.postValue(locationName);
                    Log.i(TAG, String.format("Location fetched successfully: Latitude=%.6f, Longitude=%.6f, LocationName=%s", latitude, longitude, locationName));
                } else {
                    Log.w(TAG, String.format("No address found for Latitude=%.6f, Longitude=%.6f", latitude, longitude));
                }
            } catch (IOException e) {
                // Handle IOException specifically
                Log.e(TAG, String.format("Failed to fetch location name: Latitude=%.6f, Longitude=%.6f, Error=%s", latitude, longitude, e.getMessage()), e);
            } catch (Exception e) {
                // Handle other types of exceptions
                Log.e(TAG, String.format("Unexpected error while fetching location name: Latitude=%.6f, Longitude=%.6f, Error=%s", latitude, longitude, e.getMessage()), e);
            }
        });
        executor.shutdown();
    }


    private void fetchWeatherForecast(double latitude, double longitude) {
        // Locale.US keeps the digits ASCII whatever the device language; Calendar uses the
        // device's default time zone to decide which day "today" is.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        String startDate = formatter.format(calendar.getTime());
        // Calendar.add rolls over month and year ends, so the end date is always a valid date six
        // days on.
        calendar.add(Calendar.DAY_OF_YEAR, FORECAST_DAYS);
        String endDate = formatter.format(calendar.getTime());

        // Comma-separated variable names sent as single query values; the same names appear as
        // fields in WeatherResponse.
        String currentParams = "temperature_2m,wind_speed_10m,wind_direction_10m,relative_humidity_2m,cloudcover,precipitation,rain,showers,snowfall,snow_depth,precipitation_probability,weather_code,is_day";
        String hourlyParams = "temperature_2m,wind_speed_10m,wind_direction_10m,relative_humidity_2m,cloudcover,precipitation,rain,showers,snowfall,snow_depth,precipitation_probability,weather_code";
        String dailyParams = "sunrise,sunset";

        Call<WeatherResponse> call = weatherServiceInterface.getWeather(
                latitude,
                longitude,
                currentParams,
                hourlyParams,
                dailyParams,
                startDate,
                endDate,
                "auto" // timezone
        );
        // call.request() only builds the request for logging; nothing is sent until enqueue.
        Log.d(TAG, "Query URL: " + call.request().url());

        call.enqueue(new Callback<WeatherResponse>() {
            @Override
            public void onResponse(Call<WeatherResponse> call, Response<WeatherResponse> response) {
                // Gson leaves missing JSON fields at their defaults, so an answer without current
                // is treated like an empty one and publishes nothing.
                if (response.isSuccessful() && response.body() != null && response.body().current != null) {
                    WeatherResponse weatherResponse = response.body();
                    // Weather is posted before the clothing request, so observers get the forecast
                    // even if the clothing call later fails.
                    weatherLiveData.postValue(weatherResponse);
                    WeatherResponse.Current current = weatherResponse.current;
                    // The clothing request is driven only by current conditions, never by the
                    // hourly forecast.
                    fetchClothingInfo(
                            current.temperature_2m,
                            current.relative_humidity_2m,
                            current.wind_speed_10m,
                            current.precipitation
                    );
                } else {
                    // Covers HTTP errors, an empty body and a body without current; in each case
                    // the previous forecast stays published.
                    Log.e(TAG, "API Response was unsuccessful or null");
                }
            }

            @Override
            public void onFailure(Call<WeatherResponse> call, Throwable t) {
                Log.e(TAG, "API Call Failed: " + t.getMessage(), t);
            }
        });
    }

    /**
     * Synchronized so that two threads racing on the first call cannot build two repositories. On
     * later calls the Application argument is ignored.
     */
    public static synchronized WeatherRepository getInstance(Application application) {
        if (instance == null) {
            instance = new WeatherRepository(application);
        }
        return instance;
    }


    /**
     * Permission is checked on every run. Without fine location it only logs, and the next
     * scheduled run tries again.
     */
    public void fetchCurrentLocation() {
        int permission = ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION);

        if (permission == PackageManager.PERMISSION_GRANTED) {
            // The request is sent through the client's submit method with a built call whose
            // method key asks for the last location.
            ApiClient client = (LocationApiClient) fusedLocationClient;
            // Request the device location from the location client
            ApiCallBuilder request = new ApiCallBuilder();
            request.autoResolve = true;
            request.requiredFeatures = FeatureSets.LOCATION;
            request.methodKey = LocationApiClient.GET_LAST_LOCATION;
            PendingTask task = client.submit(0, request.build());
            CallbackExecutor callbackExecutor = ListenerExecutors.DEFAULT;
            ListenerQueue listenerQueue = task.listenerQueue;
            // Success and failure listeners run on the callback executor
            listenerQueue.add(new QueuedListener(callbackExecutor, this::onLocation));
            task.flushListeners();
            // The failure listener is added only after the first flush has run.
            listenerQueue.add(new QueuedListener(callbackExecutor, WeatherRepository::logLocationFailure));
            task.flushListeners();
        } else {
            Log.w(TAG, "Location permission not granted.");
        }
    }

    /**
     * Public and also called from the forecast callback. A failed or empty answer leaves the
     * previous advice published.
     */
    public void fetchClothingInfo(double temperature, double humidity, double windSpeed, double precipitation) {
        Log.d(TAG, "fetchClothingInfo");
        Call<ClothingResponse> call = clothingServiceInterface.getClothingInfo(temperature, humidity, windSpeed, precipitation);
        Log.d(TAG, "Query URL: " + call.request().url());
        call.enqueue(new Callback<ClothingResponse>() {
            @Override
            public void onResponse(Call<ClothingResponse> call, Response<ClothingResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ClothingResponse clothingResponse = response.body();
                    // This will update the MutableLiveData and notify observers
                    clothingLiveData.postValue(clothingResponse);
                    Log.d(TAG, "Clothing Info: " + clothingResponse);
                } else {
                    Log.e(TAG, "Failed to fetch clothing info");
                }
            }

            @Override
            public void onFailure(Call<ClothingResponse> call, Throwable t) {
                Log.e(TAG, "Clothing API Call Failed: " + t.getMessage(), t);
            }
        });
    }

    // Getters for LiveData
    public LiveData<WeatherResponse> getWeatherLiveData() {
        return weatherLiveData;
    }

    /**
     * Each getter exposes its mutable holder under the read-only LiveData type, so callers can
     * observe it but not post to it.
     */
    public LiveData<ClothingResponse> getClothingLiveData() {
        return clothingLiveData;
    }

    public LiveData<String> getLocationNameLiveData() {
        return locationNameLiveData;
    }
}
