// Stand-in for NexToast (io.github.gardelix.nextoast): a styled toast; here a plain android.widget.Toast.
package io.github.gardelix.nextoast;

import android.content.Context;
import android.widget.Toast;

public class NexToast {
    private final Toast toast;

    private NexToast(Toast toast) {
        this.toast = toast;
    }

    public static NexToast makeText(Context context, CharSequence text, int duration) {
        return new NexToast(Toast.makeText(context, text, duration));
    }

    public void show() {
        toast.show();
    }

    public void cancel() {
        toast.cancel();
    }
}
