// Stand-in for the Baidu search SDK's SuggestionSearch: matches the keyword against the names and addresses
// in the stand-in place list (search.core.Places) and answers on the main thread.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /**
     * Places and their POIs whose name or address holds the keyword; with citylimit only those of
     * the option's city ("北京" and "北京市" both name Beijing). No match: a null list and RESULT_NOT_FOUND.
     */
    public void requestSuggestion(SuggestionSearchOption option) {
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        for (Places.Place place : Places.all()) {
            if (option.cityLimit && !(place.city.startsWith(option.city) || option.city.startsWith(place.city))) {
                continue;
            }
            List<Places.Place> candidates = new ArrayList<>(place.pois);
            candidates.add(0, place);
            for (Places.Place p : candidates) {
                if (p.name.contains(option.keyword) || p.address.contains(option.keyword)) {
                    SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                    info.key = p.name;
                    info.city = place.city;
                    info.district = place.district;
                    info.address = p.address;
                    info.pt = p.latLng();
                    found.add(info);
                }
            }
        }
        final SuggestionResult result = new SuggestionResult(found.isEmpty() ? null : found);
        if (found.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        handler.post(new Runnable() {
            @Override public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
    }

    /** No answers are delivered after this. */
    public void destroy() {
        listener = null;
    }
}
