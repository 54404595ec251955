// Stand-in for the public forecast API's GET v1/forecast: answers with the weather of the nearest
// place in Places, giving only the current, hourly and daily variables that the query names.
package standins;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ForecastApi {
    private ForecastApi() { }

    public static Object answer(Map<String, String> query) {
        // The answer is always for the nearest table place and echoes that place's coordinates
        // rather than ones around the point asked for.
        Places place = Places.nearest(Double.parseDouble(query.get("latitude")), Double.parseDouble(query.get("longitude")));
        String timezone = query.getOrDefault("timezone", "auto");
        ZoneId zone = ZoneId.of(timezone.equals("auto") ? place.timezone() : timezone);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("latitude", place.latitude());
        answer.put("longitude", place.longitude());
        answer.put("timezone", zone.getId());
        if (query.containsKey("current")) {
            Map<String, Object> current = new LinkedHashMap<>();
            LocalDateTime now = LocalDateTime.now(zone).truncatedTo(ChronoUnit.MINUTES);
            current.put("time", now.toString());
            for (String name : query.get("current").split(",")) {
                current.put(name, value(place, name, now));
            }
            answer.put("current", current);
        }
        LocalDate start = query.containsKey("start_date") ? LocalDate.parse(query.get("start_date")) : LocalDate.now(zone);
        LocalDate end = query.containsKey("end_date") ? LocalDate.parse(query.get("end_date")) : start;
        List<LocalDateTime> hours = new ArrayList<>();
        for (LocalDateTime hour = start.atStartOfDay(); hour.isBefore(end.plusDays(1).atStartOfDay()); hour = hour.plusHours(1)) {
            hours.add(hour);
        }
        List<LocalDateTime> days = new ArrayList<>();
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            days.add(day.atStartOfDay());
        }
        if (query.containsKey("hourly")) {
            answer.put("hourly", series(place, query.get("hourly"), hours, false));
        }
        if (query.containsKey("daily")) {
            answer.put("daily", series(place, query.get("daily"), days, true));
        }
        return answer;
    }

    private static Map<String, Object> series(Places place, String names, List<LocalDateTime> times, boolean daily) {
        Map<String, Object> series = new LinkedHashMap<>();
        List<Object> timeTexts = new ArrayList<>();
        times.forEach(time -> timeTexts.add(daily ? time.toLocalDate().toString() : time.toString()));
        series.put("time", timeTexts);
        for (String name : names.split(",")) {
            List<Object> values = new ArrayList<>();
            times.forEach(time -> values.add(value(place, name, time)));
            series.put(name, values);
        }
        return series;
    }

    private static Object value(Places place, String name, LocalDateTime at) {
        // Every hour and day gets the same table value, and sunrise and sunset are fixed for each
        // place, so no series changes over time as a real forecast would.
        switch (name) {
            case "sunrise": return at.toLocalDate().atTime(place.sunrise()).toString();
            case "sunset": return at.toLocalDate().atTime(place.sunset()).toString();
            case "is_day": return at.toLocalTime().isBefore(place.sunrise()) || !at.toLocalTime().isBefore(place.sunset()) ? 0 : 1;
            default:
                if (!place.values().containsKey(name)) {
                    throw new IllegalArgumentException("Unknown variable " + name);
                }
                return place.values().get(name);
        }
    }
}
