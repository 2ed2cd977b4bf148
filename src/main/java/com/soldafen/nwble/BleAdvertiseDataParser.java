/*
 * Decodes one BLE scan result into a device name, flags, manufacturer-specific data and, when
 * Apple's manufacturer payload has iBeacon layout, an IBeaconInfo. The constructor runs every
 * parse step once, so the getters only return cached results. Platform-decoded fields come from
 * ScanRecord, while the short local name and the last 0xFF field are read by walking the raw
 * advertisement bytes. The iBeacon step reads manufacturerData, so it depends on the ScanRecord
 * step having run first.
 */
package com.soldafen.nwble;

import android.bluetooth.le.ScanRecord;
import android.util.Log;
import android.util.SparseArray;

import java.util.UUID;

public class BleAdvertiseDataParser {
    private static final String TAG = "BleAdvertiseDataParser";
    public static final int MANUFACTURER_ID_APPLE = 0x004C;
    /**
     * Raw advertisement bytes, read by parseRawData as a run of length, type, data structures.
     */
    private final byte[] rawData;
    private final ScanRecord scanRecord;
    private final int rssi;

    private static final int TYPE_FLAGS = 0x01;                     // 标志
    private static final int TYPE_INCOMPLETE_UUID16_LIST = 0x02;    // 部分16位UUID
    private static final int TYPE_COMPLETE_UUID16_LIST = 0x03;      // 完整16位UUID
    private static final int TYPE_SHORT_LOCAL_NAME = 0x08;          // 短名称
    private static final int TYPE_COMPLETE_LOCAL_NAME = 0x09;       // 完整名称
    private static final int TYPE_COMPLETE_UUID128_LIST = 0x07;     // 完整128位UUID
    private static final int TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;// 厂商特定数据

    private String shortLocalName;
    private String completeLocalName;
    private int flags;
    /**
     * Keyed by company ID; each value is the payload that follows the two-byte ID.
     */
    private SparseArray<byte[]> manufacturerData;
    private IBeaconInfo iBeaconInfo;
    private byte[] ffRawData;

    /**
     * record must not be null, because getBytes is called on it before any parsing.
     */
    public BleAdvertiseDataParser(ScanRecord record, int rssi) {
        this.scanRecord = record;
        this.rssi = rssi;
        this.rawData = record.getBytes();
        parseData();
    }

    private void parseData() {
        // Must run before parseIBeaconData, which looks up the Apple entry in manufacturerData.
        parseSystemData();
        parseRawData();
        parseIBeaconData();
    }
    
    private void parseSystemData() {
        completeLocalName = scanRecord.getDeviceName();
        flags = scanRecord.getAdvertiseFlags();
        manufacturerData = scanRecord.getManufacturerSpecificData();
    }
    
    private void parseRawData() {
        if (rawData == null || rawData.length == 0) return;
        
        int offset = 0;
        while (offset < rawData.length) {
            int length = rawData[offset++] & 0xFF;
            // The length byte counts the type byte plus the data, so zero carries no field and
            // ends the walk, as with trailing zero padding.
            if (length == 0) break;
            
            // Stops when a length byte is the last byte and no type byte follows.
            if (offset >= rawData.length) {
                break;
            }
            
            int type = rawData[offset++] & 0xFF;
            
            // 安全地提取数据
            int dataLength = Math.min(length - 1, rawData.length - offset);
            
            // Example: 05 09 41 42 43 44 gives length 5, type 0x09 and four data bytes, and offset
            // moves on by 6. A field that claims more bytes than remain is cut to what is left, so
            // the loop ends after it.
            byte[] data = new byte[dataLength];
            System.arraycopy(rawData, offset, data, 0, dataLength);
            offset += dataLength;
            
            handleDataField(type, data);
        }
    }
    
    /**
     * Only the short name and 0xFF fields are kept, and a later 0xFF field replaces an earlier
     * one. The complete name comes from ScanRecord instead.
     */
    private void handleDataField(int type, byte[] data) {
        switch (type) {
            case TYPE_SHORT_LOCAL_NAME:
                // Decoded with the platform default charset.
                shortLocalName = new String(data);
                break;
            case TYPE_MANUFACTURER_SPECIFIC_DATA:
                ffRawData = data;
                break;
        }
    }

    private void parseIBeaconData() {
        byte[] data = getManufacturerData(MANUFACTURER_ID_APPLE);
        // 23 bytes is the 2-byte header plus a 16-byte UUID, a 2-byte major, a 2-byte minor and 1
        // power byte.
        if (data == null || data.length < 23) return;
        
        // 检查iBeacon格式：
        // 0x02(固定) | 0x15(固定) | proximity UUID(16) | Major(2) | Minor(2) | Power(1)
        if (data[0] == 0x02 && data[1] == 0x15) {
            try {
                byte[] uuidBytes = new byte[16];
                System.arraycopy(data, 2, uuidBytes, 0, 16);
                UUID proximityUuid = bytesToUuid(uuidBytes);
                // 使用大端序解析
                int major = ((data[18] & 0xFF) << 8) | (data[19] & 0xFF);
                int minor = ((data[20] & 0xFF) << 8) | (data[21] & 0xFF);
                // Kept as a signed byte, so 0xC5 gives -59.
                int txPower = data[22];
                
                iBeaconInfo = new IBeaconInfo(proximityUuid, major, minor, txPower);
            } catch (Exception e) {
                Log.e(TAG, "parseIBeaconData: " + e.getMessage());
            }
        }
    }

    /**
     * Reads the bytes big-endian, with the first eight forming the high half, so the UUID text
     * shows the bytes in their received order.
     */
    private UUID bytesToUuid(byte[] bytes) {
        long msb = 0;
        long lsb = 0;
        for (int i = 0; i < 8; i++) {
            msb = (msb << 8) | (bytes[i] & 0xFF);
        }
        for (int i = 8; i < 16; i++) {
            lsb = (lsb << 8) | (bytes[i] & 0xFF);
        }
        return new UUID(msb, lsb);
    }
    
    // 获取方法
    public String getDeviceName() {
        // Prefers the name ScanRecord decoded and falls back to the short name from the raw walk.
        return completeLocalName != null ? completeLocalName : shortLocalName;
    }
    
    public SparseArray<byte[]> getManufacturerData() {
        return manufacturerData;
    }
    
    public byte[] getManufacturerData(int manufacturerId) {
        // Returns null when there is no manufacturer data or no entry for this ID.
        return manufacturerData != null ? manufacturerData.get(manufacturerId) : null;
    }
    
    public IBeaconInfo getIBeaconInfo() {
        return iBeaconInfo;
    }
    
    public int getRssi() {
        return rssi;
    }
    
    public byte[] getRawData() {
        return rawData;
    }

    public byte[] getFfRawData() {
        return ffRawData;
    }

    /**
     * Immutable result, created only when the Apple payload passes the length and header checks.
     */
    public static class IBeaconInfo {
        private final UUID proximityUuid;
        private final int major;
        private final int minor;
        private final int txPower;
        
        public IBeaconInfo(UUID proximityUuid, int major, int minor, int txPower) {
            this.proximityUuid = proximityUuid;
            this.major = major;
            this.minor = minor;
            this.txPower = txPower;
        }
        
        public UUID getProximityUuid() { return proximityUuid; }
        public int getMajor() { return major; }
        public int getMinor() { return minor; }
        public int getTxPower() { return txPower; }
    }
}
