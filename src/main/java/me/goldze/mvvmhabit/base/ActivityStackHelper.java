/*
 * Keeps one lazily created, shared list of activities. Callers push an activity to track it and
 * pop it to stop tracking. getActivityStack returns the backing list itself, so changes made
 * through it change the helper's record.
 */
package me.goldze.mvvmhabit.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * activity 栈 帮助类
 * 用来记录 管理 Activity
 */
public class ActivityStackHelper {
    private List<Activity> activityStack = new ArrayList<>();

    private static ActivityStackHelper instance = null;

    private ActivityStackHelper() {

    }

    public static ActivityStackHelper getInstance() {
        if (instance == null) {
            instance = new ActivityStackHelper();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void popActivity(Activity activity) {
        // Removes the first matching entry; an activity that was never pushed leaves the list
        // unchanged.
        activityStack.remove(activity);
    }

    public List<Activity> getActivityStack() {
        return activityStack;
    }
}
