/*
 * Drives EyepiecePlayActivity against an emulated eyepiece server that records every JSON request
 * it receives. mode() opens the mode menu and picks a mode, shutter() taps the capture button, and
 * waitRequest() waits until a request type has reached a count and then returns the latest one.
 * The first test works through photo, video start and stop, and time-lapse, and ends by checking
 * that a card with little free space gets no photo request. The second test feeds the device's
 * recording answers in straight through the event bus, with no server involved.
 */
package com.soldafen.nweyepiece;

import static com.soldafen.nweyepiece.EyepieceTestSupport.tap;
import static com.soldafen.nwhome.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lxj.xpopup.core.BasePopupView;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nweyepiece.control.EyepiecePlayActivity;
import com.soldafen.standin.eyepiece.EyepieceServer;

import java.time.Duration;

import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaptureTest {
    private EyepiecePlayActivity a;
    /**
     * Both fields are set at the start of each test, before the helpers below use them.
     */
    private EyepieceServer device;

    private void mode(int id) {
        tap(a.findViewById(R.id.camera_model));
        tap(a.findViewById(id));
    }

    private void shutter() {
        tap(a.findViewById(R.id.video_play_img));
    }

    private JsonObject waitRequest(String type, int count) {
        // Counts earlier requests of the same type too, so count 2 waits for the second request;
        // the returned object is the last one of that type.
        waitFor(type, () -> device.requestTypes().stream().filter(type::equals).count() >= count);
        return device.lastRequest(type);
    }

    @Test
    public void photoVideoAndTimeLapseReachTheDeviceUnlessTheCardIsFull() {
        device = EyepieceTestSupport.device();
        a = Robolectric.buildActivity(EyepiecePlayActivity.class).setup().get();
        // This starts the polling that sends get_device_info, and the card's free space comes from
        // its answer.
        EyepieceCMD.getInstance(a).cycleGetMsg();
        waitRequest("get_device_info", 1);
        waitFor("the card space", () -> !((TextView) a.findViewById(R.id.memory_size)).getText().toString().isEmpty());

        shutter();
        waitRequest("take_photo", 1);
        assertEquals(1, device.card.size());

        EyepieceTestSupport.sleep(3100); // the shutter ignores a tap within 3 s of the last one
        mode(R.id.camera_photograph_1);
        shutter();
        // The start request carries status 1 and the stop request carries status 0.
        assertEquals(1, waitRequest("video_record", 1).get("status").getAsInt());
        View timer = a.findViewById(R.id.show_video_time);
        waitFor("the timer", () -> timer.getVisibility() == View.VISIBLE);
        EyepieceTestSupport.sleep(3100);
        shutter();
        assertEquals(0, waitRequest("video_record", 2).get("status").getAsInt());
        waitFor("the timer to stop", () -> timer.getVisibility() != View.VISIBLE);

        mode(R.id.camera_time_lapse);
        // Choosing a fixed number of shots opens a settings popup, which is closed with its
        // defaults: frame_rate 24, delay 1 and number "10", sent as a string.
        tap(a.findViewById(R.id.singleselect)); // a fixed number of shots instead of unlimited
        BasePopupView settings = topPopup();
        settings.dismiss();
        shutter();
        JsonObject lapse = waitRequest("time_lapse", 1);
        assertEquals(24, lapse.get("frame_rate").getAsInt());
        assertEquals(1, lapse.get("delay").getAsInt());
        assertEquals("10", lapse.get("number").getAsString());
        EyepieceTestSupport.sleep(3100);
        shutter();
        waitRequest("time_lapse", 2);
        // The stopping time_lapse request carries no frame_rate field.
        assertNull(device.lastRequest("time_lapse").get("frame_rate"));

        // Leaves 400 free, which the screen shows as "0.4G".
        device.tfUsed = device.tfTotal - 400;
        TextView space = a.findViewById(R.id.memory_size);
        waitFor("the nearly full card", () -> space.getText().toString().equals("0.4G"));
        // Only requests sent after this index are checked, so the earlier take_photo does not
        // count.
        int before = device.requests.size();
        mode(R.id.camera_photograph);
        shutter();
        // The sleep and the idle give a photo request time to be sent, so its absence is
        // meaningful.
        EyepieceTestSupport.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(device.requestTypes().subList(before, device.requests.size()).contains("take_photo"));
    }

    @Test
    public void aRecordingThatStopsWithinASecondShowsNoCounter() {
        device = EyepieceTestSupport.device();
        a = Robolectric.buildActivity(EyepiecePlayActivity.class).setup().get();
        // the device's answers to a start and, at once, a stop of the recording
        EventBusUtil.sendStickyEvent(new EyepieceEvent<>(6004, 1));
        EventBusUtil.sendStickyEvent(new EyepieceEvent<>(6004, 0));
        // Three seconds of main-looper time pass, and the counter must not have shown during them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotEquals(View.VISIBLE, a.findViewById(R.id.show_video_time).getVisibility());
    }

    private BasePopupView topPopup() {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        // Popups are added to the decor view last, so the search runs from the last child
        // backwards and fails the test if none is found.
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof BasePopupView) return (BasePopupView) decor.getChildAt(i);
        }
        throw new AssertionError("no popup shown");
    }
}
