// Stand-in for the Baidu search SDK's SuggestionSearch: suggests from the stand-in place list and
// answers on the main thread, as the SDK does.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

public class SuggestionSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        final String city = option.city;
        final String keyword = option.keyword;
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetSuggestionResult(new SuggestionResult(city, keyword));
            }
        });
        return true;
    }

    /** After this no result is delivered. */
    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
