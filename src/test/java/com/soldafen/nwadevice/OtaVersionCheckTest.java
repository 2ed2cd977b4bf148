package com.soldafen.nwadevice;

import static com.soldafen.nwhome.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.soldafen.nwadevice.activity.MicControllerActivity;
import com.soldafen.nwadevice.activity.MicDeviceAboutActivity;
import com.soldafen.nwadevice.activity.MicVM15Activity;
import com.soldafen.nwadevice.entity.MicDeviceInfo;
import com.soldafen.nwbase.entity.FirmwareResultData;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.FileOperations;
import com.soldafen.nwfw.NwFwFile;
import com.soldafen.nwhome.HomeTestSupport;
import com.soldafen.standin.cloud.CloudServer;
import com.soldafen.standin.cloud.FirmwareEndpoints;
import com.soldafen.standin.usb.UsbReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

/** The microphone firmware check against the cloud, as the About screen runs it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHidConnection.class)
public class OtaVersionCheckTest {

    /** Opens the KM18 screen for the first time (nothing stored; the units report versions 1.1.2-1.1.4). */
    private static void openKm18() {
        // Name "KM18" and type code 1001 are the pair home uses for this model (UsbHomeTest pairs
        // them the same way). Waiting for the gain label shows the screen has had answers from the
        // receiver before any test waits on the cloud.
        UsbReceiver rx = UsbRig.plug(UsbReceiver.Model.KM18);
        MicControllerActivity screen = UsbRig.open(MicControllerActivity.class, rx, "KM18", 1001);
        waitFor("the reported gain", () -> "3".contentEquals(((TextView) screen.findViewById(R.id.tv_gain_tx1)).getText()));
    }

    /**
     * The cloud's newest-firmware record that the app caches per unit name, such as "KM18-RX".
     */
    private static FirmwareResultData cached(String model) {
        return SharedPreferencesUtils.getData("新版本麦克风固件缓存信息_" + model, FirmwareResultData.class);
    }

    @Test
    public void newerFirmwareIsCachedShownAndDownloaded() {
        CloudServer.start();
        File rxFile = new File(FileOperations.MICROPHONE_FIRMWARE + "/1.2.0/KM18-RX-V1.2.0.nwfw");
        // Emptied before the screen opens, so a package found afterwards can only come from this
        // test's download.
        HomeTestSupport.emptyAppFolders();
        openKm18();
        waitFor("the RX package", () -> rxFile.getPath().equals(SharedPreferencesUtils.getString("RX的固件地址KM18-RX", ""))); // kept once downloaded whole
        // The cloud offers 1.2.0, newer than the 1.1.2 the RX reports, which is why an update mark
        // is expected below.
        assertEquals("1.2.0", cached("KM18-RX").getVersionCode());
        // Parsing the file checks its contents, not just its name.
        assertEquals(24, NwFwFile.getInstance().getNwFwFileInfo(rxFile.getPath()).getPid()); // a package for the KM18 RX
        // Built only once the package and cache exist; the mark may still show later, hence the
        // wait.
        MicDeviceAboutActivity about = Robolectric.buildActivity(MicDeviceAboutActivity.class).setup().get();
        waitFor("the RX update mark", () -> about.findViewById(R.id.iv_update_rx).getVisibility() == View.VISIBLE);
        // The version shown is the one the RX reports, not the cloud's.
        assertEquals("1.1.2", ((TextView) about.findViewById(R.id.tv_version_rx)).getText().toString());
    }

    /** A single-unit screen (VM15: one version, checked under the bare model name) on its first visit. */
    @Test
    public void singleUnitNewerFirmwareIsShown() {
        CloudServer.start();
        // A single-unit package is named after the bare model, with no -RX or -TX part.
        File file = new File(FileOperations.MICROPHONE_FIRMWARE + "/1.2.0/VM15-V1.2.0.nwfw");
        HomeTestSupport.emptyAppFolders();
        UsbRig.open(MicVM15Activity.class, UsbRig.plug(UsbReceiver.Model.VM15), "VM15", 1011);
        // Here the file's existence is the sign that the check and download finished.
        waitFor("the package", file::isFile);
        MicDeviceAboutActivity about = Robolectric.buildActivity(MicDeviceAboutActivity.class).setup().get();
        // The single unit's mark appears in the TX1 slot.
        waitFor("the TX1 update mark", () -> about.findViewById(R.id.iv_update_tx1).getVisibility() == View.VISIBLE);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void sameFirmwareIsNoUpdate() {
        CloudServer server = CloudServer.start();
        // The test edits the server's live package table, so the endpoint answers with these
        // entries; the finally block puts the originals back whatever the outcome.
        Map<String, String[]> packages = (Map<String, String[]>) server.state.get(FirmwareEndpoints.PACKAGES);
        String[] rxPackage = packages.get("KM18-RX"), txPackage = packages.get("KM18-TX");
        // Only the first two fields change; the third is kept from the original entry.
        packages.put("KM18-RX", new String[]{"1.1.0", "", rxPackage[2]});
        packages.put("KM18-TX", new String[]{"1.1.0", "", txPackage[2]});
        try {
            openKm18();
            // Both the RX and TX1 latest versions must read 1.1.0, so both cloud answers are
            // stored before About opens.
            waitFor("both checks", () -> {
                MicDeviceInfo info = SharedPreferencesUtils.getData("麦克风设备信息_KM18", MicDeviceInfo.class);
                return "1.1.0".equals(info.getRxDeviceDetails().getLatestVersionCode()) && "1.1.0".equals(info.getTx1DeviceDetails().getLatestVersionCode());
            });
            MicDeviceAboutActivity about = Robolectric.buildActivity(MicDeviceAboutActivity.class).setup().get();
            // Lets the screens' 200 ms tap debounce pass so the click is not dropped.
            UsbRig.pause();
            about.findViewById(R.id.firmware_update).performClick();
            // The cloud's 1.1.0 is not newer than what the units report, so the button only shows
            // the up-to-date toast.
            assertEquals(about.getString(R.string.generic_up_to_date), ShadowToast.getTextOfLatestToast());
            assertTrue(about.findViewById(R.id.iv_update_rx).getVisibility() != View.VISIBLE);
        } finally {
            packages.put("KM18-RX", rxPackage);
            packages.put("KM18-TX", txPackage);
        }
    }
}
