package com.soldafen.nwble;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.soldafen.jxcontrol.SingleControl;
import com.soldafen.nwbase.entity.DeviceTypeInfo;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwhome.HomeTestSupport;
import com.soldafen.nwhome.home.MainActivity;
import com.soldafen.nwhome.home.adapter.CardPagerAdapter;
import com.soldafen.nwhome.home.fragment.CardDeviceFragment;
import com.soldafen.nwhome.home.viewmodel.CardDeviceViewModel;
import com.soldafen.nwhome.home.viewmodel.DeviceTypeViewModel;

import com.soldafen.standin.ble.BleMic;
import com.soldafen.standin.cloud.AudioEndpoints;

import me.goldze.mvvmhabit.base.BaseFragment;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Puts stand-in microphones on the air through Robolectric's Bluetooth shadows: their advertisement for the LE
 *  scanner, their GATT server for each connectGatt, and their classic peer, which bonds and connects when the app
 *  pairs it (the system's bond broadcasts) and goes when it is unpaired. Tests use @Config(shadows = {BleRig.Peer.class,
 *  BleRig.Adapter.class, ShadowLocalService.class}). */
public final class BleRig {
    private BleRig() {
    }

    static final Map<String, BleMic> PEERS = new HashMap<>();
    static final Set<BluetoothDevice> BONDED = new HashSet<>();

