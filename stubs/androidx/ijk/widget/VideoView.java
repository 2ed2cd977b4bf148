// Stand-in for the ijkplayer wrapper's VideoView (androidx.ijk): a player view that keeps its source, display mode
// and play state and the IJK options it started with; it decodes and shows nothing.
package androidx.ijk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.ijk.IJK;
import androidx.ijk.enums.Display;

import java.util.List;

public class VideoView extends FrameLayout {
    private String dataSource;
    private boolean liveSource;
    private Display display = Display.AUTO;
    private boolean playing;
    private boolean loading;
    private List<IJK.Option> options;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDisplay(Display display) {
        this.display = display;
        requestLayout();
    }

    public void setDataSource(String path) {
        this.dataSource = path;
    }

    public void setLiveSource(boolean live) {
        this.liveSource = live;
    }

    /**
     * In this stub, start with a source only sets the flags, so isPlaying is true at once. The
     * options are read from IJK.config() on the first start after a release or construction.
     */
    public void start() {
        if (dataSource == null) {
            Log.e("VideoView", "start without a data source");
            return;
        }
        if (options == null) options = IJK.config().options();
        playing = true;
        loading = true;
    }

    public void stop() {
        playing = false;
        loading = false;
    }

    public void restart() {
        stop();
        start();
    }

    public void release() {
        stop();
        options = null;
    }

    public void destroy() {
        release();
        dataSource = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void dismissLoading() {
        loading = false;
    }
}
