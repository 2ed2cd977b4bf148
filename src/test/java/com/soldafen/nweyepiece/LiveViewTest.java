/*
 * Covers the live view's status bar and the scan receiver that lists nearby eyepieces. The first
 * test opens EyepiecePlayActivity, starts the command channel's poll and wires
 * EyepieceSystemReceiver to scan broadcasts. It then changes the device's battery and card figures
 * and waits for the icons and text to follow. The second test calls the receiver directly with
 * shadow scan results and reads the list it posts as a sticky EventBus event, which listed
 * unpacks.
 */
package com.soldafen.nweyepiece;

import static com.soldafen.nweyepiece.EyepieceTestSupport.picture;
import static com.soldafen.nwhome.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.ijk.widget.VideoView;

import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.entity.EyepieceWifiInfo;
import com.soldafen.nweyepiece.control.EyepiecePlayActivity;
import com.soldafen.nwhome.utils.EyepieceSystemReceiver;
import com.soldafen.standin.eyepiece.EyepieceServer;

import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveViewTest {

    @Test
    public void streamStartsAndStatusFollowsTheDevice() {
        EyepieceServer device = EyepieceTestSupport.device();
        device.batteryLevel = 2;
        EyepiecePlayActivity a = Robolectric.buildActivity(EyepiecePlayActivity.class).setup().get();
        // the home card starts the device poll before it opens this screen
        EyepieceCMD.getInstance(a).cycleGetMsg();
        WifiManager wifi = (WifiManager) a.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Registered so that the scan broadcast sent later reaches the receiver, which leads to
        // the signal icon update waited for below.
        a.registerReceiver(new EyepieceSystemReceiver(wifi), new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION), Context.RECEIVER_EXPORTED);

        VideoView video = a.findViewById(R.id.video_view);
        ImageView battery = a.findViewById(R.id.battery_state);
        TextView card = a.findViewById(R.id.memory_size);
        waitFor("the stream", video::isPlaying);
        waitFor("the battery level", () -> battery.getDrawable() != null && picture(battery) == R.mipmap.icon_battery_50);
        assertEquals("29.3G", card.getText().toString());

        device.batteryLevel = 4;
        device.tfUsed = 10000;
        waitFor("the next poll", () -> picture(battery) == R.mipmap.icon_battery);
        assertEquals("19.5G", card.getText().toString());
        assertTrue(device.requestTypes().stream().filter("get_device_info"::equals).count() >= 2);

        a.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        ImageView signal = a.findViewById(R.id.wifi_state);
        // calculateSignalLevel splits the RSSI range into three buckets, 0 to 2, so the result
        // indexes icons directly and picks the icon expected for a -55 dBm reading.
        int level = WifiManager.calculateSignalLevel(-55, 3);
        int[] icons = {R.mipmap.icon_wifi_third_gear_1, R.mipmap.icon_wifi_third_gear_2, R.mipmap.icon_wifi_third_gear};
        waitFor("the signal", () -> signal.getDrawable() != null && picture(signal) == icons[level]);
    }

    /**
     * Every access point reports -55 dBm, so only the SSID and BSSID tell them apart.
     */
    private static ScanResult ap(String ssid, String bssid) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.BSSID = bssid;
        r.level = -55;
        return r;
    }

    /** The SSIDs of the latest list the receiver sent (event 5001). */
    private static List<String> listed() {
        // Sticky events stay readable after they are posted. device() cleared them at the start,
        // so this is what the receiver posted in this test, and the code check fails the test if
        // the last event is of another kind.
        EyepieceEvent<?> last = EventBus.getDefault().getStickyEvent(EyepieceEvent.class);
        assertEquals(5001, last.getCode());
        List<String> names = new ArrayList<>();
        for (Object o : (List<?>) last.getData()) {
            names.add(((EyepieceWifiInfo) o).getSSID());
        }
        return names;
    }

    @Test
    public void anEyepieceThatLeavesTheScanLeavesTheListWhenAnotherHasTwoAccessPoints() {
        EyepieceTestSupport.device();
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        EyepieceSystemReceiver receiver = new EyepieceSystemReceiver(wifi);
        Intent scanned = new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        String other = "NW-LST22-5G02";

        // Two of these access points share the device's SSID. The list holds one entry per SSID,
        // here in the order the SSIDs first appear.
        shadowOf(wifi).setScanResults(Arrays.asList(ap(EyepieceServer.SSID, "02:00:00:00:22:01"), ap(other, "02:00:00:00:22:02"), ap(EyepieceServer.SSID, "02:00:00:00:22:03")));
        receiver.onReceive(app, scanned);
        receiver.onReceive(app, scanned); // the first scan also reports the signal, the list comes after
        assertEquals(Arrays.asList(EyepieceServer.SSID, other), listed());

        // the other eyepiece is switched off; this one still answers on both its access points
        shadowOf(wifi).setScanResults(Arrays.asList(ap(EyepieceServer.SSID, "02:00:00:00:22:01"), ap(EyepieceServer.SSID, "02:00:00:00:22:03")));
        receiver.onReceive(app, scanned);
        receiver.onReceive(app, scanned);
        // The switched-off eyepiece drops out, while the remaining one still counts only once
        // despite its two access points.
        assertEquals(Collections.singletonList(EyepieceServer.SSID), listed());
    }
}
