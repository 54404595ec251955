/*
 * Retrofit interface for the forecast endpoint, resolved against the client's base URL. Each
 * argument becomes one query parameter, and the variable lists are passed as ready-joined strings.
 */
package com.galmedex.cyclingweather;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherServiceInterface {

    @GET("v1/forecast")
    Call<WeatherResponse> getWeather(
            @Query("latitude") double latitude,
            @Query("longitude") double longitude,
            @Query("current") String currentParams,
            @Query("hourly") String hourlyParams,
            @Query("daily") String dailyparams,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("timezone") String timezone
    );

}
