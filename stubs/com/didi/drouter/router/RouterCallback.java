// Stand-in for DRouter's RouterCallback (com.didi.drouter): told when a route is missing or a started activity returns.
package com.didi.drouter.router;

import android.content.Intent;

public interface RouterCallback {

    default void onNotFound(String path) {
    }

    abstract class ActivityCallback implements RouterCallback {
        public abstract void onActivityResult(int resultCode, Intent data);
    }
}
