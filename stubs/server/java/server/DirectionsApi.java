// Stand-in for Google's Directions service (its host can't be reached here): legs run straight between the request's points.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * GET maps/api/directions/json?origin=lat,lng&destination=lat,lng[&waypoints=lat,lng|...]: one route
 * whose legs run straight from the origin through the waypoints to the destination, each leg one
 * step with its encoded polyline, in the Directions response shape.
 */
final class DirectionsApi {
    private DirectionsApi() {
    }

    static void register(Map<String, SchoolServer.Route> routes) {
        routes.put("GET maps/api/directions/json", DirectionsApi::directions);
    }

    /**
     * Only "lat,lng" text is accepted here, whereas Google's Directions service also takes
     * addresses, place names and place IDs for the origin, the destination and the waypoints.
     */
    static double[] point(String text) {
        String[] parts = text == null ? new String[0] : text.split(",");
        if (parts.length != 2) {
            throw new Request.BadRequest("A point is lat,lng");
        }
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            throw new Request.BadRequest("A point is lat,lng");
        }
    }

    static Reply directions(Store store, Request request) {
        List<double[]> points = new ArrayList<>();
        points.add(point(request.query("origin")));
        String waypoints = request.query("waypoints");
        if (waypoints != null && !waypoints.isEmpty()) {
            for (String w : waypoints.split("\\|")) {
                points.add(point(w));
            }
        }
        points.add(point(request.query("destination")));
        JsonArray legs = new JsonArray();
        // Each leg is one straight step with no distance, duration or instructions, unlike
        // Google's service, whose legs follow roads, usually span several steps and carry a
        // distance and a duration.
        for (int i = 1; i < points.size(); i++) {
            double[] from = points.get(i - 1);
            double[] to = points.get(i);
            JsonObject polyline = new JsonObject();
            polyline.addProperty("points", encode(from, to));
            JsonObject step = new JsonObject();
            step.add("start_location", location(from));
            step.add("end_location", location(to));
            step.add("polyline", polyline);
            JsonArray steps = new JsonArray();
            steps.add(step);
            JsonObject leg = new JsonObject();
            leg.add("start_location", location(from));
            leg.add("end_location", location(to));
            leg.add("steps", steps);
            legs.add(leg);
        }
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject o = new JsonObject();
        o.add("routes", routes);
        o.addProperty("status", "OK");
        return Reply.ok(o);
    }

    static JsonObject location(double[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", p[0]);
        o.addProperty("lng", p[1]);
        return o;
    }

    /** The encoded-polyline format: each coordinate a difference in 1e-5 degrees, in 5-bit chunks offset by 63. */
    static String encode(double[]... points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            chunk(out, lat - lastLat);
            chunk(out, lng - lastLng);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    static void chunk(StringBuilder out, long value) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