    /** Bluetooth and location on, the app's Bluetooth, location and microphone permissions granted. */
    public static void phone() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO);
        shadowOf(adapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        PEERS.clear();
        BONDED.clear();
        forgetLastTest();
    }

    /** The Bluetooth singletons outlive each test's app: drop the links, scan and listeners the last test left. */
    private static void forgetLastTest() {
        SoldaFenBle ble = SoldaFenBle.getInstance();
        set(ble, SoldaFenBle.class, "connectBleDevice", null);
        set(ble, SoldaFenBle.class, "isTestDataSent", false);
        set(ble, SoldaFenBle.class, "isWriting", false);
        ((List<?>) field(ble, SoldaFenBle.class, "callBacks")).clear();
        ble.clearWriteQueue();
        ((Map<?, ?>) field(BleMultiManager.getInstance(), BleMultiManager.class, "connectedDevices")).clear();
        set(BleMultiManager.getInstance(), BleMultiManager.class, "isScanning", false);
        set(null, SharedP.class, "instance", null); // holds the last app's preferences (the saved address)
        SingleControl.getInstance().setRequest(false);
        SingleControl.getInstance().clearMessageQueue();
    }

    private static void set(Object o, Class<?> declaring, String name, Object value) {
        try {
            java.lang.reflect.Field f = declaring.getDeclaredField(name);
            f.setAccessible(true);
            f.set(o, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A microphone in range: scans find it, connectGatt reaches its GATT server. */
    public static BleMic advertise(String bleName, String address, String edrAddress, int vid, int pid) {
        BleMic mic = new BleMic(bleName, address, edrAddress, vid, pid);
        BluetoothDevice device = adapter().getRemoteDevice(address);
        shadowOf(device).setName(bleName);
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt g = shadowOf(gatt);
            g.addDiscoverableService(mic.service);
            g.allowCharacteristicNotification(mic.notify);
            g.setGattCallback(mic.attach(g.getGattCallback()));
            g.notifyConnection(address);
        });
        shadowOf(adapter().getBluetoothLeScanner()).addScanResult(new ScanResult(device,
                ScanRecord.parseFromBytes(mic.advertisement()), -50, SystemClock.elapsedRealtimeNanos()));
        PEERS.put(edrAddress, mic);
        return mic;
    }

    /** The microphone goes out of range: its open GATT links drop. */
    public static void goAway(BleMic mic) {
        for (BluetoothGatt gatt : shadowOf(adapter().getRemoteDevice(mic.address)).getBluetoothGatts()) {
            if (shadowOf(gatt).isConnected()) shadowOf(gatt).notifyDisconnection(mic.address);
        }
    }

    /** The cloud serves this microphone's device config (schedule byte 2 = its UI style), as the home screen syncs them. */
    public static void cloudConfig(String name, int vid, int pid, int schedule) {
        JsonObject config = new JsonObject();
        config.addProperty("deviceName", name);
        config.addProperty("vid", vid);
        config.addProperty("pid", pid);
        config.addProperty("schedule", schedule);
        AudioEndpoints.deviceConfigs.clear();
        AudioEndpoints.deviceConfigs.add(config);
        HomeTestSupport.cloud();
    }

    /** The microphone's classic peer was paired and its audio is connected before the app starts. */
    public static void classicConnected(BleMic mic) {
        bond(adapter().getRemoteDevice(mic.edrAddress), true);
    }

    /** The home screen with one card, of this device type code. */
    public static MainActivity home(int code) {
        List<DeviceTypeInfo> cards = new ArrayList<>();
        for (DeviceTypeInfo d : DeviceTypeViewModel.LoadDeviceType()) if (d.getDeviceTypeCode() == code) cards.add(d);
        SharedPreferencesUtils.setDataList("缓存设备类型列表信息", cards);
        Utils.init((Application) ApplicationProvider.getApplicationContext());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static CardDeviceFragment card(MainActivity home) {
        return (CardDeviceFragment) ((CardPagerAdapter) ((ViewPager) home.findViewById(com.soldafen.nwhome.R.id.hicvp)).getAdapter()).getItem(0);
    }

    public static CardDeviceViewModel model(CardDeviceFragment card) {
        return field(card, BaseFragment.class, "viewModel");
    }

    /** Taps the card's picture and returns the screen it started (null if none). */
    public static Intent tap(CardDeviceFragment card) {
        pause(600); // the cards take one tap per 500 ms
        card.requireView().findViewById(com.soldafen.nwhome.R.id.page_go_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    /** Lets real time pass (the screens throttle taps and writes by the clock), running the main looper. */
    public static void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static boolean paired(BleMic mic) {
        return adapter().getRemoteDevice(mic.edrAddress).getBondState() == BluetoothDevice.BOND_BONDED;
    }

    /** A field the screens keep to themselves (their view model). */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object o, Class<?> declaring, String name) {
        try {
            java.lang.reflect.Field f = declaring.getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    private static boolean bond(BluetoothDevice device, boolean on) {
        if (!PEERS.containsKey(device.getAddress())) return false;
        int before = device.getBondState(), after = on ? BluetoothDevice.BOND_BONDED : BluetoothDevice.BOND_NONE;
        ShadowBluetoothDevice s = shadowOf(device);
        s.setBondState(after);
        s.setConnected(on);
        if (on) BONDED.add(device);
        else BONDED.remove(device);
        shadowOf(adapter()).setBondedDevices(new HashSet<>(BONDED));
        Context app = ApplicationProvider.getApplicationContext();
        if (on) app.sendBroadcast(bondIntent(device, BluetoothDevice.BOND_BONDING, before));
        app.sendBroadcast(bondIntent(device, after, on ? BluetoothDevice.BOND_BONDING : before));
        return true;
    }

    private static Intent bondIntent(BluetoothDevice device, int state, int previous) {
        return new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, state).putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, previous);
    }

    /** A classic peer pairs (and connects its audio) or unpairs as the system would report it. */
    @Implements(BluetoothDevice.class)
    public static class Peer extends ShadowBluetoothDevice {
        @RealObject
        BluetoothDevice self;

        @Implementation
        protected boolean createBond() {
            return bond(self, true);
        }

        @Implementation
        protected boolean removeBond() {
            return bond(self, false);
        }
    }

    /** The adapter reports itself connected while a bonded peer's audio link is up. */
    @Implements(BluetoothAdapter.class)
    public static class Adapter extends ShadowBluetoothAdapter {
        @Implementation
        protected int getConnectionState() {
            for (BluetoothDevice d : BONDED) if (d.isConnected()) return BluetoothAdapter.STATE_CONNECTED;
            return BluetoothAdapter.STATE_DISCONNECTED;
        }
    }
}
