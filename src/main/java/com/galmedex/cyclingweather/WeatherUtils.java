package com.galmedex.cyclingweather;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WeatherUtils {
    private static final String TAG = "com.galmedex.cyclingweather.WeatherUtils";

    /**
     * Infers road conditions by evaluating the combined state of the precipitation type (weather code),
     * temperature, and precipitation amount.
     *
     * @param weatherCode The weather code indicating precipitation type.
     * @param temperature The temperature at the location.
     * @param precipitation The precipitation amount.
     * @return A detailed road condition message.
     */
    public String inferRoadConditions(int weatherCode, double temperature, double precipitation) {
        // Any positive precipitation is treated as falling precipitation, so the weather code is
        // only consulted when precipitation exceeds zero; zero or negative amounts always report
        // dry roads.
        if (precipitation > 0) {
            return switch (weatherCode) {
                case 1 -> "Wet roads. Drive cautiously.";
                case 2 -> (temperature > 0) ? "Wet road with melting snow." : "Snow on the road. Drive carefully.";
                case 3 -> {
                    // Sleet is reported when the temperature lies within one degree either side of
                    // zero, inclusive, so both -1 and 1 qualify.
                    if (Math.abs(temperature) <= 1) {
                        yield "Sleet or slippery roads. Exercise caution.";
                    }
                    yield "Mixed precipitation; roads may be wet.";
                }
                case 4 -> (temperature <= 0) ? "Icy roads. Avoid driving if possible." : "Risk of icy patches; proceed with caution.";
                default -> "Road conditions are normal. Drive safely.";
            };
        }

        return "Road conditions are likely dry.";
    }

    /**
     * Infers road conditions, also taking cloud cover and snow already present on the road into account.
     * @param weatherCode The weather code indicating precipitation type.
     * @param temperature The temperature at the location.
     * @param precipitation The precipitation amount.
     * @param cloudCover The cloud cover in percent.
     * @param snow The snow accumulation amount.
     * @return A detailed road condition message.
     */
    public String inferRoadConditions(int weatherCode, double temperature, double precipitation, int cloudCover, double snow) {
        // The two early returns cover every case where nothing is falling; the switch below is
        // reached only when precipitation is positive, whatever the snow value.
        if (precipitation <= 0 && snow == 0) {
            return "Road conditions are likely dry. Clear skies.";
        }

        // A negative snow value with no precipitation skips both checks and falls through to the
        // weather-code switch.
        if (precipitation <= 0 && snow > 0) {
            return "Snow is already present on the road. Drive carefully.";
        }

        return switch (weatherCode) {
            case 1 -> (cloudCover > 75) ? "Wet roads with overcast skies. Drive cautiously." : "Wet roads with partial cloud cover. Drive safely.";
            case 2 -> (temperature <= 0) ? "Snow on the road. Expect hazardous conditions." : "Wet roads with melting snow.";
            case 3 -> {
                if (Math.abs(temperature) <= 1) {
                    yield "Sleet or slippery roads. Exercise caution.";
                }
                yield "Mixed precipitation; roads may be wet.";
            }
            case 4 -> (temperature <= 0) ? "Icy roads. Avoid driving if possible." : "Risk of icy patches; proceed with caution.";
            // Unknown weather codes still report dry roads even though precipitation is positive
            // here, using cloud cover alone to pick the wording.
            default -> (cloudCover < 20) ? "Road conditions are clear and dry. Enjoy the drive." : "Road conditions are dry but cloudy. Drive safely.";
        };
    }

    /**
     * Computes The Beaufort wind force scale from speed in km/h.
     *
     */
    public static BeaufortScale beaufortScaleKmh(double speed) {
        // Divides by 3.6 to convert km/h to m/s, e.g. 36 km/h becomes 10 m/s, which maps to scale
        // 5.
        return beaufortScaleMs(speed / 3.6);
    }

    /**
     * Computes The Beaufort wind force scale from speed in m/s.
     *
     */
    @SuppressWarnings({"ConstantConditions"})
    public static BeaufortScale beaufortScaleMs(double speed) {
        // The lookup map is rebuilt on every call; it holds a name for each scale 0 to 12, so the
        // lookups below are never null.
        final Map<Integer,String> translation = loadTranslations();
        int scale;
        String name;
        // Each bound is exclusive and checked in ascending order, so a speed equal to a bound
        // falls into the next scale; e.g. exactly 0.5 m/s is scale 1.
        if ( speed < 0.5 ) {
            scale = 0;
            name = translation.get(0);
        } else if ( speed < 1.5 ) {
            scale = 1;
            name = translation.get(1);
        } else if ( speed < 3.3 ) {
            scale = 2;
            name = translation.get(2);
        } else if ( speed < 5.5 ) {
            scale = 3;
            name = translation.get(3);
        } else if ( speed < 7.9 ) {
            scale = 4;
            name = translation.get(4);
        } else if ( speed < 10.7 ) {
            scale = 5;
            name = translation.get(5);
        } else if ( speed < 13.8 ) {
            scale = 6;
            name = translation.get(6);
        } else if ( speed < 17.1 ) {
            scale = 7;
            name = translation.get(7);
        } else if ( speed < 20.7 ) {
            scale = 8;
            name = translation.get(8);
        } else if ( speed < 24.4 ) {
            scale = 9;
            name = translation.get(9);
        } else if ( speed < 28.4 ) {
            scale = 10;
            name = translation.get(10);
        } else if ( speed < 32.6 ) {
            scale = 11;
            name = translation.get(11);
        } else {
            scale = 12;
            name = translation.get(12);
        }
        return new BeaufortScale(scale, name);
    }

    /**
     * Calculates cycling comfort level based on weather conditions.
     * Returns a value from 10-100, with 100 being most comfortable for cycling.
     *
     */
    public static int calculateCyclingComfortLevel(double temperature, double windSpeed, double windGust, 
                                                   double precipitation, double humidity) {
        // Start with base comfort level
        int comfortLevel = 10;
        
        // Temperature impact (scale based on optimal cycling temperature of 15-25°C)
        if (temperature < 5 || temperature > 35) {
            // Penalties from each factor add up, so the raw score can go below 1; the clamp below
            // restores the range. Worst case: 10 - 4 - 3 - 3 - 5 - 2 = -7.
            comfortLevel -= 4; // Extreme temperatures
        } else if ((temperature >= 5 && temperature < 15) || (temperature >= 25 && temperature <= 35)) {
            comfortLevel -= 2; // Cool or warm temperatures
        }
        
        // Wind impact
        if (windSpeed > 20) {
            comfortLevel -= 3; // Strong wind
        } else if (windSpeed >= 15 && windSpeed <= 20) {
            comfortLevel -= 1; // Moderate wind
        }
        
        // Wind gust impact
        if (windGust > 25) {
            comfortLevel -= 3; // Strong wind gusts
        } else if (windGust >= 15 && windGust <= 25) {
            comfortLevel -= 1; // Moderate wind gusts
        }
        
        // Precipitation impact
        if (precipitation > 10) {
            comfortLevel -= 5; // Heavy rain
        } else if (precipitation >= 5 && precipitation <= 10) {
            comfortLevel -= 3; // Moderate rain
        } else if (precipitation >= 1 && precipitation < 5) {
            // Precipitation above 0 but below 1 carries no penalty.
            comfortLevel -= 1; // Light rain
        }
        
        // Humidity impact
        if (humidity > 85) {
            comfortLevel -= 2; // Very humid
        } else if (humidity >= 60 && humidity <= 85) {
            comfortLevel -= 1; // Humid
        }
        
        // Clamp into the 1-10 scale
        int cyclingComfortLevel = Math.max(1, Math.min(comfortLevel, 10));
        
        // Map 1-10 scale to percentage representation (multiply by 10)
        return cyclingComfortLevel * 10;
    }

    /**
     * Returns dew point in Celsius degrees.
     *
     */
    public static double calculateDewPoint(double temperatureCelsius, double relativeHumidity) {
        // Humidity must be 1 to 100 because a value of zero would make the logarithm below
        // negative infinity.
        if ( relativeHumidity < 1 || relativeHumidity > 100 )
            throw new IllegalArgumentException("Incorrect value for humidity: \""+relativeHumidity+"\". Correct range is 1-100.");

        // Separate constant pairs are used above and below freezing; exactly 0 °C uses the
        // below-freezing pair.
        double a = temperatureCelsius > 0 ? 17.368 : 17.966;
        double b = temperatureCelsius > 0 ? 238.88 : 247.15;
        // Equals a*T/(T+b) + ln(RH/100); e.g. at 20 °C and 50% humidity the result is about 9.3
        // °C.
        double c = Math.log(Math.exp(a * temperatureCelsius / (temperatureCelsius + b)) * (relativeHumidity / 100));
        return b * c/ (a - c);
    }

    /**
     * Calculate feels like temperature (or the current "real feel") using temperature,
     * humidity and wind speed. Uses wind chill or heat index depending on the given conditions.
     *
     * @param temperature    The temperature in Fahrenheit.
     * @param humidity       The current humidity, expressed as a percentage (0-100).
     * @param windSpeed      The wind speed in mph.
     *
     */
    public static double calculateFeelsLike(double temperature, double humidity, double windSpeed) {
        // Wind chill is checked first, so a calm day at or below 50 °F returns the temperature
        // unchanged; the two ranges never overlap.
        if (temperature <= 50 && windSpeed > 3) {
            return calculateWindChill(temperature, windSpeed);
        } else if (temperature >= 80) {
            return calculateHeatIndex(temperature, humidity);
        }
        return temperature; // Normal temperature effect
    }

    private static double calculateHeatIndex(double temperature, double humidity) {
        // Simplified Heat Index Formula
        double heatIndex = 0.5 *
                (temperature + 61.0 + ((temperature - 68.0) * 1.2) + (humidity * 0.094));

        // The simple estimate decides whether the full regression is used; below 80 °F the simple
        // value is returned as it is.
        if (heatIndex >= 80) {
            // Full Rothfusz Regression
            heatIndex = -42.379 + 2.04901523 * temperature + 10.14333127 * humidity
                    - 0.22475541 * temperature * humidity
                    - 0.00683783 * Math.pow(temperature, 2)
                    - 0.05481717 * Math.pow(humidity, 2)
                    + 0.00122874 * Math.pow(temperature, 2) * humidity
                    + 0.00085282 * temperature * Math.pow(humidity, 2)
                    - 0.00000199 * Math.pow(temperature, 2) * Math.pow(humidity, 2);
        }

        return heatIndex;
    }

    /**
     * Computes wind chill factor (in Fahrenheits).
     */
    public static double calculateWindChill(double temperatureInFahrenheit, double windSpeedInMph) {
        // These guards match the conditions checked in calculateFeelsLike, so calls routed from
        // there never throw.
        if (temperatureInFahrenheit > 50) {
            throw new IllegalArgumentException("Wind Chill is only defined for temperatures at or below 50°F.");
        }
        if (windSpeedInMph <= 3) {
            throw new IllegalArgumentException("Wind Chill is only defined for wind speeds above 3 mph.");
        }

        // Wind chill temperature formula
        return 35.74 + 0.6215 * temperatureInFahrenheit
                - 35.75 * Math.pow(windSpeedInMph, 0.16)
                + 0.4275 * temperatureInFahrenheit * Math.pow(windSpeedInMph, 0.16);
    }

    /**
     * Calculates wind level.
     *
     * @param windSpeed Wind Speed in mph (maximum speed considered is 40 mph)
     */
    public static double calculateWindLevel(double windSpeed) {
        // Linear up to 40 mph, e.g. 20 mph gives 50; faster wind is capped at 100, while negative
        // speeds give negative values.
        return Math.min((windSpeed / 40.0) * 100.0, 100);
    }

    /**
     * Translates dew point into label.
     */
    public static String dewPointComfort(double dewPoint) {
        // The ranges cover every value: 10 through 16 inclusive is Comfortable and anything above
        // 16 is Humid.
        if (dewPoint < 10) return "Dry";
        if (dewPoint >= 10 && dewPoint <= 16) return "Comfortable";
        return "Humid";
    }

    /**
     * Returns color for provided comfort level (1-10) in ARGB format.
     *
     */
    public static int getComfortLevelColor(int comfortLevel) {
        // Expects the 1 to 10 scale, not the 10 to 100 value returned by
        // calculateCyclingComfortLevel; any other input yields a transparent color.
        switch (comfortLevel) {
            case 1, 2: return 0xFFFF0000; // Red
            case 3, 4: return 0xFFFF00FF; // Magenta
            case 5, 6: return 0xFFFFFF00; // Yellow
            case 7, 8: return 0xFF00FFFF; // Cyan
            case 9, 10: return 0xFF00FF00; // Green
        }
        return Color.TRANSPARENT;
    }

    /**
     * Returns title for provided comfort level (expected in scale 1-100).
     *
     */
    public static String getComfortLevelTitle(int comfortLevel) {
        // Integer division truncates, e.g. 95 becomes 9 and 19 becomes 1; negative inputs above
        // -10 round to 0 and still count as Very Uncomfortable.
        comfortLevel = comfortLevel/10; // Adjustment required to map into 1-10.
        if (comfortLevel >= 0 && comfortLevel <= 1) return "Very Uncomfortable";
        if (comfortLevel >= 2 && comfortLevel <= 3) return "Uncomfortable";
        if (comfortLevel >= 4 && comfortLevel <= 6) return "Normal";
        if (comfortLevel >= 7 && comfortLevel <= 8) return "Comfortable";
        if (comfortLevel >= 9 && comfortLevel <= 10) return "Very Comfortable";
        return "Unknown";
    }

    /**
     * Returns a description of the comfort level for outdoor activities.
     *
     * @param comfortability The comfort level on a scale from 1 to 100.
     * @return Description of comfort level.
     */
    public static String getComfortabilityDescription(int comfortability) {
        if (comfortability <= 10) {
            return "Extremely unfavorable conditions";
        } else if (comfortability <= 20) {
            return "Unfavorable conditions";
        } else if (comfortability <= 40) {
            return "Moderately unfavorable conditions";
        } else if (comfortability <= 60) {
            return "Comfortable conditions";
        } else if (comfortability <= 80) {
            return "Good conditions for outdoor activities";
        } else if (comfortability <= 100) {
            return "Ideal conditions";
        } else {
            // Reached only for values above 100, which calculateCyclingComfortLevel never
            // produces.
            return "Pleasant weather for walks and activities.";
        }
    }

    /**
     * Returns weather condition based on rain, cloud cover, snow, wind speed and time of day.
     *
     * @param rain Rainfall (in mm).
     * @param cloudCover Cloud coverage (in percentage).
     * @param snow Snow coverage (in mm).
     * @param windSpeed Wind speed (in km/h).
     * @param isDay Represents time of day (1 for day, 0 for night).
     * @return Weather condition title.
     */
    public static String getCondition(double rain, double cloudCover, double snow, double windSpeed, String isDay) {
        // Order matters: heavy rain with snow of 1 or more reports Snowy, while getConditionText
        // checks rain before snow and reports Stormy.
        if (rain > 5.0 && snow < 1.0) return "Stormy";
        if (snow > 0.0) return "Snowy";
        if (rain > 0.0) return "Rainy";
        if (windSpeed > 40.0) return "Windy";
        if (cloudCover < 20.0) {
            // isDay must not be null; only the exact string "1" counts as day.
            return isDay.equals("1") ? "Sunny" : "Clear";
        } else if (cloudCover >= 20.0 && cloudCover < 50.0) {
            return "Partly Cloudy";
        } else if (cloudCover >= 50.0 && cloudCover < 90.0) {
            return "Cloudy";
        } else if (cloudCover >= 90.0) {
            return "Overcast";
        } else {
            return "Unknown";
        }
    }

    /**
     * Returns weather condition text based on rain, cloud cover and time of day.
     *
     * @param rain Rainfall (in mm).
     * @param cloudCover Cloud coverage (in percentage).
     * @param snow Snow coverage (in mm).
     * @param windSpeed Wind speed (in km/h).
     * @param isDay Represents time of day (1 for day, 0 for night).
     * @return Weather condition text.
     */
    public static String getConditionText(double rain, double cloudCover, double snow, double windSpeed, String isDay) {
        // Rain is checked before snow here, unlike getCondition, so mixed rain and snow shows as
        // rain.
        if (rain > 5.0) return "Stormy ⚡";
        if (rain > 0.0) return "Rainy 🌧";
        if (snow > 0.0) return "Snowy ❄";
        if (windSpeed > 40.0) return "Windy 🌬";
        if (cloudCover < 20.0) {
            return isDay.equals("1") ? "Sunny ☀" : "Clear 🌙";
        } else if (cloudCover >= 20.0 && cloudCover < 50.0) {
            return "Partly Cloudy ⛅";
        } else if (cloudCover >= 50.0 && cloudCover < 90.0) {
            return "Cloudy ☁";
        } else if (cloudCover >= 90.0) {
            return "Overcast ☁";
        } else {
            return "Unknown ❓";
        }
    }

    /**
     * Returns appropriate weather icon based on condition. If no condition is met, an empty string is returned.
     *
     */
    public static String getWeatherIcon(String condition) {
        // Lowercasing lets the titles from getCondition match; multi-word titles such as "Partly
        // Cloudy" get an empty icon.
        return switch (condition.toLowerCase()) {
            case "clear" -> "🌙";
            case "foggy" -> "🌫";
            case "overcast", "cloudy" -> "☁";
            case "rainy" -> "🌧";
            case "stormy" -> "⚡";
            case "snowy" -> "❄";
            case "sunny" -> "☀";
            case "windy" -> "💨";
            default -> "";
        };
    }

    /**
     * Returns appropriate wind icon.
     *
     * @param windSpeed Speed of wind in km/h.
     * @return Unicode value of wind icon.
     */
    public static String getWindConditionIcon(double windSpeed) {
        // The 80 and 55 km/h bands return the same icon; speeds below 10 km/h return an empty
        // string.
        if (windSpeed >= 80.0) return "\ud83c\udf00";
        else if (windSpeed >= 55.0) return "\ud83c\udf00";
        else if (windSpeed >= 35.0) return "\ud83c\udf2a";
        else if (windSpeed >= 20.0) return "\ud83d\udca8";
        else if (windSpeed >= 10.0) return "\ud83c\udf43";
        return "";
    }

    /**
     * Returns an appropriate arrow indicating wind direction.
     *
     * @param direction Wind direction.
     * @return Wind direction arrow.
     */
    public static String getWindDirectionArrow(double direction) {
        // Sectors are 45 degrees wide and centered on each direction; north wraps across 0, and
        // the remaining values, including NaN and anything from 292.5 to 337.5, fall to the last
        // arrow.
        if (direction >= 337.5 || direction < 22.5) return "↑";
        else if (direction >= 22.5 && direction < 67.5) return "⇗";
        else if (direction >= 67.5 && direction < 112.5) return "→";
        else if (direction >= 112.5 && direction < 157.5) return "⇘";
        else if (direction >= 157.5 && direction < 202.5) return "↓";
        else if (direction >= 202.5 && direction < 247.5) return "⇙";
        else if (direction >= 247.5 && direction < 292.5) return "←";
        return "⇖";
    }

    /**
     * Returns text indicating wind direction.
     *
     * @param direction Wind direction.
     * @return Wind direction text.
     */
    public static String getWindDirectionText(double direction)  {
        // Uses the same sector bounds as getWindDirectionArrow so the text and the arrow always
        // agree.
        if (direction >= 337.5 || direction < 22.5) return "N";
        else if (direction >= 22.5 && direction < 67.5) return "NE";
        else if (direction >= 67.5 && direction < 112.5) return "E";
        else if (direction >= 112.5 && direction < 157.5) return "SE";
        else if (direction >= 157.5 && direction < 202.5) return "S";
        else if (direction >= 202.5 && direction < 247.5) return "SW";
        else if (direction >= 247.5 && direction < 292.5) return "W";
        return "NW";
    }

    /**
     * Returns the Heat Index for a temperature in Fahrenheit and a relative humidity in percent.
     *
     */
    public static Temperature heatIndex(double temperatureInFahrenheit, double humidityPercentage) {
        // step 1
        double hi = 0.5 * (temperatureInFahrenheit + 61.0 + ((temperatureInFahrenheit - 68.0) * 1.2)
                + (humidityPercentage * 0.094));

        // step2
        if (hi >= 80) {
            hi = -42.379 + 2.04901523 * temperatureInFahrenheit
                    + 10.14333127 * humidityPercentage
                    - 0.22475541 * temperatureInFahrenheit * humidityPercentage
                    - 0.00683783 * temperatureInFahrenheit * temperatureInFahrenheit
                    - 0.05481717 * humidityPercentage * humidityPercentage
                    + 0.00122874 * temperatureInFahrenheit * temperatureInFahrenheit * humidityPercentage
                    + 0.00085282 * temperatureInFahrenheit * humidityPercentage * humidityPercentage
                    - 0.00000199 * temperatureInFahrenheit * temperatureInFahrenheit
                    * humidityPercentage * humidityPercentage;
        }

        // The result is in Fahrenheit; Temperature treats its stored value as Fahrenheit.
        return new Temperature(hi);
    }

    /**
     * Beaufort wind force scale translation lookup table.
     *
     */
    private static Map<Integer,String> loadTranslations() {
        Map<Integer,String> translation = new HashMap();
        translation.put(0, "Calm");
        translation.put(1, "Light Air");
        translation.put(2, "Light Breeze");
        translation.put(3, "Gentle Breeze");
        translation.put(4, "Moderate Breeze");
        translation.put(5, "Fresh Breeze");
        translation.put(6, "Strong Breeze");
        translation.put(7, "High Wind");
        translation.put(8, "Fresh Gale");
        translation.put(9, "Strong Gale");
        translation.put(10, "Storm");
        translation.put(11, "Violent Storm");
        translation.put(12, "Hurricane Force");
        return translation;
    }

    /**
     * Calculate Comfortability based on temperature and humidity. It
     * works within the scale of 1-10; with less values being less comfortable and
     * more values being more comfortable.
     *
     * @param temperature Temperature in Celsius.
     * @param humidity Relative Humidity in %.
     * @return Comfort level between 1-10.
     */
    public int calculateComfortability(double temperature, double humidity) {
        int comfortability = 10;

        if (temperature < 10) {
            // Loses one point per 2 degrees below 10 °C, truncated, e.g. 3 °C gives 10 - 3 = 7,
            // with a floor of 1.
            comfortability = Math.max(10 - (int) ((10 - temperature) / 2), 1);
        } else if (temperature > 30) {
            comfortability = Math.max(10 - (int) ((temperature - 30) / 2), 1);
        }

        if (humidity > 80) {
            // Applied after the temperature step, so the two penalties combine, e.g. 95% humidity
            // removes one more point; the floor stays at 1.
            comfortability = Math.max(comfortability - (int) ((humidity - 80) / 10), 1);
        } else if (humidity < 20) {
            comfortability = Math.max(comfortability - (int) ((20 - humidity) / 10), 1);
        }

        return comfortability;
    }

    /**
     * Returns hex code for border based on calculated comfort level and temperature.
     *
     * @param comfortability Comfort level (from 1-100)
     * @param temperature Temperature in Celsius
     * @return hex value
     */
    public String getBorderColor(int comfortability, double temperature) {
        if (comfortability <= 10) {
            return "#000000";
        } else if (comfortability <= 20) {
            return "#6A4C9C";
        } else if (comfortability <= 40) {
            return "#B0A0B0";
        } else if (comfortability <= 60) {
            return "#B4D98A";
        } else if (comfortability <= 80) {
            return "#FFB74D";
        } else if (comfortability <= 100) {
            return "#FFD700";
        } else  {
            // Temperature only affects the color for values above 100.
            return temperature > 30 ? "#FF5722" : "#4CAF50";
        }
    }

    /**
     * Beaufort wind force scale value.
     */
    public static class BeaufortScale   {
        private final int scale;
        private final String title;

        public BeaufortScale(int scale, String title) {
            this.scale = scale;
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public String toString() {
            // Uses the default locale, so digits may be formatted for the user's region.
            return String.format(Locale.getDefault(),"Scale: %d, Description: %s",scale, title);
        }
    }

    /**
     * Temperature holder.
     */
    public static class Temperature {
        private final double value;
        public Temperature(double value) {
            this.value = value;
        }

        /**
         * Returns temperature in Celsius
         */
        public double getCelsius() {
            // The stored value is Fahrenheit; e.g. 212 gives 100 °C and 373.15 K.
            return (this.value-32)*5/9;
        }

        /**
         * Returns temperature in Fahrenheit
         */
        public double getFahrenheit() {
            return value;
        }

        /**
         * Returns temperature in Kelvin
         */
        public double getKelvin() {
            return (this.value-32)*5/9+273.15;
        }

        @Override
        public String toString() {
            // No locale is given, so the decimal separator follows the default locale.
            return String.format("%.2f °F (%.2f °C, %.2f K)", this.value, getCelsius(), getKelvin());
        }
    }
}
