/*
 * Immutable snapshot of weather values, all set once in the constructor. getCondition derives a
 * condition text on every call by passing precipitation, cloud cover, snowfall, wind speed and
 * is_day to WeatherUtils. Snowfall and is_day have no getters and are used only for that
 * condition.
 */
package com.galmedex.cyclingweather;

public class Weather {
    private final double temperature;
    private final double windSpeed;
    private final double windDirection;
    private final double humidity;
    private final double precipitation;
    private final double cloudcover;
    private final double snowfall;
    /**
     * Kept as a String and handed to WeatherUtils unchanged.
     */
    private final String is_day;

    public Weather(double temperature, double windSpeed, double windDirection, double humidity, double precipitation, double cloudcover, double snowfall, String is_day) {
        this.temperature = temperature;
        this.windSpeed = windSpeed;
        this.windDirection = windDirection;
        this.humidity = humidity;
        this.precipitation = precipitation;
        this.cloudcover = cloudcover;
        this.snowfall = snowfall;
        this.is_day = is_day;
    }

    public double getCloudcover() {
        return cloudcover;
    }


    public String getCondition() {
        return WeatherUtils.getCondition(precipitation, cloudcover, snowfall, windSpeed, is_day);
    }


    public double getHumidity() {
        return humidity;
    }

    public double getPrecipitation() {
        return precipitation;
    }

    public double getTemperature() {
        return temperature;
    }

    public double getWindDirection() {
        return windDirection;
    }

    public double getWindSpeed() {
        return windSpeed;
    }

    @Override
    public String toString() {
        // The condition is recomputed here, and snowfall and is_day are left out of the output
        // even though they affect the condition.
        return "Weather{" +
                "condition='" + getCondition() + '\'' +
                ", temperature=" + getTemperature() +
                ", windSpeed=" + getWindSpeed() +
                ", windDirection=" + getWindDirection() +
                ", humidity=" + getHumidity() +
                ", precipitation=" + getPrecipitation() +
                ", cloudcover=" + getCloudcover() +
                '}';
    }
}
