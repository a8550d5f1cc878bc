// Stand-in for the old LeanCloud SDK: finds an object in the JSON file named by the system property
// xiang.leancloud ({"<class>": {"<objectId>": {field: value}}}); the callback hears on the main thread.
package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class AVQuery<T extends AVObject> {
    private final String className;

    public AVQuery(String className) {
        this.className = className;
    }

    @SuppressWarnings("unchecked")
    public void getInBackground(String objectId, GetCallback<T> callback) {
        // Reads the file on the calling thread, unlike the SDK, which fetches in the background;
        // only the callback is posted to the main thread.
        T found = null;
        AVException error = null;
        String path = System.getProperty("xiang.leancloud");
        try {
            if (path != null) {
                try (Reader r = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
                    JsonElement all = new JsonParser().parse(r);
                    JsonObject byId = all.isJsonObject() && all.getAsJsonObject().get(className) instanceof JsonObject
                            ? all.getAsJsonObject().getAsJsonObject(className) : null;
                    if (byId != null && byId.get(objectId) instanceof JsonObject) {
                        found = (T) new AVObject(className, objectId, byId.getAsJsonObject(objectId));
                    }
                }
            }
            if (found == null) error = new AVException(AVException.OBJECT_NOT_FOUND, "Object is not found.");
        } catch (Exception e) {
            error = new AVException(AVException.OBJECT_NOT_FOUND, String.valueOf(e));
        }
        final T object = found;
        final AVException e = error;
        new Handler(Looper.getMainLooper()).post(() -> callback.done(object, e));
    }
}
