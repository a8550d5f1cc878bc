/*
 * Wraps Gson to convert JSON text to objects and back, sharing one lazily created Gson for
 * single-object calls.
 */
package xiang.ai.chen2.ww.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class JsonUtil {

    private static Gson gson;

    /**
     * 获取GSON实例
     */
    private static Gson getGson() {
        // Double-checked so the lock is taken only while the instance is still null.
        if (gson == null) {
            synchronized (JsonUtil.class) {
                if (gson == null) {
                    gson = new Gson();
                }
            }
        }
        return gson;
    }

    /**
     * 将指定json串解析成指定对象
     */
    public static <T> T StringToObj(String jsonStr, Class<T> clazz) {
        return getGson().fromJson(jsonStr, clazz);
    }

    /*
    * GSON JSON串转换为list
    * */
    public static <T> List<T> Object2List(String jsonStr, Class<T> clazz) {
        // Errors are swallowed: malformed text or a non-array root prints a trace and returns the
        // elements converted so far. For example, an object root gives an empty list.
        List<T> ts = new ArrayList<T>();
        try {
            Gson gson = new Gson();
            JsonArray array = new JsonParser().parse(jsonStr).getAsJsonArray();
            for (final JsonElement elem : array) {
                ts.add(gson.fromJson(elem, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ts;
    }

    public static String ObjToString(Object obj) {
        return getGson().toJson(obj);
    }
}
