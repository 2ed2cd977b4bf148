/*
 * Checks that the play screen's image controls send the right commands to an EyepieceServer and
 * display the device's values. Each step taps a row or option, then uses sent to wait for the
 * matching request type and inspect its JSON fields. shown re-lays out the list and reads a row's
 * value text. All steps run in order on one activity, so the final isp_reset wait sees the
 * settings changed before it.
 */
package com.soldafen.nweyepiece;

import static com.soldafen.nweyepiece.EyepieceTestSupport.tap;
import static com.soldafen.nwhome.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.utils.CameraParameterInfoUtil;
import com.soldafen.nweyepiece.control.EyepiecePlayActivity;
import com.soldafen.nweyepiece.control.view.PureVerticalSeekBar;
import com.soldafen.nweyepiece.control.view.VerticalImageViewGroup;
import com.soldafen.standin.eyepiece.EyepieceServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageSettingsTest {
    private EyepieceServer device;
    private EyepiecePlayActivity a;

    /**
     * Waits until the device has logged a request of this type, then returns the latest one, so a
     * repeated request yields the newest fields.
     */
    private JsonObject sent(String type) {
        waitFor(type, () -> device.lastRequest(type) != null);
        return device.lastRequest(type);
    }

    /**
     * Robolectric runs no layout pass on its own; measuring and laying out at a fixed 1080x4000
     * creates the view holders, so the lookup for a position inside that height does not return
     * null.
     */
    private View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String shown(int position) {
        return ((TextView) row(a.findViewById(R.id.recyclerview), position).findViewById(R.id.item_config_value)).getText().toString();
    }

    @Test
    public void settingsReachTheDeviceAndTheScreenShowsItsValues() {
        device = EyepieceTestSupport.device();
        // The device will answer get_exposure with these two numbers. The second one is the value
        // the screen shows, which the wait below and the later assert rely on.
        device.isp.put("get_exposure", new int[]{1, 30});
        // the home card reads the device's image values before it opens the live view
        EyepieceCMD.getInstance(RuntimeEnvironment.getApplication()).get_exposure();
        waitFor("the device's values", () -> CameraParameterInfoUtil.getInstance().getCacheCameraParameterInfo().getExposure() == 30);
        a = Robolectric.buildActivity(EyepiecePlayActivity.class).setup().get();
        assertEquals("30", shown(0));

        tap(row(a.findViewById(R.id.recyclerview), 0).findViewById(R.id.item_config_li));
        PureVerticalSeekBar bar = a.getWindow().getDecorView().findViewById(R.id.pop_vertical_seekbar);
        // Gives the bar a 60x300 size so the touch at (30, 150) lands at its centre; a single
        // ACTION_DOWN is enough to send set_exposure.
        bar.layout(0, 0, 60, 300);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 30, 150, 0));
        JsonObject exposure = sent("set_exposure");
        assertEquals(1, exposure.get("type").getAsInt());
        assertEquals(String.valueOf(device.isp.get("get_exposure")[1]), shown(0));

        tap(row(a.findViewById(R.id.recyclerview), 2).findViewById(R.id.item_config_li));
        VerticalImageViewGroup zoom = a.getWindow().getDecorView().findViewById(R.id.verticalImageViewGroup);
        tap(zoom.getChildAt(1));
        assertEquals(3, sent("scale").get("pad").getAsInt());

        tap(a.findViewById(R.id.play_setting));
        RecyclerView options = a.getWindow().getDecorView().findViewById(R.id.cs_popup_rcv);
        // Each switch is marked pressed before its click, as a real touch would leave it.
        tap(pressed(row(options, 0).findViewById(R.id.cs_switch_0)));
        assertEquals(2, sent("overturn").get("type").getAsInt());
        tap(pressed(row(options, 2).findViewById(R.id.cs_switch_0)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.cameragridview).getVisibility());
        tap(row(options, 3).findViewById(R.id.rb_2k));
        assertEquals(0, sent("set_resolution").get("type").getAsInt());
        tap(row(options, 4).findViewById(R.id.cs_tv_3));
        sent("isp_reset");
        waitFor("the values after the reset", () -> "50".equals(shown(0)));
    }

    private static View pressed(View v) {
        v.setPressed(true);
        return v;
    }
}
