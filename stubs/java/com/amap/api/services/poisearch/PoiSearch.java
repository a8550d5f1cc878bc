// Stand-in for the AMap search SDK: searches the places file (see PoiData) by keyword, type, city and
// distance from the bound's centre; the listener hears on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Like the district search, this reads and filters the local places file on the calling thread
     * and posts only the listener call, whereas the SDK sends the query to AMap's online search in
     * the background.
     */
    public void searchPOIAsyn() {
        List<PoiItem> found = new ArrayList<>();
        int code = AMapException.CODE_AMAP_SUCCESS;
        try {
            for (PoiItem item : PoiData.load()) {
                if (!query.matches(item)) continue;
                if (bound != null) {
                    double d = PoiData.distance(bound.center, item.getLatLonPoint());
                    if (d > bound.radius) continue;
                    item.setDistance((int) Math.round(d));
                }
                found.add(item);
            }
        } catch (IOException | RuntimeException e) {
            Log.e("PoiSearch", "places file not readable", e);
            code = AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION;
        }
        if (bound != null) Collections.sort(found, (a, b) -> a.getDistance() - b.getDistance());
        int size = Math.max(1, query.pageSize), from = (Math.max(1, query.pageNum) - 1) * size;
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())));
        PoiResult result = new PoiResult(page, (found.size() + size - 1) / size);
        final int rCode = code;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(result, rCode);
        });
    }

    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword.trim();
            this.type = type == null ? "" : type.trim();
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public String getCity() {
            return city;
        }

        /** Keyword in the name or address; one of the "|"-separated types in the item's type. */
        boolean matches(PoiItem item) {
            // Matching is plain text over the file's name, address, type and city fields, so a
            // keyword found here must appear whole in the name or address, unlike the online
            // search, which does its own keyword matching.
            if (!keyword.isEmpty() && !item.getTitle().contains(keyword) && !item.getSnippet().contains(keyword)) return false;
            if (!type.isEmpty()) {
                boolean any = false;
                for (String t : type.split("\\|")) any |= !t.isEmpty() && item.getTypeDes().contains(t);
                if (!any) return false;
            }
            return PoiData.inCity(item, city);
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
