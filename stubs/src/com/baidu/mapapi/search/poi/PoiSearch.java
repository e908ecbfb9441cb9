// Stand-in for the Baidu search SDK's PoiSearch: searches the stand-in place list and answers on
// the main thread, as the SDK does.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        final String city = option.city;
        final String keyword = option.keyword;
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetPoiResult(new PoiResult(city, keyword));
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
