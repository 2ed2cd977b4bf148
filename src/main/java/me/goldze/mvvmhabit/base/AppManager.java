/*
 * Uses one static stack for the whole process, and a single eagerly built instance behind a
 * private constructor, so every caller sees the same list.
 */
package me.goldze.mvvmhabit.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * activity堆栈式管理，BaseActivity 创建时入栈、销毁时出栈
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first matching entry; an activity that was never added is ignored.
        activityStack.remove(activity);
    }

    /**
     * 当前Activity（栈顶），栈空时为 null
     */
    public Activity currentActivity() {
        // The last element is the most recently added activity still on the stack.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 退出应用：结束所有 Activity
     */
    public void AppExit() {
        // Loops over a copy, so removals made while activities finish cannot change the list being
        // walked. Any entries left are cleared afterwards.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
