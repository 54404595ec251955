package com.galmedex.cyclingweather;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoint; the four values are sent as query parameters of a GET request.
 */
public interface ClothingServiceInterface {
    // Method to fetch clothing info from API with query parameters
    @GET("api/forecast")
    Call<ClothingResponse> getClothingInfo(
            @Query("temperature") double temperature,
            @Query("humidity") double humidity,
            @Query("wind") double wind,
            @Query("precipitation") double precipitation
    );
}
