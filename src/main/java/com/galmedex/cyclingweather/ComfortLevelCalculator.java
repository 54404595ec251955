package com.galmedex.cyclingweather;

import java.util.HashMap;

/**
 * Rates riding comfort on a 0-10 scale from a weather code and a dew point condition.
 */
public class ComfortLevelCalculator {

    // Comfort level for each weather code
    public static int getWeatherComfort(int weatherCode) {

        // The map is rebuilt on every call; lookups are by exact code only.
        HashMap<Integer, Integer> comfortLevelMap = new HashMap<>();
        comfortLevelMap.put(0, 0);
        comfortLevelMap.put(1000, 10);
        comfortLevelMap.put(1001, 9);

        comfortLevelMap.put(1100, 10);
        comfortLevelMap.put(1101, 10);
        comfortLevelMap.put(1102, 9);

        comfortLevelMap.put(2000, 8);
        comfortLevelMap.put(2100, 9);

        comfortLevelMap.put(3000, 10);
        comfortLevelMap.put(3001, 8);
        comfortLevelMap.put(3002, 6);

        comfortLevelMap.put(4000, 7);
        comfortLevelMap.put(4001, 5);
        comfortLevelMap.put(4200, 6);
        comfortLevelMap.put(4201, 3);

        comfortLevelMap.put(5000, 5);
        comfortLevelMap.put(5001, 6);
        comfortLevelMap.put(5100, 7);
        comfortLevelMap.put(5101, 4);

        comfortLevelMap.put(6000, 3);
        comfortLevelMap.put(6001, 2);
        comfortLevelMap.put(6200, 3);
        comfortLevelMap.put(6201, 1);

        comfortLevelMap.put(7000, 2);
        comfortLevelMap.put(7101, 1);
        comfortLevelMap.put(7102, 3);

        comfortLevelMap.put(8000, 1);

        // An unknown code yields -1, which then wins any Math.min in getComfortLevel.
        return comfortLevelMap.getOrDefault(weatherCode, -1); // Return -1 if no mapping exists
    }

    // Comfort level for each dew point condition
    public static int getDewPointComfort(String dewPointCondition) {
        HashMap<String, Integer> dewPointConditionsComfort = new HashMap<>();
        dewPointConditionsComfort.put("dry_comfortable", 9); // Dry or Comfortable
        dewPointConditionsComfort.put("very_comfortable", 10); // Very Comfortable
        dewPointConditionsComfort.put("comfortable", 9); // Comfortable
        dewPointConditionsComfort.put("limited_comfortable", 7); // Limited Comfortable
        dewPointConditionsComfort.put("uncomfortable", 5); // Uncomfortable
        dewPointConditionsComfort.put("wet_uncomfortable", 4); // Wet, Uncomfortable
        dewPointConditionsComfort.put("very_uncomfortable", 2); // Very Uncomfortable
        dewPointConditionsComfort.put("dangerous", 1); // Dangerous

        // Unknown or null conditions count as "comfortable" (9), so they never lower the result.
        return dewPointConditionsComfort.getOrDefault(dewPointCondition, 9); // Default to 'comfortable' if not found
    }

    // Calculate the overall comfort level
    public static int getComfortLevel(int weatherCode, String dewPointCondition) {
        // Get the base weather comfort level
        int weatherComfort = getWeatherComfort(weatherCode);

        // Get the base dew point comfort level
        int dewPointComfort = getDewPointComfort(dewPointCondition);

        // Choose the lower of the two values to reflect the less favorable condition
        return Math.min(weatherComfort, dewPointComfort); // Taking the minimum comfort level
    }
}
