package com.soldafen.nwhome;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import com.soldafen.nwbase.entity.DeviceTypeInfo;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.FileOperations;
import com.soldafen.nwhome.home.viewmodel.DeviceTypeViewModel;
import com.soldafen.standin.cloud.CloudServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared by the home tests: the cloud stand-in and waiting for the main looper and the network. */
public final class HomeTestSupport {
    private HomeTestSupport() {
    }

    /** The cloud stand-in; also starts Blankj's utilities on the main thread, as their manifest provider does on a phone. */
    public static CloudServer cloud() {
        Utils.init(ApplicationProvider.getApplicationContext());
        return CloudServer.start();
    }

    /** Empties the app's folders under /data/data, which under Robolectric are this machine's own and outlive a run:
     *  a package an earlier run downloaded there would pass for this run's download. */
    public static void emptyAppFolders() {
        for (String dir : new String[]{FileOperations.EYEPIECE_FIRMWARE, FileOperations.MICROPHONE_FIRMWARE,
                FileOperations.EYEPIECE_CAMERA, FileOperations.SOLDAFEN_VIEW_MUSIC, FileOperations.SOLDAFEN_VIEW_MUSIC_DATA}) {
            FileUtils.deleteAllInDir(dir);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, for up to 30 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Lays a list out on a phone-sized area and returns the row at a position. */
    public static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static final String TYPES = "缓存设备类型列表信息";

    /** Stores the device types (by position in DeviceTypeActivity's grid) as the home cards. */
    public static void storeTypes(int... positions) {
        List<DeviceTypeInfo> all = DeviceTypeViewModel.LoadDeviceType(), list = new ArrayList<>();
        for (int p : positions) list.add(all.get(p));
        SharedPreferencesUtils.setDataList(TYPES, list);
    }

    /** The type codes of the stored home cards. */
    public static List<Integer> storedTypes() {
        List<Integer> codes = new ArrayList<>();
        for (DeviceTypeInfo d : SharedPreferencesUtils.getDataList(TYPES, DeviceTypeInfo.class)) codes.add(d.getDeviceTypeCode());
        return codes;
    }
}
