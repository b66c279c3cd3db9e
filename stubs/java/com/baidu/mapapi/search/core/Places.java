// Stand-in data source for the Baidu location and search services (no server, no device): the small place
// list in places.json beside this class (or the file named by the stub.places setting), in BD09LL coordinates.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class Places {
    /** A reverse geocode further than this from every place finds nothing. */
    public static final double MAX_DISTANCE_METERS = 5000;
    private static List<Place> all;

    /** A place (city, district set) with its POIs (city, district null). */
    public static class Place {
        public String city, district, name, address;
        public double lat, lng;
        public List<Place> pois;

        public LatLng latLng() {
            return new LatLng(lat, lng);
        }
    }

    public static synchronized List<Place> all() {
        if (all == null) {
            String path = System.getProperty("stub.places");
            try (InputStream in = path != null ? new FileInputStream(path) : Places.class.getResourceAsStream("places.json")) {
                if (in == null) throw new IllegalStateException("places.json is not on the class path");
                all = new Gson().fromJson(new InputStreamReader(in, "UTF-8"), new TypeToken<List<Place>>() {}.getType());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return all;
    }

    /** The place closest to point within MAX_DISTANCE_METERS, or null. */
    public static Place nearest(LatLng point) {
        Place best = null;
        for (Place p : all()) {
            if (distance(point, p.latLng()) <= MAX_DISTANCE_METERS
                    && (best == null || distance(point, p.latLng()) < distance(point, best.latLng()))) {
                best = p;
            }
        }
        return best;
    }

    /** Metres between two points (equirectangular, good enough inside a city). */
    public static double distance(LatLng a, LatLng b) {
        double x = Math.toRadians(b.longitude - a.longitude) * Math.cos(Math.toRadians((a.latitude + b.latitude) / 2));
        double y = Math.toRadians(b.latitude - a.latitude);
        return Math.sqrt(x * x + y * y) * 6371000;
    }
}
