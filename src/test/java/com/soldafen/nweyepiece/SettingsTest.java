/*
 * Drives the eyepiece settings screen under Robolectric against an EyepieceServer from
 * EyepieceTestSupport. It checks that the format and factory-reset rows send their requests and
 * that the toolbar's right button drops the cached device and closes the screen. It also checks
 * that firmware fetched through the home view model is shown and then uploaded to the device. Each
 * test stores a one-entry DeviceTypeInfo list first, then opens the activity and waits for the
 * device info and the four rows before tapping anything.
 */
package com.soldafen.nweyepiece;

import static com.soldafen.nweyepiece.EyepieceTestSupport.tap;
import static com.soldafen.nwhome.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.entity.DeviceTypeInfo;
import com.soldafen.nwbase.entity.EyepieceDeviceInfo;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.FileOperations;
import com.soldafen.nweyepiece.control.DeviceFirmwareActivity;
import com.soldafen.nweyepiece.control.EyepieceSettingActivity;
import com.soldafen.nweyepiece.control.FirmwareUpdateActivity;
import com.soldafen.nwhome.home.viewmodel.HomeFragmentViewModel;
import com.soldafen.standin.eyepiece.EyepieceServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Set per test by EyepieceTestSupport.device(); the asserts read its card, its isp map, its
     * last requests and the firmware bytes it received.
     */
    private EyepieceServer device;

    /**
     * findViewHolderForAdapterPosition returns null for a position with no bound holder, so
     * without this layout pass the itemView dereference would throw.
     */
    private static View row(RecyclerView list, int position) {
        // lays out the whole window, so the list keeps its place below the toolbar
        View window = list.getRootView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Caches one DeviceTypeInfo under the list key the removal test later finds empty, and passes
     * the same entry as the deviceTypeMsg extra. It then blocks until an EyepieceDeviceInfo is
     * stored and the list holds exactly four items. Callers tap positions 1 to 3 on that basis.
     */
    private EyepieceSettingActivity open() {
        DeviceTypeInfo eyepiece = new DeviceTypeInfo(com.soldafen.nwhome.R.string.home_eyepiece, 1000, "NW-LST22", AppGlobalValues.getPWD());
        List<DeviceTypeInfo> devices = new ArrayList<>();
        devices.add(eyepiece);
        SharedPreferencesUtils.setDataList("缓存设备类型列表信息", devices);
        EyepieceSettingActivity s = Robolectric.buildActivity(EyepieceSettingActivity.class,
                new Intent().putExtra("deviceTypeMsg", eyepiece)).setup().get();
        waitFor("the device's answer", () -> SharedPreferencesUtils.getData("设备信息", EyepieceDeviceInfo.class) != null);
        waitFor("the rows", () -> ((RecyclerView) s.findViewById(R.id.setting_rcv)).getAdapter().getItemCount() == 4);
        return s;
    }

    /**
     * The confirm_tv_2 button belongs to the popup the row tap opens, so it is looked up through
     * the window's decor view rather than the content view.
     */
    private void confirmRow(EyepieceSettingActivity s, int position) {
        tap(row(s.findViewById(R.id.setting_rcv), position));
        tap(s.getWindow().getDecorView().findViewById(R.id.confirm_tv_2));
    }

    @Test
    public void formatResetAndRemoveTheDevice() {
        device = EyepieceTestSupport.device();
        // One jpg on the card and exposure at 80 give the format and reset something visible to
        // undo: an empty card, and exposure 50 after reset.
        device.addFile("jpg", 0);
        device.isp.put("get_exposure", new int[]{1, 80});
        EyepieceSettingActivity s = open();

        // Row 1 is format and row 2 is factory reset; each acts only after the confirm tap.
        confirmRow(s, 1);
        waitFor("the format", () -> device.lastRequest("format") != null);
        assertTrue(device.card.isEmpty());
        confirmRow(s, 2);
        waitFor("the reset", () -> device.lastRequest("factory_reset") != null);
        assertEquals(50, device.isp.get("get_exposure")[1]);

        // The right toolbar text removes the device: the activity finishes and the cached device
        // list is left empty.
        tap(s.findViewById(R.id.tool_bar_right_tv));
        assertTrue(s.isFinishing());
        assertTrue(SharedPreferencesUtils.getDataList("缓存设备类型列表信息", DeviceTypeInfo.class).isEmpty());
    }

    @Test
    public void firmwareFromTheCloudIsUploadedToTheDevice() throws Exception {
        device = EyepieceTestSupport.device();
        Application app = RuntimeEnvironment.getApplication();
        // as on the home screen: it fetches the newer firmware the cloud offers for the device
        HomeFragmentViewModel home = new HomeFragmentViewModel(app);
        // Subscribed before the EyepieceCMD calls so it sees their answers, and removed once the
        // bin file is on disk, before the settings screen opens.
        home.registerRxBus();
        // getDeviceMsg leads to a stored EyepieceDeviceInfo; the wait makes the firmware query run
        // only after the device's version is known.
        EyepieceCMD.getInstance(app).getDeviceMsg();
        waitFor("the device's version", () -> SharedPreferencesUtils.getData("设备信息", EyepieceDeviceInfo.class) != null);
        EyepieceCMD.getInstance(app).getServerFirmwareInfo("LS-T22");
        // The download is expected in a folder named for the version, 1.0.2, which the firmware
        // screen later shows as v1.0.2.
        File folder = new File(FileOperations.EYEPIECE_FIRMWARE, "1.0.2");
        waitFor("the firmware download", () -> FileOperations.getBinFiles(folder.getPath()) != null && !FileOperations.getBinFiles(folder.getPath()).isEmpty());
        home.removeRxBus();
        EyepieceSettingActivity s = open();
        // Row 3 starts DeviceFirmwareActivity; Robolectric only records the intent, so it is built
        // from that intent by hand.
        tap(row(s.findViewById(R.id.setting_rcv), 3));
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(DeviceFirmwareActivity.class.getName(), next.getComponent().getClassName());
        DeviceFirmwareActivity f = Robolectric.buildActivity(DeviceFirmwareActivity.class, next).setup().get();
        assertEquals("v1.0.2", ((TextView) f.findViewById(R.id.firmware_tv)).getText().toString());
        tap(f.findViewById(R.id.firmware_update));
        next = shadowOf(f).getNextStartedActivity();
        // The update activity is built the same way. A non-null device.firmware together with
        // progress text at 100% marks the upload done.
        FirmwareUpdateActivity u = Robolectric.buildActivity(FirmwareUpdateActivity.class, next).setup().get();
        TextView progress = u.findViewById(R.id.firmware_progress_tv);
        waitFor("the upload", () -> device.firmware != null && "100%".equals(progress.getText().toString()));
        // ISO-8859-1 maps each byte to one char, so the binary payload can be searched for its
        // text marker without decode errors.
        String sent = new String(device.firmware, StandardCharsets.ISO_8859_1);
        assertTrue(sent.contains("LS-T22 firmware 1.0.2"));
    }
}
