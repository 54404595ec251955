// Stand-in for the app's own server's GET api/forecast: computes the clothing advice from the
// query's temperature (°C), humidity (%), wind (km/h) and precipitation (mm) with the app's
// WeatherUtils formulas.
package standins;

import com.galmedex.cyclingweather.WeatherUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ClothingApi {
    private ClothingApi() { }

    public static Object answer(Map<String, String> query) {
        double temperature = Double.parseDouble(query.get("temperature"));
        double humidity = Double.parseDouble(query.get("humidity"));
        double wind = Double.parseDouble(query.get("wind"));
        double precipitation = Double.parseDouble(query.get("precipitation"));
        double dewPoint = WeatherUtils.calculateDewPoint(temperature, humidity);
        double feelsLike = (WeatherUtils.calculateFeelsLike(temperature * 9 / 5 + 32, humidity, wind / 1.609344) - 32) * 5 / 9;
        WeatherUtils.BeaufortScale beaufort = WeatherUtils.beaufortScaleKmh(wind);

        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("feels_like", feelsLike);
        answer.put("dew_point", dewPoint);
        answer.put("cycling_comfort_level", WeatherUtils.calculateCyclingComfortLevel(temperature, wind, wind, precipitation, humidity));
        answer.put("comfort_level", dewPointKey(dewPoint));
        answer.put("wind_scale", Map.of("scale", Integer.parseInt(beaufort.toString().replaceAll("\\D*(\\d+).*", "$1")),
                "title", beaufort.getTitle()));
        answer.put("wear_categories", wear(feelsLike, precipitation > 0, wind > 20));
        return answer;
    }

    /** The dew-point comfort keys that ComfortLevelCalculator knows. */
    private static String dewPointKey(double dewPoint) {
        if (dewPoint < 10) return "dry_comfortable";
        if (dewPoint < 13) return "very_comfortable";
        if (dewPoint < 16) return "comfortable";
        if (dewPoint < 18) return "limited_comfortable";
        if (dewPoint < 21) return "uncomfortable";
        if (dewPoint < 24) return "wet_uncomfortable";
        if (dewPoint < 26) return "very_uncomfortable";
        return "dangerous";
    }

    private static Map<String, List<String>> wear(double temperature, boolean rain, boolean windy) {
        Map<String, List<String>> wear = new LinkedHashMap<>();
        wear.put("Head", List.of(temperature < 5 ? "Thermal cap" : temperature < 12 ? "Headband" : "Cycling cap"));
        List<String> upper = new ArrayList<>(temperature < 5 ? List.of("Thermal base layer", "Winter jacket")
                : temperature < 12 ? List.of("Long-sleeve jersey", "Gilet")
                : temperature < 20 ? List.of("Short-sleeve jersey", "Arm warmers") : List.of("Short-sleeve jersey"));
        if (rain) {
            upper.add("Rain jacket");
        } else if (windy) {
            upper.add("Windproof jacket");
        }
        wear.put("Upper body", upper);
        wear.put("Hands", List.of(temperature < 5 ? "Winter gloves" : temperature < 15 ? "Full-finger gloves" : "Fingerless gloves"));
        wear.put("Legs", List.of(temperature < 5 ? "Thermal tights" : temperature < 15 ? "Leg warmers" : "Bib shorts"));
        wear.put("Feet", List.of(temperature < 5 || rain ? "Overshoes" : "Cycling socks"));
        return wear;
    }
}
