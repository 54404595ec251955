/*
 * Plain data holder that JSON forecast answers are mapped into by field name, which is why the
 * fields carry the API's variable names. current holds one reading per variable, while hourly and
 * daily hold one list per variable alongside a list of time strings. Each class's toString prints
 * its fields for logging.
 */
package com.galmedex.cyclingweather;

import java.util.List;

public class WeatherResponse {

    /**
     * Null when the answer has no current block; the repository publishes only responses where it
     * is set.
     */
    public Current current;
    public Hourly hourly;
    public Daily daily;

    // Current weather details
    public static class Current {
        /**
         * Primitive doubles stay 0.0 when the JSON omits them, so a missing reading cannot be told
         * apart from a real zero.
         */
        public double temperature_2m;
        public double wind_speed_10m;
        public double wind_direction_10m;
        public double cloudcover;
        public double precipitation;
        public double rain;
        public double showers;
        public double snowfall;
        public double snow_depth;
        public double relative_humidity_2m;
        public String time;
        /**
         * Kept as a String and passed unchanged to the Weather constructor in WeatherService.
         */
        public String is_day;

        @Override
        public String toString() {
            return "Current{" +
                    "temperature_2m=" + temperature_2m +
                    ", wind_speed_10m=" + wind_speed_10m +
                    ", wind_direction_10m=" + wind_direction_10m +
                    ", cloudcover=" + cloudcover +
                    ", precipitation=" + precipitation +
                    ", rain=" + rain +
                    ", showers=" + showers +
                    ", snowfall=" + snowfall +
                    ", snow_depth=" + snow_depth +
                    ", relative_humidity_2m=" + relative_humidity_2m +
                    ", time='" + time + '\'' +
                    ", is_day=" + is_day +
                    '}';
        }
    }

    // Hourly weather forecast
    public static class Hourly {
        /**
         * Boxed lists can hold null entries for null JSON values, and each list is null when the
         * variable is absent.
         */
        public List<Double> temperature_2m;
        public List<Double> wind_speed_10m;
        public List<Double> wind_direction_10m;
        public List<Double> cloudcover;
        public List<String>time;
        public List<Double> precipitation;
        public List<Double> rain;
        public List<Double> showers;
        public List<Double> snowfall;
        public List<Double> snow_depth;
        public List<Double> relative_humidity_2m;

        @Override
        public String toString() {
            return "Hourly{" +
                    "temperature_2m=" + temperature_2m +
                    ", wind_speed_10m=" + wind_speed_10m +
                    ", wind_direction_10m=" + wind_direction_10m +
                    ", cloudcover=" + cloudcover +
                    ", precipitation=" + precipitation +
                    ", rain=" + rain +
                    ", showers=" + showers +
                    ", snowfall=" + snowfall +
                    ", snow_depth=" + snow_depth +
                    ", relative_humidity_2m=" + relative_humidity_2m +
                    ", time=" + time +
                    '}';
        }
    }

    // Daily weather forecast
    public static class Daily {
        /**
         * Holds only the sunrise and sunset lists requested through dailyParams, plus their time
         * list.
         */
        public List<String> time;
        public List<String> sunrise;
        public List<String> sunset;

        @Override
        public String toString() {
            return "Daily{" +
                    "time=" + time +
                    ", sunrise=" + sunrise +
                    ", sunset=" + sunset +
                    '}';
        }
    }

    /**
     * Nested parts print through their own toString, or as "null" when absent.
     */
    @Override
    public String toString() {
        return "WeatherResponse{" +
                "current=" + current +
                ", hourly=" + hourly +
                ", daily=" + daily +
                '}';
    }
}
