// Stand-in for DRouter's Request (com.didi.drouter): a route path with its extras, started as an activity.
package com.didi.drouter.router;

import android.os.Bundle;

import com.didi.drouter.api.DRouter;

import java.io.Serializable;

public class Request {
    /** Extra whose int value is added to the started intent's flags. */
    public static final String START_ACTIVITY_FLAGS = "router_start_activity_flags";

    private final String path;
    private final Bundle extras = new Bundle();

    public Request(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Request putExtra(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Request putExtra(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Request putExtra(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Request putExtra(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public void start() {
        DRouter.start(this, null, null);
    }

    public void start(android.content.Context context) {
        DRouter.start(this, context, null);
    }

    public void start(android.content.Context context, RouterCallback callback) {
        DRouter.start(this, context, callback);
    }
}
