package com.soldafen.nweyepiece;

import static com.soldafen.nweyepiece.EyepieceTestSupport.picture;
import static com.soldafen.nwhome.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.ijk.widget.VideoView;

import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nweyepiece.control.EyepiecePlayActivity;
import com.soldafen.nwhome.utils.EyepieceSystemReceiver;
import com.soldafen.standin.eyepiece.EyepieceServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        int level = WifiManager.calculateSignalLevel(-55, 3);
        int[] icons = {R.mipmap.icon_wifi_third_gear_1, R.mipmap.icon_wifi_third_gear_2, R.mipmap.icon_wifi_third_gear};
        waitFor("the signal", () -> signal.getDrawable() != null && picture(signal) == icons[level]);
    }
}
