/*
 * Keeps at most one Activity per class in an insertion-ordered map, so finishAll() finishes them
 * in the order they were first added and then empties the map.
 */
package com.elnorio.weishangqushuiyin;

import android.app.Activity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityStack {
    public static HashMap<Class<?>, Activity> activities = new LinkedHashMap<>();

    public static void removeActivity(Activity activity) {
        // If another instance of the same class is stored under that key, containsValue fails and
        // that entry stays.
        if (activities.containsValue(activity)) {
            activities.remove(activity.getClass());
        }
    }

    public static void finishAll() {
        if (activities != null && activities.size() > 0) {
            for (Map.Entry<Class<?>, Activity> entry : activities.entrySet()) {
                if (!entry.getValue().isFinishing()) {
                    entry.getValue().finish();
                }
            }
        }
        activities.clear();
    }
}
