/*
 * Holds one write to a service characteristic, identified by UUID strings, together with its data
 * and a retry counter capped at MAX_RETRY.
 */
package com.soldafen.nwble;

public class BleDataPacket {
    private static final int MAX_RETRY = 3;
    private final String serviceUuid;
    private final String charUuid;
    private final byte[] data;
    private int retryCount = 0;

    public BleDataPacket(String serviceUuid, String charUuid, byte[] data) {
        this.serviceUuid = serviceUuid;
        this.charUuid = charUuid;
        this.data = data;
    }

    public String getServiceUuid() {
        return serviceUuid;
    }

    public String getCharUuid() {
        return charUuid;
    }

    public byte[] getData() {
        return data;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Returns true after the first and second calls and false from the third call on, so a caller
     * stops retrying at that point.
     */
    public boolean incrementRetry() {
        retryCount++;
        return retryCount < MAX_RETRY;
    }
}
