// Stand-in for the Baidu search SDK's SuggestionResult: places of the city in the stand-in place
// list whose name or address holds the keyword, at most ten (RESULT_NOT_FOUND, empty list, if none).
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceBook;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionResult extends SearchResult {

    private static final int MAX_SUGGESTIONS = 10;

    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
        public LatLng pt;
    }

    private final List<SuggestionInfo> suggestions = new ArrayList<>();

    SuggestionResult(String city, String keyword) {
        for (PlaceBook.Place place : PlaceBook.find(city, keyword)) {
            if (suggestions.size() == MAX_SUGGESTIONS) {
                break;
            }
            SuggestionInfo info = new SuggestionInfo();
            info.key = place.name;
            info.city = place.city;
            info.district = place.district;
            info.pt = place.location();
            suggestions.add(info);
        }
        if (suggestions.isEmpty()) {
            error = ERRORNO.RESULT_NOT_FOUND;
        }
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }
}
