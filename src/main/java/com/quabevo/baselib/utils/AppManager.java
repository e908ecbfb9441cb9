/*
 * Process-wide list of live Activities kept in registration order. It can finish all of them, or
 * all but the newest.
 */
package com.quabevo.baselib.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开中的 Activity（按打开顺序，最后一个在最上面）
 */
public class AppManager {
    private static AppManager instance;
    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    /**
     * Lazily creates the single instance. It is synchronized so that concurrent first calls cannot
     * create two.
     */
    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有 Activity
     */
    public void clear() {
        // Iterates a copy, so the loop is unaffected if removeActivity changes the list meanwhile.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * 关闭除最上面（当前）一个以外的所有 Activity
     */
    public void clearTop() {
        // With three entries, i runs 0 and 1. An empty or one-entry list finishes nothing.
        for (int i = 0; i < activities.size() - 1; i++) {
            activities.get(i).finish();
        }
    }
}
