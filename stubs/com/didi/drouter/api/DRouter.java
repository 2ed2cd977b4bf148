// Stand-in for DRouter (com.didi.drouter): routes paths to the manifest's activities that carry @Router(path).
package com.didi.drouter.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.Request;
import com.didi.drouter.router.RouterCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class DRouter {
    private static final String TAG = "DRouter";
    private static Application app;
    private static final Map<String, Class<?>> routes = new HashMap<>();
    private static final List<Activity> activities = new ArrayList<>();
    private static final AtomicInteger resultKeys = new AtomicInteger();

    public static void init(Application application) {
        app = application;
        routes.clear();
        activities.clear();
        try {
            PackageInfo info = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                // Routes here come only from scanning the manifest's activities at init. DRouter
                // builds its table at build time from @Router targets, and it can also route to
                // fragments, views and handlers.
                for (ActivityInfo ai : info.activities) {
                    try {
                        Class<?> cls = Class.forName(ai.name, false, application.getClassLoader());
                        Router router = cls.getAnnotation(Router.class);
                        if (router != null) {
                            routes.put(router.path(), cls);
                        }
                    } catch (ClassNotFoundException | LinkageError e) {
                        Log.w(TAG, "cannot load " + ai.name + ": " + e);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "no package info", e);
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { activities.remove(a); activities.add(a); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { activities.remove(a); activities.add(a); }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { activities.remove(a); }
        });
    }

    public static Request build(String path) {
        return new Request(path);
    }

    private static Activity topActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) return activities.get(i);
        }
        return null;
    }

    public static void start(Request request, Context context, RouterCallback callback) {
        Class<?> target = routes.get(request.getPath());
        if (target == null) {
            Log.e(TAG, "no route for " + request.getPath());
            if (callback != null) callback.onNotFound(request.getPath());
            return;
        }
        Context ctx = context != null ? context : topActivity();
        if (ctx == null) ctx = app;
        Intent intent = new Intent(ctx, target);
        Bundle extras = request.getExtras();
        intent.putExtras(extras);
        intent.addFlags(extras.getInt(Request.START_ACTIVITY_FLAGS, 0));
        Activity activity = findActivity(ctx);
        if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (callback instanceof RouterCallback.ActivityCallback && activity instanceof ComponentActivity) {
            RouterCallback.ActivityCallback cb = (RouterCallback.ActivityCallback) callback;
            ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<Intent> launcher = ((ComponentActivity) activity).getActivityResultRegistry().register(
                    "drouter_" + resultKeys.incrementAndGet(), new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        holder[0].unregister();
                        cb.onActivityResult(result.getResultCode(), result.getData());
                    });
            holder[0] = launcher;
            launcher.launch(intent);
        } else {
            ctx.startActivity(intent);
        }
    }

    private static Activity findActivity(Context ctx) {
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) return (Activity) ctx;
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return null;
    }
}
