package com.galmedex.cyclingweather;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

/**
 * Viewmodel for managing weather data and UI-related logic.
 *
 * Provides access to weather information, location details, and clothing suggestions.
 * Interacts with the WeatherRepository to fetch data for UI presentation.
 *
 * @param application Application context to initialize the repository.
 */
public class WeatherViewModel extends AndroidViewModel {
    /**
     * The repository is shared through getInstance, so every view model reads the same LiveData
     * objects.
     */
    private static final String TAG = "com.galmedex.cyclingweather.WeatherViewModel";
    private final WeatherRepository weatherRepository;
    private final LiveData<WeatherResponse> weatherLiveData;
    private final LiveData<String> locationNameLiveData;
    private final LiveData<ClothingResponse> clothingLiveData;

    public WeatherViewModel(Application application) {
        super(application);
        weatherRepository = WeatherRepository.getInstance(application);

        // Initialize LiveData objects
        weatherLiveData = weatherRepository.getWeatherLiveData();
        // The LiveData references are taken once here, so observers keep the repository's
        // instances for the view model's whole lifetime.
        locationNameLiveData = weatherRepository.getLocationNameLiveData();
        clothingLiveData = weatherRepository.getClothingLiveData();
    }

    /**
     * Retrieves the LiveData for clothing suggestions.
     *
     * @return LiveData object containing the clothing suggestion object.
     */
    public LiveData<ClothingResponse> getClothingLiveData() {
        return clothingLiveData;
    }

    /**
     * Retrieves the LiveData for the location name.
     *
     * @return LiveData object containing the location name.
     */
    public LiveData<String> getLocationNameLiveData() {
        return locationNameLiveData;
    }

    /**
     * Retrieves the LiveData for weather information.
     *
     * @return LiveData object containing weather data.
     */
    public LiveData<WeatherResponse> getWeatherLiveData() {
        return weatherLiveData;
    }

    /**
     * Initiates a request to fetch the current location.
     */
    public void fetchCurrentLocation() {
        // The result arrives through the LiveData fields rather than a return value.
        weatherRepository.fetchCurrentLocation();
    }
}
