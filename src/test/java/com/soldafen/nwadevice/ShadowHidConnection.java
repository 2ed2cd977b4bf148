package com.soldafen.nwadevice;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import com.soldafen.standin.usb.UsbReceiver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The HID link to the stand-in receiver: each OUT report goes to UsbReceiver.handle, its IN reports are queued
 *  and handed out one per read, spaced so the app's parsers (which drop a frame within 5 ms of the last) see each. */
@Implements(UsbDeviceConnection.class)
public class ShadowHidConnection {
    static volatile UsbReceiver device;
    static final LinkedBlockingQueue<byte[]> IN = new LinkedBlockingQueue<>();
    /** Command byte of every OUT report the device got, in order. */
    static final List<Integer> SENT = new CopyOnWriteArrayList<>();
    private static long lastRead;

    @Implementation
    protected boolean claimInterface(UsbInterface intf, boolean force) {
        return device != null;
    }

    @Implementation
    protected boolean releaseInterface(UsbInterface intf) {
        return true;
    }

    @Implementation
    protected void close() {
    }

    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        return bulkTransfer(endpoint, buffer, 0, length, timeout);
    }

    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
        UsbReceiver d = device;
        if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
            if (d == null) return -1;
            IN.addAll(d.handle(Arrays.copyOfRange(buffer, offset, offset + length)));
            SENT.add(buffer[offset + 2] & 0xFF);
            return length;
        }
        try {
            byte[] r = IN.poll(Math.min(timeout, 200), TimeUnit.MILLISECONDS);
            if (r == null) return -1;
            long wait = lastRead + 10 - System.currentTimeMillis();
            if (wait > 0) Thread.sleep(wait);
            lastRead = System.currentTimeMillis();
            int n = Math.min(length, r.length);
            System.arraycopy(r, 0, buffer, offset, n);
            return n;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }
}
