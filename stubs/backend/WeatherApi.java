// Backend stand-in (replaces the AerisWeather observations service for local runs and tests):
// current weather for a "lat,lng" place, worked out from the coordinates and today's date.
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * weather/LAT,LNG?client_id=..&client_secret=.. → the observations answer WeatherFragment reads
 * (WeatherMainObject): {success, error, response:{loc:{lat, long}, place:{name, state, country},
 * ob:{tempF, tempC, weather, humidity, windSpeedMPH, windDir}}}. The place is the nearest event
 * venue of data/events.json within 50 km, else the coordinates themselves. The weather follows the
 * season at that latitude, with a day-to-day variation drawn from the rounded coordinates and the
 * date, so the same place gives the same answer all day.
 */
public final class WeatherApi implements Api {

    private static final String[] CONDITIONS = {"Sunny", "Mostly Sunny", "Partly Cloudy", "Mostly Cloudy", "Cloudy",
            "Light Rain", "Showers"};
    private static final String[] DIRECTIONS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW",
            "WSW", "W", "WNW", "NW", "NNW"};

    @Override
    public void routes() {
        Backend.route("weather/*", this::observation);
    }

    private Object observation(Call c) {
        if (c.param("client_id", "").isEmpty() || c.param("client_secret", "").isEmpty()) {
            return failure("invalid_client", "client_id and client_secret are required");
        }
        double lat, lng;
        try {
            String[] place = c.rest.split(",");
            lat = Double.parseDouble(place[0].trim());
            lng = Double.parseDouble(place[1].trim());
        } catch (RuntimeException e) {
            return failure("invalid_location", "The requested location was not valid: " + c.rest);
        }
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            return failure("invalid_location", "The requested location was not valid: " + c.rest);
        }

        LocalDate today = LocalDate.now();
        // Coordinates count only to 0.01°, so points closer than that share a seed and get the
        // same weather. Live observations come from stations and change through the day.
        long seed = ((Math.round(lat * 100) * 31 + Math.round(lng * 100)) * 31 + today.toEpochDay()) * 0x9E3779B97F4A7C15L;

        // Warmest around 20 July in the north (20 January in the south), wider swings further from the equator.
        double season = Math.cos(2 * Math.PI * (today.getDayOfYear() - 201) / 365.0);
        if (lat < 0) season = -season;
        double tempC = 27 - 0.45 * Math.abs(lat) + Math.abs(lat) / 90.0 * 30 * season + (unit(seed, 1) * 8 - 4);
        int roundedC = (int) Math.round(tempC);
        String weather = CONDITIONS[(int) (unit(seed, 2) * CONDITIONS.length)];
        if (roundedC <= 0 && (weather.equals("Light Rain") || weather.equals("Showers"))) {
            weather = "Light Snow";
        }
        int humidity = 35 + (int) (unit(seed, 3) * 56);
        int windMph = (int) (unit(seed, 4) * 21);

        JsonObject loc = new JsonObject();
        loc.addProperty("lat", lat);
        loc.addProperty("long", lng);

        JsonObject ob = new JsonObject();
        ob.addProperty("tempC", roundedC);
        ob.addProperty("tempF", (int) Math.round(tempC * 9 / 5 + 32));
        ob.addProperty("weather", weather);
        ob.addProperty("humidity", humidity);
        ob.addProperty("windSpeedMPH", windMph);
        ob.addProperty("windSpeedKPH", (int) Math.round(windMph * 1.609));
        ob.addProperty("windDir", DIRECTIONS[(int) (unit(seed, 5) * DIRECTIONS.length)]);

        JsonObject response = new JsonObject();
        response.add("loc", loc);
        response.add("place", place(lat, lng));
        response.add("ob", ob);

        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("error", null);
        o.add("response", response);
        return o;
    }

    /** The nearest event venue within 50 km, else a place named by its coordinates. */
    private static JsonObject place(double lat, double lng) {
        JsonObject nearest = null;
        double best = 50;
        for (JsonObject e : EventsApi.events()) {
            if (!e.has("lat") || !e.has("lng")) continue;
            double km = distanceKm(lat, lng, e.get("lat").getAsDouble(), e.get("lng").getAsDouble());
            if (km <= best) {
                best = km;
                nearest = e;
            }
        }
        JsonObject place = new JsonObject();
        if (nearest != null) {
            place.addProperty("name", EventsApi.s(nearest, "city"));
            place.addProperty("state", EventsApi.s(nearest, "state"));
            place.addProperty("country", EventsApi.s(nearest, "country"));
        } else {
            place.addProperty("name", String.format(java.util.Locale.US, "%.2f,%.2f", lat, lng));
            place.addProperty("state", "");
            place.addProperty("country", "");
        }
        return place;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A number in [0, 1) drawn from the seed; each slot gives another independent value. */
    private static double unit(long seed, int slot) {
        long x = seed + slot * 0xBF58476D1CE4E5B9L;
        x = (x ^ (x >>> 30)) * 0xBF58476D1CE4E5B9L;
        x = (x ^ (x >>> 27)) * 0x94D049BB133111EBL;
        x = x ^ (x >>> 31);
        return (x >>> 11) / (double) (1L << 53);
    }

    private static JsonObject failure(String code, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("description", description);
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.add("error", error);
        o.add("response", null);
        return o;
    }
}
