// Stand-in for the AMap search SDK (no SDK class): reads the places file, path in the system property
// xiang.pois or else stubs/data/pois.txt from the working directory; lines "name|address|district|type|lat|lng|city|city code".
package com.amap.api.services.core;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class PoiData {
    public static List<PoiItem> load() throws IOException {
        File file = new File(System.getProperty("xiang.pois", "stubs/data/pois.txt"));
        List<PoiItem> list = new ArrayList<>();
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|");
            PoiItem item = new PoiItem("P" + (list.size() + 1),
                    new LatLonPoint(Double.parseDouble(f[4]), Double.parseDouble(f[5])), f[0], f[1]);
            item.setAdName(f[2]);
            item.setTypeDes(f[3]);
            item.setCityName(f[6]);
            item.setCityCode(f[7]);
            list.add(item);
        }
        return list;
    }

    /** True when the asked city is empty, the item's city code, or its name with or without "市". */
    public static boolean inCity(PoiItem item, String city) {
        if (city == null || city.trim().isEmpty()) return true;
        String c = city.trim();
        return c.equals(item.getCityCode()) || strip(c).equals(strip(item.getCityName()));
    }

    private static String strip(String s) {
        return s.endsWith("市") ? s.substring(0, s.length() - 1) : s;
    }

    /** Great-circle metres (haversine). */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(b.getLongitude() - a.getLongitude()) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
