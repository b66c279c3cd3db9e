// Stand-in for the Baidu search SDK's SuggestionResult: the places matching a typed keyword.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class SuggestionResult extends SearchResult {
    private final List<SuggestionInfo> suggestionList;

    SuggestionResult(List<SuggestionInfo> suggestionList) {
        this.suggestionList = suggestionList;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestionList;
    }

    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
        public String address;
        public LatLng pt;

        public String getKey() {
            return key;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }
    }
}
