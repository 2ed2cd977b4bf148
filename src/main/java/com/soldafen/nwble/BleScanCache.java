/*
 * Remembers each advertising address with its latest parsed advertisement and the time it was last
 * seen, so addDevice can tell new devices from repeats. An address counts as new again once it has
 * gone unseen for more than CACHE_EXPIRE_TIME ms.
 */
package com.soldafen.nwble;

import android.bluetooth.BluetoothDevice;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class BleScanCache {
    private static final long CACHE_EXPIRE_TIME = 10000;
    private final Map<String, CacheItem> cacheMap = new HashMap<>();

    private static class CacheItem {
        BluetoothDevice device;
        BleAdvertiseDataParser parser;
        long timestamp;

        CacheItem(BluetoothDevice device, BleAdvertiseDataParser parser) {
            this.device = device;
            this.parser = parser;
            this.timestamp = SystemClock.elapsedRealtime();
        }

        boolean isExpired() {
            return (SystemClock.elapsedRealtime() - timestamp) > CACHE_EXPIRE_TIME;
        }
    }

    /**
     * Example: an address seen at 0 ms returns true. Seen again at 5000 ms, it returns false and
     * the timestamp moves to 5000. At 16000 ms, 11000 ms have passed, which exceeds 10000, so the
     * entry is replaced and true is returned.
     */
    public boolean addDevice(BluetoothDevice device, BleAdvertiseDataParser parser) {
        String addr = device.getAddress();
        CacheItem item = cacheMap.get(addr);

        if (item != null && !item.isExpired()) {
            item.parser = parser;
            item.timestamp = SystemClock.elapsedRealtime();
            return false;
        }

        cacheMap.put(addr, new CacheItem(device, parser));
        return true;
    }

    public void cleanExpired() {
        cacheMap.entrySet().removeIf(entry -> entry.getValue().isExpired());
    }

    public void clear() {
        cacheMap.clear();
    }
}
