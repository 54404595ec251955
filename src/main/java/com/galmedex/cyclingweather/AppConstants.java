/*
 * Holds the shared base URL string for media assets on the app server.
 */
package com.galmedex.cyclingweather;

public class AppConstants {
    public static final String MEDIA_URL = "https://app-server.example/assets/media/";

}
