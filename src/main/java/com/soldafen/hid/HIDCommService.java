/*
 * Finds a USB HID device, gets the user's permission, opens the device, claims its HID interface
 * and exchanges reports over its interrupt endpoints. Discovery first runs 300 ms after creation
 * and runs again on attach and permission broadcasts. A granted permission leads to openDevice,
 * which picks the endpoints, opens and claims the connection, marks the service connected and
 * queues a background read loop. Data, sends and failures go to one static listener. The
 * connection, the endpoints and the flags are shared by the calling thread, the main-thread
 * handler and the read executor, and are guarded in places by connectionLock, isConnectedLock and
 * readLock.
 */
package com.soldafen.hid;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class HIDCommService extends Service {
    private static final String TAG = "HIDCommService";
    /**
     * The PendingIntent built in onCreate and the receiver's filter both use this action, so the
     * two must stay equal.
     */
    private static final String ACTION_USB_PERMISSION = "com.soldafen.hidmanager.USB_PERMISSION";
    /**
     * Retry cap used by openDevice and sendWithRetry: retries numbered 1 to 3 follow the first
     * attempt, so there are at most four attempts in all.
     */
    private static final int MAX_RETRY_COUNT = 3;
    /**
     * Wait before each retry: openDevice posts it to the handler, while sendWithRetry sleeps on
     * the calling thread.
     */
    private static final long RETRY_DELAY_MS = 800;

    private UsbManager usbManager;
    private UsbDeviceConnection connection;
    private UsbDevice device;
    private UsbInterface usbInterface;
    /**
     * Set true only at the end of a successful openDevice and false only in disconnect, both under
     * isConnectedLock.
     */
    private boolean isConnected = false;

    /**
     * Interrupt endpoints of the claimed interface, chosen by findHIDInterfaceAndEndpoints; both
     * are non-null before the service counts as connected.
     */
    private UsbEndpoint inEndpoint;
    private UsbEndpoint outEndpoint;

    private final ExecutorService executorWriteService = Executors.newSingleThreadExecutor();
    /**
     * Runs the read loop; being single-threaded, a second startReadingThread call waits behind a
     * loop that is still running rather than reading in parallel.
     */
    private final ExecutorService executorReadService = Executors.newSingleThreadExecutor();

    private final Object isConnectedLock = new Object();

    // 连接对象的锁
    private final Object connectionLock = new Object();

    /**
     * Held around each blocking read so that the loop and hidReceiveToClear do not fill buffer at
     * the same moment.
     */
    private final Object readLock = new Object();

    /**
     * Set once a permission request has gone out, so that repeated discovery does not stack
     * dialogs; attach, detach and disconnect reset it so that the next device can be asked for.
     */
    private volatile boolean isRequest = false;

    /**
     * Main-looper handler, so the delayed first discovery and the openDevice retries run on the
     * main thread; onDestroy empties its queue.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Callbacks run on the thread that raised the event: the main thread for broadcasts and open
     * retries, the read executor or the calling thread for received data, and the caller's thread
     * for sends.
     */
    protected interface HIDDeviceListener {
        void onDevicesDiscovered(Map<String, UsbDevice> devices);

        void onDeviceConnected(UsbDevice device);

        void onDisconnected();

        void onDataReceived(byte[] data);

        void onDataSent(int bytesSent, byte[] data);

        void onSendFailed(String errorMessage);

        void onConnectionFailed(String errorMessage);
    }

    /**
     * Sized to the IN endpoint's max packet size each time endpoints are found, and reused by
     * every loop read and by hidReceiveToClear.
     */
    private byte[] buffer;  // 通用缓冲区

    @Override
    public void onCreate() {
        super.onCreate();
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        Intent intent = new Intent(ACTION_USB_PERMISSION);
        intent.setPackage(getPackageName()); // 设置包名
        // FLAG_MUTABLE lets the system add the device and grant extras that usbReceiver reads, and
        // setPackage keeps the broadcast inside this app.
        mPermissionIntent = PendingIntent.getBroadcast(this, 0, intent,
                PendingIntent.FLAG_MUTABLE);   // 使用MUTABLE

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        // 注册USB广播接收器
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 a receiver must declare whether it is exported; not exported keeps other
            // apps from delivering these actions to it.
            registerReceiver(usbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // ContextCompat gives the same not-exported registration on older releases.
            ContextCompat.registerReceiver(this, usbReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        // 延迟查找设备
        handler.postDelayed(() -> {
            // 尝试连接设备
            discoverHIDDevices();
        }, 300);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder that hands back this instance, so in-process clients call
        // its public methods directly.
        return new HIDCommBinder();
    }

    public class HIDCommBinder extends Binder {
        public HIDCommService getService() {
            return HIDCommService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; onCreate then
        // schedules discovery again.
        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first means no attach or permission broadcast can reopen the device during
        // teardown.
        unregisterReceiver(usbReceiver);
        // Drops a pending first discovery or a queued openDevice retry.
        handler.removeCallbacksAndMessages(null);
        // release closes only when isRealDisConnect finds the device gone or replaced;
        // stopLoopRead then ends the loop either way, after its current read, which can block up
        // to 1000 ms.
        release();
        stopLoopRead();
        executorWriteService.shutdownNow();
        executorReadService.shutdownNow();
    }

    private PendingIntent mPermissionIntent;

    /**
     * Only one request is sent until isRequest is reset, and any device passed while one is
     * pending is ignored; the answer arrives as the ACTION_USB_PERMISSION broadcast.
     */
    public void requestPermission(UsbDevice device) {
        Log.e(TAG, "requestPermission: -----------------------deviceName = " + device.getProductName());
        if (!isRequest) {
            usbManager.requestPermission(device, mPermissionIntent);
            isRequest = true;
        }
    }

    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // EXTRA_DEVICE may be absent, so every branch checks device for null before use.
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (device != null) {
                Log.e(TAG, "onReceive: ----deviceName= " + device.getDeviceName() + "   ProductName= " + device.getProductName());
            }
            if (ACTION_USB_PERMISSION.equals(action)) {   // 请求权限的广播
                // Stays set after a denial too, so discovery does not ask again until an attach,
                // detach or disconnect clears it.
                isRequest = true;
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    if (device != null) {
                        // The device is opened right here, on the main thread that delivers the
                        // broadcast.
                        openDevice(device);
                    }
                } else {
                    Log.e(TAG, "onReceive:  UsbManager.EXTRA_PERMISSION_GRANTED=false");
                    if (listener != null) {
                        listener.onConnectionFailed("UsbManager.EXTRA_PERMISSION_GRANTED=false");
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                // Clearing the flag first lets requestPermission below ask for the newly attached
                // device.
                isRequest = false;
                Log.e(TAG, "onReceive: -------------------ACTION_USB_DEVICE_ATTACHED-----------------");
                if (device != null) {
                    Log.e(TAG, "onReceive: -----ACTION_USB_DEVICE_ATTACHED--deviceName=  " + device.getDeviceName() + "  productName= " + device.getProductName());
                    // Devices without a product name are skipped, the same filter that
                    // discoverHIDDevices uses.
                    if (!TextUtils.isEmpty(device.getProductName())) {
                        requestPermission(device);
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                Log.e(TAG, "onReceive: --------ACTION_USB_DEVICE_DETACHED--------");
                isRequest = false;
                if (device != null) {
                    // release goes through isRealDisConnect, so a detach changes nothing while the
                    // last listed device still equals the connected one.
                    release();
                }
            }

        }
    };
    /**
     * Static, so a single listener serves every instance until unRegisterListener; each call site
     * reads it anew and checks it for null.
     */
    private static HIDDeviceListener listener;

    public static void registerListener(HIDDeviceListener l) {
        listener = l;
    }


    public static void unRegisterListener() {
        listener = null;
    }


    public void discoverHIDDevices() {
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Log.i(TAG, "discoverHIDDevices: deviceSize= " + deviceList.size());
        if(deviceList.isEmpty()) {
            return;
        }
        // 遍历设备列表，保留最后一个设备
        for (UsbDevice device : deviceList.values()) {
            // After the loop this.device is whichever device the HashMap yields last; with several
            // devices attached, map order picks it, not any HID check.
            this.device = device;
            Log.i(TAG, "发现设备: " + device.getProductId() + ", " + device.getVendorId());
        }
        if (this.device == null) {
            return;
        }
        // Only a named device is reported and opened: with permission already held it opens at
        // once, otherwise the permission broadcast will open it.
        if (!TextUtils.isEmpty(this.device.getProductName())) {
            if (listener != null) {
                listener.onDevicesDiscovered(deviceList);
            }
            if(usbManager.hasPermission(this.device)) {
                openDevice(this.device);
            }else {
                requestPermission(this.device);
            }
        }
    }

    /**
     * True when no device is listed, or when the last listed device is not the same device as the
     * remembered one. A device that is still attached keeps the connection open.
     */
    private boolean isRealDisConnect() {
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        if (deviceList.isEmpty()) {
            return true;
        }
        UsbDevice usbDevice = null;
        for (UsbDevice dev : deviceList.values()) {
            usbDevice = dev;
        }
        if (usbDevice == null) {
            return true;
        }
        // When device is null, as after disconnect, any listed device makes this return true.
        return !usbDevice.equals(this.device);
    }

    /**
     * Discovery sets this even before the device is opened; disconnect clears it to null.
     */
    public UsbDevice getConnectUsbDevice() {
        return device;
    }

    private void openDevice(UsbDevice device) {
        openDevice(device, 0);
    }

    /**
     * Picks the endpoints, then under connectionLock replaces any old connection, opens and
     * claims; only when all of this succeeds does it set isConnected, notify and queue a read
     * loop. retryCount numbers the attempts.
     */
    private void openDevice(UsbDevice device, int retryCount) {
        if (device == null) {
            return;
        }
        // Stored before the checks, so getConnectUsbDevice returns it even when opening fails.
        this.device = device;
        // This replaces usbInterface, the endpoints and buffer outside connectionLock.
        if (!findHIDInterfaceAndEndpoints(device)) {
            if (listener != null) {
                listener.onConnectionFailed("未找到HID接口或端点");
            }
            return;
        }

        synchronized (connectionLock) {
            // 打开设备连接，失败时重试
            if (connection != null) {
                // An earlier connection is closed first so that the device is not held open twice.
                connection.close();
            }
            connection = usbManager.openDevice(device);
            // A failure is reported on the first miss even if a retry then succeeds. There are up
            // to 3 retries, 800 ms apart, posted to the handler so that no thread sleeps holding
            // connectionLock.
            if (connection == null) {
                if (retryCount == 0 && listener != null) {
                    listener.onConnectionFailed("无法打开设备连接");
                }
                if (retryCount < MAX_RETRY_COUNT) {
                    // Example: if every open fails, the attempts run about 0, 800, 1600 and 2400
                    // ms after the first call, then stop with no further callback.
                    handler.postDelayed(() -> openDevice(device, retryCount + 1), RETRY_DELAY_MS);
                }
                return;
            }

            // 声明HID接口
            if (usbInterface == null) {
                connection.close();
                connection = null;
                if (listener != null) {
                    listener.onConnectionFailed("usbInterface 为空");
                }
                return;
            }

            // force set to true detaches any kernel driver bound to the interface so that this app
            // can claim it.
            if (!connection.claimInterface(usbInterface, true)) {
                connection.close();
                connection = null;
                if (listener != null) {
                    listener.onConnectionFailed("无法声明HID接口");
                }
                return;
            }
        }

        synchronized (isConnectedLock) {
            isConnected = true;
        }

        if (listener != null) {
            listener.onDeviceConnected(this.device);
        }
        // Each successful open queues another read loop on the executor.
        startReadingThread();
    }


    /**
     * 根据USB设备定义查找HID接口的输入和输出端点。
     *
     * @param device {@link UsbDevice} 目标USB设备实例
     */
    private boolean findHIDInterfaceAndEndpoints(UsbDevice device) {
        if (device == null) return false;
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface iface = device.getInterface(i);
            // The first HID interface with both an interrupt IN and an interrupt OUT endpoint
            // wins; a HID interface lacking one is passed over but stays in usbInterface.
            if (iface.getInterfaceClass() == UsbConstants.USB_CLASS_HID) {
                usbInterface = iface;
                inEndpoint = null;
                outEndpoint = null;
                // 遍历接口下的端点，查找IN Endpoint和OUT Endpoint
                for (int j = 0; j < iface.getEndpointCount(); j++) {
                    UsbEndpoint ep = iface.getEndpoint(j);
                    // Only interrupt endpoints count; if there are several in one direction, the
                    // last one listed is kept.
                    if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_INT) {
                        if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                            inEndpoint = ep;
                        } else if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                            outEndpoint = ep;
                        }
                    }
                }
                if (inEndpoint != null && outEndpoint != null) {
                    // 初始化复用缓冲区
                    buffer = new byte[inEndpoint.getMaxPacketSize()];
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Starts true so the first connection reads at once; stopLoopRead and hidReceiveToClear clear
     * it to hand reads over to the caller.
     */
    private boolean isStartRead = true;

    /**
     * Restarts only a stopped loop and does not check the connection; a loop started while
     * disconnected exits at its first check.
     */
    public void startLoopRead() {
        if (!isStartRead) {
            isStartRead = true;
            startReadingThread();
        }
    }

    /**
     * Only clears the flag: a read already inside bulkTransfer finishes, up to its 1000 ms
     * timeout, before the loop sees the change.
     */
    public void stopLoopRead() {
        isStartRead = false;
    }

    private void startReadingThread() {
        executorReadService.execute(() -> {
            // The loop ends when either flag drops, when the connection or endpoint is gone, or
            // when a transfer throws.
            while (isConnected && isStartRead) {
                boolean localIsConnected;
                synchronized (isConnectedLock) {
                    localIsConnected = isConnected && isStartRead;
                }
                if (!localIsConnected) {
                    break;
                }
                try {
                    UsbDeviceConnection connection;
                    UsbEndpoint inEndpoint;
                    // Connection and endpoint are copied together under the lock, so a concurrent
                    // disconnect cannot swap them between the null check and the transfer.
                    synchronized (connectionLock) {
                        connection = this.connection;
                        inEndpoint = this.inEndpoint;
                    }
                    if (connection == null || inEndpoint == null) {
                        break;
                    }
                    byte[] buffer = this.buffer; // this read's own: a re-open (openDevice) replaces the field meanwhile
                    synchronized (readLock) {
                        // bulkTransfer returns the byte count, or a negative value on timeout or
                        // error; the loop ignores a non-positive result and reads again.
                        int bytesRead = connection.bulkTransfer(inEndpoint, buffer, buffer.length, 1000);
                        if (bytesRead > 0 && listener != null) {
                            // Copies exactly bytesRead bytes, because the next read overwrites
                            // buffer.
                            byte[] data = new byte[bytesRead];
                            System.arraycopy(buffer, 0, data, 0, bytesRead);
                            listener.onDataReceived(data);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "读取数据时发生异常: " + e.getMessage());
                    if (listener != null) {
                        // Any exception ends the loop; only a later open or startLoopRead starts
                        // another.
                        listener.onConnectionFailed("读取数据时发生异常: " + e.getMessage());
                    }
                    break;
                }
            }
        });
    }

    /**
     * 停止循环读取，并读取一次数据以清空缓冲
     *
     * @param timeout 超时时间
     */
    public int hidReceiveToClear(int timeout) {
        // Stops the loop so that it cannot take the pending report; readLock then waits for a loop
        // read in progress. Returns 0 when nothing is open, otherwise bulkTransfer's result.
        isStartRead = false;
        int bytesRead = 0;
        synchronized (readLock) {
            if (connection != null && inEndpoint != null && buffer != null) {
                bytesRead = connection.bulkTransfer(inEndpoint, buffer, buffer.length, timeout);
                if (bytesRead > 0) {
                    // Logs the whole buffer, not just the first bytesRead bytes.
                    Log.e(TAG, "hidReceiveToClear: " + SoldaFenLinkHexUtil.formatHexString(buffer, true));
                }
            }
        }
        return bytesRead;
    }

    /**
     * Reads into the caller's buffer on the caller's thread; returns -1 for a null buffer, 0 when
     * nothing is open, otherwise bulkTransfer's result.
     */
    public int hidReceive(byte[] buffer, int timeout) {
        int bytesRead = 0;
        if (buffer == null) {
            Log.e(TAG, "hidReceive: buffer is null");
            return -1;
        }
        if (connection != null && inEndpoint != null) {
            bytesRead = connection.bulkTransfer(inEndpoint, buffer, buffer.length, timeout);
            Log.e(TAG, "hidReceive: " + SoldaFenLinkHexUtil.formatHexString(buffer, true));
        }
        if (bytesRead > 0) {
            Log.e(TAG, "hidReceive: bytesRead  bufferLen= " + buffer.length + " bytesRead= " + bytesRead);
            // Like the loop, passes the listener a copy trimmed to bytesRead, while the caller's
            // buffer keeps every byte.
            if (listener != null) {
                byte[] data = new byte[bytesRead];
                System.arraycopy(buffer, 0, data, 0, bytesRead);
                listener.onDataReceived(data);
            }
        }
        return bytesRead;
    }

    /**
     * Shared 64-byte staging array for short sends; onDataSent gets this same array, so its
     * contents change on the next short send.
     */
    byte[] sendByte = new byte[64];

    /**
     * Sends on the caller's thread and blocks for up to 1000 ms.
     */
    public void sendData(byte[] data) {
        boolean localIsConnected;
        synchronized (isConnectedLock) {
            localIsConnected = isConnected;
        }
        // Fails fast through onSendFailed, so the caller gets exactly one callback on every path.
        if (!localIsConnected || connection == null || outEndpoint == null) {
            Log.d(TAG, "无法发送数据：未连接或端点不可用");
            if (listener != null) {
                listener.onSendFailed("未连接或端点不可用");
            }
            return;
        }

        // 不足64字节时补零到64字节再发送
        if(data.length < 64) {
            // Example: a 5-byte command goes out as 64 bytes, its 5 bytes followed by 59 zeros,
            // and a full transfer reports 64.
            Arrays.fill(sendByte,(byte) 0);
            System.arraycopy(data,0,sendByte,0,data.length);
            int bytesSent = connection.bulkTransfer(outEndpoint, sendByte, sendByte.length, 1000);
            // A negative result is reported as a send failure.
            if (bytesSent >= 0) {
                Log.d(TAG, "数据发送成功，字节数: " + bytesSent);
                notifyDataSent(bytesSent, sendByte);
            } else {
                notifySendFailed("数据发送失败，返回值: " + bytesSent, sendByte);
            }
        }else {
            // Data of 64 bytes or more goes out unpadded, in one transfer of its own length.
            int bytesSent = connection.bulkTransfer(outEndpoint, data, data.length, 1000);
            if (bytesSent >= 0) {
                Log.d(TAG, "数据发送成功，字节数: " + bytesSent);
                notifyDataSent(bytesSent, data);
            } else {
                notifySendFailed("数据发送失败，返回值: " + bytesSent, data);
            }
        }
    }

    /**
     * Sends on the calling thread and retries a negative result or an exception by recursing,
     * sleeping RETRY_DELAY_MS between tries. Example: four failures take about 2400 ms and end in
     * one onSendFailed.
     */
    private void sendWithRetry(byte[] data, int retryCount) {
        boolean localIsConnected;
        synchronized (isConnectedLock) {
            localIsConnected = isConnected;
        }
        if (!localIsConnected) {
            Log.d(TAG, "发送失败：设备已断开连接");
            notifySendFailed("发送失败：设备已断开连接", data);
            return;
        }

        try {
            int bytesSent = connection.bulkTransfer(outEndpoint, data, data.length, 1000);
            if (bytesSent >= 0) {
                Log.d(TAG, "数据发送成功，字节数: " + bytesSent);
                notifyDataSent(bytesSent, data);
            } else {
                if (retryCount < MAX_RETRY_COUNT) {
                    Log.w(TAG, "数据发送失败，尝试第 " + (retryCount + 1) + " 次重发");
                    try {
                        TimeUnit.MILLISECONDS.sleep(RETRY_DELAY_MS);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag and gives up instead of retrying.
                        Thread.currentThread().interrupt();
                        Log.e(TAG, "重发延迟被中断: " + e.getMessage());
                        notifySendFailed("发送失败：操作被中断", data);
                        return;
                    }
                    sendWithRetry(data, retryCount + 1);
                } else {
                    Log.w(TAG, "数据发送失败，已达到最大重试次数");
                    notifySendFailed("发送失败：已达到最大重试次数", data);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "发送数据时发生异常: " + e.getMessage());
            if (retryCount < MAX_RETRY_COUNT) {
                Log.w(TAG, "数据发送异常，尝试第 " + (retryCount + 1) + " 次重发");
                try {
                    TimeUnit.MILLISECONDS.sleep(RETRY_DELAY_MS);
                } catch (InterruptedException interruptedException) {
                    Thread.currentThread().interrupt();
                    Log.e(TAG, "重发延迟被中断: " + interruptedException.getMessage());
                    notifySendFailed("发送失败：操作被中断", data);
                    return;
                }
                sendWithRetry(data, retryCount + 1);
            } else {
                notifySendFailed("发送失败：已达到最大重试次数，异常信息: " + e.getMessage(), data);
            }
        }
    }

    private void notifyDataSent(int bytesSent, byte[] data) {
        if (listener != null) {
            listener.onDataSent(bytesSent, data);
        }
    }

    /**
     * data is not passed on; only the message reaches the listener.
     */
    private void notifySendFailed(String errorMessage, byte[] data) {
        if (listener != null) {
            listener.onSendFailed(errorMessage);
        }
    }

    /**
     * Tears down only when isRealDisConnect agrees the device is gone and the service was
     * connected, so repeat calls do nothing.
     */
    public void disconnect() {
        // 检查设备是否真的断开了
        if (!isRealDisConnect()) {
            return;
        }

        synchronized (isConnectedLock) {
            if (!isConnected) {
                return;
            }
            // Clearing isConnected first makes the read loop stop at its next check.
            isConnected = false;
        }

        synchronized (connectionLock) {
            if (connection != null && usbInterface != null) {
                // The interface claim is released before the connection is closed.
                connection.releaseInterface(usbInterface);
            }
            if (connection != null) {
                connection.close();
                connection = null;
            }
            // All device state is reset and isRequest is cleared, so a later discovery can ask for
            // permission again.
            device = null;
            usbInterface = null;
            inEndpoint = null;
            outEndpoint = null;
            isRequest = false;
            if (listener != null) {
                // onDisconnected runs while connectionLock is held.
                listener.onDisconnected();
            }
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // 用户后台在最近任务杀死了App
        Log.e(TAG, "onTaskRemoved: 用户后台在最近任务杀死了App");
    }

    /**
     * Runs when unbindService is called on this service's own Context, then goes through the same
     * release path as a detach.
     */
    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        release();
        Log.e(TAG, "unbindService: ------------------");
    }

    public void release() {
        // Same path as disconnect, including its isRealDisConnect check.
        disconnect();
    }

    public boolean isConnected() {
        // Read under the same lock that openDevice and disconnect use for their writes.
        synchronized (isConnectedLock) {
            return isConnected;
        }
    }
}
