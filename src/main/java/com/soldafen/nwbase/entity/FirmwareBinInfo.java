package com.soldafen.nwbase.entity;

/**
 * One chunk of a firmware file: its offset, its bytes and the whole file's length.
 */
public class FirmwareBinInfo {
    private final int offset;
    private final byte[] data;
    private final long totalLength;

    public FirmwareBinInfo(int offset, byte[] data, long totalLength) {
        this.offset = offset;
        this.data = data;
        this.totalLength = totalLength;
    }

    public int getOffset() { return offset; }
    public byte[] getData() { return data; }
    public long getTotalLength() { return totalLength; }
}
