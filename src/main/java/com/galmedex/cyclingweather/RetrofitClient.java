package com.galmedex.cyclingweather;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instances for the forecast API and the app's own server. Each base URL is a
 * system property, so that a run or a test can point it at another server.
 */
public class RetrofitClient {
    public static final String WEATHER_URL_PROPERTY = "cyclingweather.weather.url";
    public static final String CLOTHING_URL_PROPERTY = "cyclingweather.clothing.url";

    public static Retrofit getWeatherInstance() {
        // The property is read on every call, so a change applies only to instances built
        // afterwards.
        return build(System.getProperty(WEATHER_URL_PROPERTY, "https://api.open-meteo.com/"));
    }

    public static Retrofit getClothingInstance() {
        return build(System.getProperty(CLOTHING_URL_PROPERTY, "https://app-server.example/"));
    }

    /**
     * Retrofit rejects a base URL that does not end in "/", so both defaults and any override must
     * end with one. Gson turns the JSON bodies into the response classes.
     */
    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
