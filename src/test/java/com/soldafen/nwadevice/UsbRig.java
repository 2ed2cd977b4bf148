package com.soldafen.nwadevice;

import static com.soldafen.nwhome.HomeTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.os.Parcelable;

import androidx.test.core.app.ApplicationProvider;

import com.soldafen.hid.HIDCommManager;
import com.soldafen.nwbase.entity.DeviceIdInfo;
import com.soldafen.nwbase.global.AppGlobalValues;

import com.soldafen.standin.usb.UsbReceiver;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Plugs the stand-in receiver into Robolectric's USB manager (an HID interface with interrupt IN and OUT
 *  endpoints, as HIDCommService looks for) and unplugs it again. */
public final class UsbRig {
    private UsbRig() {
    }

    static UsbDevice usb;
    private static Application boundTo;

    /** Binds HIDCommManager to this test's HIDCommService (the manager is a singleton that outlives each test's app). */
    public static void reset() {
        Application app = ApplicationProvider.getApplicationContext();
        HIDCommManager.getInstance().release();
        HIDCommManager.getInstance().init(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // the service's first discovery
        boundTo = app;
    }

    /** Attaches the receiver with the user's permission granted (the system's permission broadcast). */
    public static UsbReceiver plug(UsbReceiver.Model model) {
        UsbReceiver receiver = new UsbReceiver(model);
        ShadowHidConnection.IN.clear();
        ShadowHidConnection.SENT.clear();
        ShadowHidConnection.device = receiver;
        usb = device("/dev/bus/usb/001/002", model, model.productName());
        if (boundTo != ApplicationProvider.getApplicationContext()) reset();
        shadowOf(manager()).addOrUpdateUsbDevice(usb, true);
        broadcast(new Intent("com.soldafen.hidmanager.USB_PERMISSION").putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        return receiver;
    }

    /** The receiver as Android lists it: an HID interface with interrupt IN and OUT endpoints, under a product name. */
    static UsbDevice device(String path, UsbReceiver.Model model, String productName) {
        UsbEndpoint in = new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_INT, 64, 1);
        UsbEndpoint out = new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_INT, 64, 1);
        UsbInterface hid = new UsbInterface(0, 0, "HID", UsbConstants.USB_CLASS_HID, 0, 0);
        hid.setEndpoints(new Parcelable[]{in, out});
        UsbConfiguration config = new UsbConfiguration(1, "HID", 0x80, 50);
        config.setInterfaces(new Parcelable[]{hid});
        return new UsbDevice.Builder(path, UsbReceiver.Model.USB_VENDOR_ID, model.usbProductId, 0, 0, 0,
                "Soldafen", productName, "1.0", new UsbConfiguration[]{config}, "SF0001",
                false, false, false, false, false).build(new IUsbSerialReader.Stub() {
            @Override
            public String getSerial(String packageName) {
                return "SF0001";
            }
        });
    }

    /** Opens a control screen the way the home screen does for a connected receiver. */
    public static <T extends Activity> T open(Class<T> screen, UsbReceiver receiver, String name, int typeCode) {
        return start(screen, receiver, name, typeCode).get();
    }

    /** As open, with the screen's controller, for a test that leaves the screen as another opens over it. */
    public static <T extends Activity> ActivityController<T> start(Class<T> screen, UsbReceiver receiver, String name, int typeCode) {
        UsbReceiver.Model m = receiver.model;
        DeviceIdInfo info = new DeviceIdInfo(m.rxVid, m.rxPid, m.txVid, m.txPid);
        info.setDeviceName(name);
        info.setDeviceTypeCode(typeCode);
        info.setDeviceConnectType(DeviceIdInfo.DeviceConnectType.USB);
        info.setConnected(true);
        AppGlobalValues.getInstance().setCurrentDeviceIdInfo(info);
        waitFor("the receiver to connect", () -> HIDCommManager.getInstance().isConnected());
        ActivityController<T> controller = Robolectric.buildActivity(screen, new Intent().putExtra("DEVICE_NAME", name)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The started activity with this class name among those started since the last call (null if none). */
    public static Intent started(String className) {
        Application app = ApplicationProvider.getApplicationContext();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && className.equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    /** Whether the device got a report with this command. */
    public static boolean sent(int command) {
        return ShadowHidConnection.SENT.contains(command);
    }

    /** Lets the screens' tap debounce (200 ms) pass. */
    public static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        try {
            Thread.sleep(250);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void unplug() {
        shadowOf(manager()).removeUsbDevice(usb);
        ShadowHidConnection.device = null;
        broadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED));
    }

    static void broadcast(Intent intent) {
        Context app = ApplicationProvider.getApplicationContext();
        app.sendBroadcast(intent.setPackage(app.getPackageName()).putExtra(UsbManager.EXTRA_DEVICE, usb));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static UsbManager manager() {
        return (UsbManager) ApplicationProvider.getApplicationContext().getSystemService(Context.USB_SERVICE);
    }
}
