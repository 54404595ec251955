// Stand-in data for the forecast API and the Geocoder: a small table of places, each with its
// locality, time zone, sunrise and sunset, and the weather that the forecast stand-in reports there.
package standins;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public record Places(String name, double latitude, double longitude, String timezone,
                     LocalTime sunrise, LocalTime sunset, Map<String, Double> values) {
    private static final String TABLE = """
            name,latitude,longitude,timezone,sunrise,sunset,temperature_2m,wind_speed_10m,wind_direction_10m,relative_humidity_2m,cloudcover,precipitation,rain,showers,snowfall,snow_depth,precipitation_probability,weather_code
            Munich,48.137,11.575,Europe/Berlin,07:58,16:19,2.5,12.0,250,81,75,0.0,0.0,0.0,0.0,0.0,10,3
            Berlin,52.520,13.405,Europe/Berlin,08:07,15:52,4.0,22.0,230,88,100,0.6,0.6,0.0,0.0,0.0,70,61
            Hamburg,53.551,9.993,Europe/Berlin,08:29,16:00,5.5,31.0,260,93,95,1.4,1.2,0.2,0.0,0.0,85,63
            Oslo,59.913,10.752,Europe/Oslo,09:12,15:13,-4.0,8.0,20,85,90,0.4,0.0,0.0,0.4,12.0,60,71
            Madrid,40.417,-3.704,Europe/Madrid,08:30,17:50,11.0,6.0,90,55,10,0.0,0.0,0.0,0.0,0.0,0,0
            Cupertino,37.323,-122.032,America/Los_Angeles,07:12,16:51,16.0,9.0,300,62,30,0.0,0.0,0.0,0.0,0.0,5,1
            """;
    private static final List<Places> ALL = new ArrayList<>();

    static {
        String[] lines = TABLE.split("\n");
        String[] header = lines[0].split(",");
        for (int i = 1; i < lines.length; i++) {
            String[] cells = lines[i].split(",");
            Map<String, Double> values = new HashMap<>();
            for (int c = 6; c < cells.length; c++) {
                values.put(header[c], Double.parseDouble(cells[c]));
            }
            ALL.add(new Places(cells[0], Double.parseDouble(cells[1]), Double.parseDouble(cells[2]), cells[3],
                    LocalTime.parse(cells[4]), LocalTime.parse(cells[5]), values));
        }
    }

    /** The place of the table nearest to the coordinates. */
    public static Places nearest(double latitude, double longitude) {
        // Any coordinates, however far from all six rows, resolve to one of them, whereas the
        // platform's Geocoder names the locality at the point itself.
        return ALL.stream().min(Comparator.comparingDouble(p -> Math.hypot(p.latitude - latitude,
                (p.longitude - longitude) * Math.cos(Math.toRadians(latitude))))).orElseThrow();
    }
}
