/*
 * Reads a directions JSON response of routes, legs and steps, and turns each step's encoded
 * polyline into points. parseRoutes walks the nested arrays and passes each "points" string to
 * decodePolyline. It returns one list per route, with every point stored as a map holding "lat"
 * and "lng" as strings.
 */
package com.melmetra.bustracking.util;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectionsParser
{
    /**
     * Decodes the compact polyline text. Each point is stored as a latitude change and a longitude
     * change from the previous point, and the running totals are scaled down by 1E5.
     */
    private List<LatLng> decodePolyline(String poly) {
        int len = poly.length();
        int index = 0;
        List<LatLng> decoded = new ArrayList<>();
        int lat = 0;
        int lng = 0;

        while (index < len) {
            int b;
            int shift = 0;
            int result = 0;
            do {
                // Each character minus 63 gives 6 bits. The low 5 bits are data, added in order
                // from lowest to highest, and 0x20 means another character follows. For example,
                // 'A' (65) gives 2 and ends the value, while '?' (63) gives 0.
                b = poly.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The lowest bit holds the sign. A raw value of 2 (even) becomes +1, and a raw value
            // of 1 (odd) becomes ~0, which is -1. So 'A' moves the latitude by +1, which is
            // 0.00001 after scaling.
            int dlat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lat += dlat;

            shift = 0;
            result = 0;
            do {
                b = poly.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dlng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dlng;

            double lat1 = (double)lat;
            Double.isNaN(lat1);
            double lng1 = (double)lng;
            Double.isNaN(lng1);
            // Latitude and longitude are kept as integer totals and only divided here, so rounding
            // does not build up over many points.
            LatLng p = new LatLng(lat1 / 1E5, lng1 / 1E5);
            decoded.add(p);
        }
        return decoded;
    }

    /**
     * All legs and steps of one route are joined into one flat point list, in the order they
     * appear in the JSON.
     */
    public List<List<HashMap<String,String>>> parseRoutes(JSONObject jsonObject) {
        List<List<HashMap<String, String>>> routes = new ArrayList<List<HashMap<String, String>>>();
        JSONArray jRoutes = null;
        JSONArray jLegs = null;
        JSONArray jSteps = null;

        try {

            jRoutes = jsonObject.getJSONArray("routes");

            for(int i=0;i<jRoutes.length();i++){
                jLegs = ((JSONObject)jRoutes.get(i)).getJSONArray("legs");
                List path = new ArrayList<HashMap<String, String>>();

                for(int j=0;j<jLegs.length();j++){
                    jSteps = ((JSONObject)jLegs.get(j)).getJSONArray("steps");
                    for(int k=0;k<jSteps.length();k++){
                        String polyline ;
                        // The casts expect each step to hold a "polyline" object whose "points"
                        // value is a string. Any other shape throws and ends parsing.
                        polyline = (String)((JSONObject)((JSONObject)jSteps.get(k)).get("polyline")).get("points");
                        List<LatLng> list = decodePolyline(polyline);

                        for(int p=0;p<list.size();p++)
                        {
                            HashMap<String,String> hm = new HashMap<String, String>();
                            hm.put("lat", Double.toString(list.get(p).latitude) );
                            hm.put("lng", Double.toString(list.get(p).longitude) );
                            path.add(hm);
                        }
                    }
                }
                // A route is added only after all its legs are read. When an exception stops
                // parsing, the routes already finished are returned and the route being read is
                // dropped. For example, a failure inside the second of two routes returns a list
                // of one.
                routes.add(path);
            }

        }catch (JSONException e)
        {
            // JSON errors are printed, other exceptions are ignored, and the method then returns
            // whatever routes it collected.
            e.printStackTrace();
        }catch (Exception e){

        }

        return routes;
    }
}
