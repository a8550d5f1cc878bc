// Stand-in for the AMap search SDK: finds a city of the places file (see PoiData) by name or code;
// its centre is the mean of its places. The listener hears on the main thread.
package com.amap.api.services.district;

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

public class DistrictSearch {
    private DistrictSearchQuery query = new DistrictSearchQuery();
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The places file is read and filtered on the calling thread before this returns, and only the
     * listener call is posted to the main thread, whereas the SDK's asynchronous search does its
     * online lookup in the background.
     */
    public void searchDistrictAsyn() {
        ArrayList<DistrictItem> items = new ArrayList<>();
        AMapException error = new AMapException("success", AMapException.CODE_AMAP_SUCCESS);
        String keywords = query.getKeywords() == null ? "" : query.getKeywords().trim();
        try {
            double lat = 0, lng = 0;
            int n = 0;
            PoiItem any = null;
            for (PoiItem item : PoiData.load()) {
                if (keywords.isEmpty() || !PoiData.inCity(item, keywords)) continue;
                lat += item.getLatLonPoint().getLatitude();
                lng += item.getLatLonPoint().getLongitude();
                n++;
                any = item;
            }
            if (any != null) items.add(new DistrictItem(any.getCityName(), any.getCityCode(), new LatLonPoint(lat / n, lng / n)));
        } catch (IOException | RuntimeException e) {
            Log.e("DistrictSearch", "places file not readable", e);
            error = new AMapException("places file not readable", AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION);
        }
        DistrictResult result = new DistrictResult(items, error);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onDistrictSearched(result);
        });
    }

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }
}
