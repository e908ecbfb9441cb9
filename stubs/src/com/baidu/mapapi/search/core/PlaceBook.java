// Stand-in helper (no SDK class): the place list /places.json (stubs/data) that the stand-in
// search (reverse geocoding, POI, suggestions) and location answer from.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class PlaceBook {

    /** A point farther than this from every listed place lies outside the list. */
    public static final double COVERAGE_METRES = 50000;
    private static final double EARTH_RADIUS_METRES = 6371000;

    public static final class Place {
        public String name;
        public String address;
        public String district;
        // The district's adcode, as a reverse geocoder answers it.
        public int adcode;
        public double lat;
        public double lng;
        // Taken from the city the place is listed under.
        public transient String city;

        public LatLng location() {
            return new LatLng(lat, lng);
        }

        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.address = address;
            info.city = city;
            info.location = location();
            return info;
        }
    }

    private static final class City {
        String name;
        List<Place> places;
    }

    private static final class Book {
        List<City> cities;
    }

    private static List<Place> places;

    private static synchronized List<Place> all() {
        if (places == null) {
            try (Reader reader = new InputStreamReader(PlaceBook.class.getResourceAsStream("/places.json"),
                    StandardCharsets.UTF_8)) {
                List<Place> list = new ArrayList<>();
                for (City city : new Gson().fromJson(reader, Book.class).cities) {
                    for (Place place : city.places) {
                        place.city = city.name;
                        list.add(place);
                    }
                }
                places = list;
            } catch (Exception e) {
                throw new IllegalStateException("places.json not readable", e);
            }
        }
        return places;
    }

    /** Places within COVERAGE_METRES of the point, nearest first. */
    public static List<Place> near(LatLng point) {
        List<Place> found = new ArrayList<>();
        if (point == null) {
            return found;
        }
        for (Place place : all()) {
            if (distance(point, place.location()) <= COVERAGE_METRES) {
                found.add(place);
            }
        }
        found.sort((a, b) -> Double.compare(distance(point, a.location()), distance(point, b.location())));
        return found;
    }

    /** Places of the city ("北京" or "北京市") whose name or address contains the keyword, in list order. */
    public static List<Place> find(String city, String keyword) {
        List<Place> found = new ArrayList<>();
        String wanted = bareCity(city);
        String key = keyword == null ? "" : keyword.trim();
        for (Place place : all()) {
            if ((wanted.isEmpty() || wanted.equals(bareCity(place.city)))
                    && (place.name.contains(key) || place.address.contains(key))) {
                found.add(place);
            }
        }
        return found;
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static String bareCity(String city) {
        String name = city == null ? "" : city.trim();
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }
}
