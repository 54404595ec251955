/*
 * Unit tests of the weather helpers in WeatherUtils and ComfortLevelCalculator, run on the plain
 * JVM with no Android host. Each test pins boundary values and worked examples for one group of
 * helpers.
 */
package com.galmedex.cyclingweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class WeatherUtilsTest {
    private final WeatherUtils utils = new WeatherUtils();

    @Test
    public void roadConditionsFollowCodeTemperatureAndPrecipitation() {
        // The three-argument form reads code, temperature and precipitation. No precipitation
        // means dry; code 2 below zero means snow; code 3 means sleet below zero but mixed at 4°;
        // code 4 at exactly 0 means ice.
        assertEquals("Road conditions are likely dry.", utils.inferRoadConditions(1, 10, 0));
        assertEquals("Wet roads. Drive cautiously.", utils.inferRoadConditions(1, 10, 2));
        assertEquals("Snow on the road. Drive carefully.", utils.inferRoadConditions(2, -2, 1));
        assertEquals("Sleet or slippery roads. Exercise caution.", utils.inferRoadConditions(3, -1, 1));
        assertEquals("Mixed precipitation; roads may be wet.", utils.inferRoadConditions(3, 4, 1));
        assertEquals("Icy roads. Avoid driving if possible.", utils.inferRoadConditions(4, 0, 1));
        // The five-argument form takes two more inputs. With the last one at 3 and -5°, it reports
        // snow already on the road; code 9 gives clear and dry even with precipitation 2.
        assertEquals("Road conditions are likely dry. Clear skies.", utils.inferRoadConditions(1, 5, 0, 80, 0));
        assertEquals("Snow is already present on the road. Drive carefully.", utils.inferRoadConditions(1, -5, 0, 80, 3));
        assertEquals("Wet roads with overcast skies. Drive cautiously.", utils.inferRoadConditions(1, 5, 2, 80, 0));
        assertEquals("Road conditions are clear and dry. Enjoy the drive.", utils.inferRoadConditions(9, 5, 2, 10, 0));
    }

    @Test
    public void beaufortScaleBoundsAreExclusive() {
        // 0.5 m/s already counts as Light Air, while 0.4 is still Calm; the km/h variant puts 36
        // km/h in Fresh Breeze.
        assertEquals("Calm", WeatherUtils.beaufortScaleMs(0.4).getTitle());
        assertEquals("Light Air", WeatherUtils.beaufortScaleMs(0.5).getTitle());
        assertEquals("Fresh Breeze", WeatherUtils.beaufortScaleKmh(36).getTitle());
        assertEquals("Hurricane Force", WeatherUtils.beaufortScaleMs(40).getTitle());
    }

    @Test
    public void cyclingComfortAddsPenaltiesAndClamps() {
        // The mild case scores the full 100; the cold, windy, wet and humid case scores 10.
        assertEquals(100, WeatherUtils.calculateCyclingComfortLevel(20, 5, 5, 0, 40));
        assertEquals(40, WeatherUtils.calculateCyclingComfortLevel(10, 16, 16, 2, 70));
        assertEquals(10, WeatherUtils.calculateCyclingComfortLevel(-5, 30, 30, 20, 90));
    }

    @Test
    public void dewPointFeelsLikeAndWind() {
        // 20° at 50% gives a dew point of about 9.3; 0% humidity is rejected.
        assertEquals(9.3, WeatherUtils.calculateDewPoint(20, 50), 0.1);
        assertThrows(IllegalArgumentException.class, () -> WeatherUtils.calculateDewPoint(20, 0));
        // At 30° with wind 10, feels-like equals the wind chill. With wind 2 it is the plain
        // temperature; at 90° and 60% it is the heat index; 65° with wind 20 is left unchanged.
        // Wind chill rejects a temperature of 51 and a wind of 3.
        assertEquals(WeatherUtils.calculateWindChill(30, 10), WeatherUtils.calculateFeelsLike(30, 50, 10), 0);
        assertEquals(30, WeatherUtils.calculateFeelsLike(30, 50, 2), 0);
        assertEquals(WeatherUtils.heatIndex(90, 60).getFahrenheit(), WeatherUtils.calculateFeelsLike(90, 60, 2), 1e-9);
        assertEquals(65, WeatherUtils.calculateFeelsLike(65, 50, 20), 0);
        assertThrows(IllegalArgumentException.class, () -> WeatherUtils.calculateWindChill(51, 10));
        assertThrows(IllegalArgumentException.class, () -> WeatherUtils.calculateWindChill(30, 3));
        assertEquals(50, WeatherUtils.calculateWindLevel(20), 0);
        assertEquals(100, WeatherUtils.calculateWindLevel(80), 0);
    }

    @Test
    public void heatIndexSwitchesToRegressionAndConverts() {
        // At 70° and 50% the simple formula holds: 0.5 × (70 + 61 + (70 − 68) × 1.2 + 50 × 0.094)
        // = 69.05. At 90° and 60% the regression gives about 100.
        assertEquals(69.05, WeatherUtils.heatIndex(70, 50).getFahrenheit(), 1e-9);
        assertEquals(100.0, WeatherUtils.heatIndex(90, 60).getFahrenheit(), 1);
        assertEquals(100, new WeatherUtils.Temperature(212).getCelsius(), 1e-9);
        assertEquals(373.15, new WeatherUtils.Temperature(212).getKelvin(), 1e-9);
    }

    @Test
    public void comfortLabelsColoursAndDescriptions() {
        // Dew point 16 is still Comfortable; Humid starts just above it.
        assertEquals("Dry", WeatherUtils.dewPointComfort(9.9));
        assertEquals("Comfortable", WeatherUtils.dewPointComfort(16));
        assertEquals("Humid", WeatherUtils.dewPointComfort(16.1));
        // Colours are ARGB ints: level 2 is opaque red, 10 is opaque green, and 100 gets 0.
        assertEquals(0xFFFF0000, WeatherUtils.getComfortLevelColor(2));
        assertEquals(0xFF00FF00, WeatherUtils.getComfortLevelColor(10));
        assertEquals(0, WeatherUtils.getComfortLevelColor(100));
        assertEquals("Very Uncomfortable", WeatherUtils.getComfortLevelTitle(19));
        assertEquals("Normal", WeatherUtils.getComfortLevelTitle(60));
        assertEquals("Very Comfortable", WeatherUtils.getComfortLevelTitle(100));
        assertEquals("Unknown", WeatherUtils.getComfortLevelTitle(110));
        assertEquals("Extremely unfavorable conditions", WeatherUtils.getComfortabilityDescription(10));
        assertEquals("Comfortable conditions", WeatherUtils.getComfortabilityDescription(41));
        assertEquals("Ideal conditions", WeatherUtils.getComfortabilityDescription(100));
        assertEquals("#000000", utils.getBorderColor(10, 20));
        assertEquals("#FFD700", utils.getBorderColor(90, 20));
        assertEquals("#FF5722", utils.getBorderColor(101, 31));
        // Comfortability falls from 10 at 20° and 50%, to 7 at 3°, to 6 at 3° with 95% humidity,
        // and to 1 at −40°.
        assertEquals(10, utils.calculateComfortability(20, 50));
        assertEquals(7, utils.calculateComfortability(3, 50));
        assertEquals(6, utils.calculateComfortability(3, 95));
        assertEquals(1, utils.calculateComfortability(-40, 50));
    }

    @Test
    public void conditionsCheckRainAndSnowInTheirOwnOrder() {
        // With precipitation 6 and snowfall 2, getCondition reports Snowy but getConditionText
        // reports Stormy, because each checks rain and snow in its own order.
        assertEquals("Snowy", WeatherUtils.getCondition(6, 0, 2, 0, "1"));
        assertEquals("Stormy ⚡", WeatherUtils.getConditionText(6, 0, 2, 0, "1"));
        assertEquals("Rainy", WeatherUtils.getCondition(1, 0, 0, 0, "1"));
        assertEquals("Windy", WeatherUtils.getCondition(0, 0, 0, 41, "1"));
        assertEquals("Sunny", WeatherUtils.getCondition(0, 10, 0, 0, "1"));
        assertEquals("Clear 🌙", WeatherUtils.getConditionText(0, 10, 0, 0, "0"));
        assertEquals("Partly Cloudy ⛅", WeatherUtils.getConditionText(0, 20, 0, 0, "1"));
        assertEquals("Overcast", WeatherUtils.getCondition(0, 90, 0, 0, "1"));
        // The icon lookup gives ☁ for Cloudy but an empty string for Partly Cloudy.
        assertEquals("☁", WeatherUtils.getWeatherIcon("Cloudy"));
        assertEquals("", WeatherUtils.getWeatherIcon("Partly Cloudy"));
    }

    @Test
    public void windIconsAndDirectionsShareTheirSectors() {
        assertEquals("", WeatherUtils.getWindConditionIcon(9.9));
        assertEquals("\ud83c\udf43", WeatherUtils.getWindConditionIcon(10));
        assertEquals("\ud83c\udf00", WeatherUtils.getWindConditionIcon(55));
        // 350° and 10° both fall in the north sector, for text and arrow alike; 300° reads NW.
        assertEquals("N", WeatherUtils.getWindDirectionText(350));
        assertEquals("↑", WeatherUtils.getWindDirectionArrow(10));
        assertEquals("E", WeatherUtils.getWindDirectionText(90));
        assertEquals("⇙", WeatherUtils.getWindDirectionArrow(225));
        assertEquals("NW", WeatherUtils.getWindDirectionText(300));
    }

    @Test
    public void comfortLevelIsTheLowerOfWeatherAndDewPoint() {
        // The result is the lower of two levels, one for the first argument and one for the
        // dew-point key. An unknown key leaves 9 for 1000, and 1234 with dangerous gives −1.
        assertEquals(6, ComfortLevelCalculator.getComfortLevel(3002, "comfortable"));
        assertEquals(2, ComfortLevelCalculator.getComfortLevel(1000, "very_uncomfortable"));
        assertEquals(9, ComfortLevelCalculator.getComfortLevel(1000, "unknown_key"));
        assertEquals(-1, ComfortLevelCalculator.getComfortLevel(1234, "dangerous"));
    }
}
