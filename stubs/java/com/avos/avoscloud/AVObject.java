// Stand-in for the old LeanCloud SDK: a stored object and its fields.
package com.avos.avoscloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class AVObject {
    private final String className;
    private final String objectId;
    private final JsonObject fields;

    public AVObject(String className, String objectId, JsonObject fields) {
        this.className = className;
        this.objectId = objectId;
        this.fields = fields;
    }

    public String getClassName() {
        return className;
    }

    public boolean getBoolean(String key) {
        JsonElement e = fields.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    public String getString(String key) {
        JsonElement e = fields.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    @Override
    public String toString() {
        return className + "/" + objectId + " " + fields;
    }
}
