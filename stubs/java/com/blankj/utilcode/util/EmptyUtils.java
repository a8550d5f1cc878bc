// Stand-in for blankj utilcode EmptyUtils (old API): null, "", and empty arrays, collections and maps are empty.
package com.blankj.utilcode.util;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class EmptyUtils {

    private EmptyUtils() {
    }

    public static boolean isEmpty(Object obj) {
        if (obj == null) return true;
        // Only a String counts as text here: an empty Editable is not empty.
        if (obj instanceof String) return ((String) obj).length() == 0;
        if (obj.getClass().isArray()) return Array.getLength(obj) == 0;
        if (obj instanceof Collection) return ((Collection) obj).isEmpty();
        if (obj instanceof Map) return ((Map) obj).isEmpty();
        if (obj instanceof SparseArray) return ((SparseArray) obj).size() == 0;
        if (obj instanceof SparseBooleanArray) return ((SparseBooleanArray) obj).size() == 0;
        if (obj instanceof SparseIntArray) return ((SparseIntArray) obj).size() == 0;
        if (obj instanceof SparseLongArray) return ((SparseLongArray) obj).size() == 0;
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
