package com.soldafen.nwadevice;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.soldafen.hid.HIDCommManager;
import com.soldafen.nwhome.home.MainActivity;
import com.soldafen.standin.cloud.FirmwareEndpoints;
import com.soldafen.standin.usb.OtaTarget;
import com.soldafen.standin.usb.UsbReceiver;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Firmware-update wiring for the tests: carries out the stand-in receiver's restarts (it leaves USB and comes
 *  back, as its upgrade device while in its bootloader) and writes .nwfw packages where the app keeps them. */
final class OtaRig {
    private OtaRig() {
    }

    private static Context app;

    /** Plugs a new receiver into the HID service the app bound at start (one service, as in the app). */
    static UsbReceiver plug(UsbReceiver.Model model) {
        if (app != null && app != ApplicationProvider.getApplicationContext()) UsbRig.reset(); // the manager still holds an earlier test's service
        app = ApplicationProvider.getApplicationContext();
        UsbReceiver rx = new UsbReceiver(model);
        ShadowHidConnection.IN.clear();
        ShadowHidConnection.SENT.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        attach(rx);
        return rx;
    }

    /** Attaches the receiver under the product name of its mode (application or bootloader). */
    static void attach(UsbReceiver rx) {
        ShadowHidConnection.device = rx;
        String name = rx.ota.boot ? OtaTarget.upgradeName(rx.model) : rx.model.productName();
        UsbRig.usb = UsbRig.device("/dev/bus/usb/001/003", rx.model, name);
        shadowOf(UsbRig.manager()).addOrUpdateUsbDevice(UsbRig.usb, true);
        UsbRig.broadcast(new Intent("com.soldafen.hidmanager.USB_PERMISSION").putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
    }

    /** Runs the main looper (and the receiver's restarts) until the condition holds and no restart is pending, for up to
     *  40 s: the receiver restarts on its own time, not when the test next waits. */
    static void waitFor(String what, UsbReceiver rx, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 40_000;
        while ((rx.ota.replugs.get() > 0 || !condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            if (rx.ota.replugs.get() > 0) {
                rx.ota.replugs.decrementAndGet();
                pause(500); // the last ack reaches the app before the device leaves
                UsbRig.unplug();
                ShadowHidConnection.IN.clear(); // what the app did not read leaves with the device
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                attach(rx);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pause(20);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Opens home as the user does: the app's bind at start (again, if an earlier test's service is held) and home's
     *  own bind both come before the first connection. */
    static ActivityController<MainActivity> home() {
        if (app != null && app != ApplicationProvider.getApplicationContext()) {
            HIDCommManager.getInstance().release();
            HIDCommManager.getInstance().init(ApplicationProvider.getApplicationContext());
        }
        app = ApplicationProvider.getApplicationContext();
        Utils.init((Application) app);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Writes the cloud's package for vid/pid into the app's microphone firmware folder; returns its path. */
    static String nwfw(String model, int vid, int pid) {
        return nwfw(model, vid, pid, 20);
    }

    /** The same with an image of this many lines (about 25 bytes each) after its first. */
    static String nwfw(String model, int vid, int pid, int lines) {
        Context app = ApplicationProvider.getApplicationContext();
        File f = new File(app.getFilesDir(), "microphoneFirmware/" + FirmwareEndpoints.MIC_VERSION + "/" + model + ".nwfw");
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(FirmwareEndpoints.nwfw(vid, pid, model, FirmwareEndpoints.MIC_VERSION, lines).getBytes(StandardCharsets.ISO_8859_1));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return f.getPath();
    }
}
