/*
 * Carries the forecast returned for a clothing request: feels-like temperature, dew point, two
 * comfort values, a nested wind scale, and clothing names grouped by category. The getters return
 * the fields as stored, except getWindscaleTitle, which falls back to "N/A" when the wind scale or
 * its title is missing.
 */
package com.galmedex.cyclingweather;

import java.util.List;
import java.util.Map;

public class ClothingResponse {
    private double feels_like;  // Feels like temperature
    private double dew_point;  // Dew point temperature
    private int cycling_comfort_level;  // Cycling comfort level
    private String comfort_level;  // Comfort level (e.g., "dry_comfortable")

    /**
     * This class has no setter for wind_scale, so it is null unless filled from the response;
     * getWindscaleTitle guards against that.
     */
    private WindScale wind_scale;

    /**
     * Maps each category name to its list of clothing names; it stays null if never set, and the
     * getter returns this same map.
     */
    private Map<String, List<String>> wear_categories;  // Clothing categories

    // Getter methods
    public double getFeelsLike() {
        return feels_like;
    }

    public double getDewPoint() {
        return dew_point;
    }

    public int getCyclingComfortLevel() {
        return cycling_comfort_level;
    }

    public String getComfortLevel() {
        return comfort_level;
    }

    /**
     * For example, a wind scale whose title is null yields "N/A", and so does a missing wind
     * scale.
     */
    public String getWindscaleTitle() {
        if (wind_scale != null && wind_scale.getTitle() != null) {
            return wind_scale.getTitle();
        } else {
            return "N/A";
        }
    }

    public Map<String, List<String>> getWearCategories() {
        return wear_categories;
    }


    public static class WindScale {
        private int scale;
        private String title;

        public int getScale() {
            return scale;
        }

        public String getTitle() {
            return title;
        }

        public void setScale(int scale) {
            this.scale = scale;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    // Setter methods
    public void setFeelsLike(double feels_like) {
        this.feels_like = feels_like;
    }

    public void setDewPoint(double dew_point) {
        this.dew_point = dew_point;
    }

    public void setCyclingComfortLevel(int cycling_comfort_level) {
        this.cycling_comfort_level = cycling_comfort_level;
    }

    public void setComfortLevel(String comfort_level) {
        this.comfort_level = comfort_level;
    }

    public void setWearCategories(Map<String, List<String>> wear_categories) {
        this.wear_categories = wear_categories;
    }
}
