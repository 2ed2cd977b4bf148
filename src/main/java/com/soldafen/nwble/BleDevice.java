/*
 * Wraps one BLE peripheral: it opens a GATT client over LE transport, sends outgoing data through
 * a single writer thread, and reports GATT events to an OnBleDeviceListener on the main thread.
 * Data given to enqueueWriteData is cut into MTU-sized chunks and queued. The writer thread takes
 * one chunk at a time, waits for CONNECTED if needed, starts the write, then blocks on writeLock
 * until onCharacteristicWrite clears isWriting. connectionState, isWriting and reconnectTimes are
 * shared by caller threads, the writer thread and gattCallback, and writeLock is notified on every
 * connection change and write completion. A connect() attempt that drops before succeeding is
 * retried up to eight times, and a thirty-minute idle timer disconnects a quiet link.
 */
package com.soldafen.nwble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * BLE设备封装类，包含设备核心连接逻辑与数据操作功能
 */
public class BleDevice implements Parcelable {
    private static final String TAG = "BleDevice";
    /**
     * connect() sets this to 0 and each failed attempt raises it by one. Once the link is up, or
     * disconnect() is called, it is set to MAX_RECONNECT_TIMES so that a later drop is not
     * retried.
     */
    private int reconnectTimes = 0; //重连次数

    /**
     * These two addresses are only stored and returned. The connection logic uses deviceAddress
     * and bluetoothDevice instead.
     */
    private String endMac = "";
    private String edrMac = "";

    public String getEndAddressMac() {
        return endMac;
    }

    public void setEnAddressMac(String endMac) {
        this.endMac = endMac;
    }

    public String getEdrMac() {
        return edrMac;
    }

    public void setEdrMac( String edrMac) {
        this.edrMac = edrMac;
    }

    // ==================== 常量定义 ====================
    private static final int DEFAULT_MTU = 23; // 默认MTU大小
    /**
     * 30 * 60 * 1000 = 1,800,000 ms. The product is computed as an int and then widened to long,
     * and it fits in an int.
     */
    private static final long IDLE_TIMEOUT = 30 * 60 * 1000; // 空闲超时时间（毫秒）
    private static final int MAX_NOTIFICATION_RETRY_TIMES = 5; // 启用通知失败重试次数
    private static final int MAX_RECONNECT_TIMES = 8; // 最大重连次数

    // ==================== 连接状态枚举 ====================
    /**
     * BLE连接状态定义
     */
    public enum ConnectionState {
        DISCONNECTED,      // 未连接（初始状态或连接失败/断开）
        /**
         * This state stays set across automatic retries. It only becomes DISCONNECTED after the
         * last retry fails.
         */
        CONNECTING,        // 正在连接设备
        CONNECTED,         // 已连接并准备就绪
        /**
         * This state is held from disconnect() until the STATE_DISCONNECTED callback sets
         * DISCONNECTED.
         */
        DISCONNECTING     // 正在断开连接
    }

    // ==================== 核心成员变量 ====================
    private final Context context; // 应用上下文
    /**
     * Each connect or retry replaces this object, and close() sets it to null.
     */
    private BluetoothGatt bluetoothGatt; // GATT客户端连接
    private BluetoothDevice bluetoothDevice; // 系统蓝牙设备引用
    private final String deviceAddress; // 设备MAC地址（标识设备唯一性）
    private final String deviceName; // 设备名称
    /**
     * Volatile because the writer thread reads this value while GATT callbacks and callers write
     * it.
     */
    private volatile ConnectionState connectionState = ConnectionState.DISCONNECTED;
    private OnBleDeviceListener deviceListener; // 事件监听器
    /**
     * Holds MTU-sized chunks. The writer thread is the only consumer.
     */
    private final BleDataQueue<BleDataPacket> writeQueue = new BleDataQueue<>(); // 写队列
    /**
     * Each notification value is added here and then cleared on the main thread when it is
     * delivered.
     */
    private final BleDataQueue<byte[]> notifyQueue = new BleDataQueue<>(); // 通知队列

    // ==================== 功能管理元素 ====================
    private final ExecutorService writeExecutor = Executors.newSingleThreadExecutor(); // 单线程写执行器
    /**
     * Set before a write is started and cleared by onCharacteristicWrite or by a failed start. The
     * writer does not take the next chunk while this is true.
     */
    private boolean isWriting = false;              // 是否正在写操作
    /**
     * The writer thread waits on this lock in two places: for the link to reach CONNECTED, and for
     * a write to complete. onConnectionStateChange and onCharacteristicWrite call notifyAll on it.
     */
    private final Object writeLock = new Object();  // 写线程等待连接或写完成的锁
    private int currentMtu = DEFAULT_MTU;           // 当前MTU大小
    /**
     * Bound to the main looper, so disconnectDueToIdle always runs on the main thread.
     */
    private final Handler idleHandler = new Handler(Looper.getMainLooper()); // 空闲处理Handler
    private final Runnable idleRunnable = this::disconnectDueToIdle; // 空闲断开任务
    /**
     * Rebuilt on every successful service discovery and keyed by the service UUID's string form.
     */
    private final Map<String, List<BluetoothGattCharacteristic>> serviceCharacteristics = new HashMap<>(); // 服务与特征映射

    /**
     * These fields hold scan metadata for the getters and the Parcel. Connecting and writing do
     * not use them.
     */
    private int mRssi;
    private byte[] mScanRecord;
    private long mTimestampNanos;

    // ==================== 构造方法 ====================
    public BleDevice(Context context, String deviceAddress, String deviceName) {
        this.context = context.getApplicationContext(); // 使用应用上下文避免内存泄漏
        this.deviceAddress = deviceAddress;
        this.deviceName = deviceName;
        // getRemoteDevice throws IllegalArgumentException for a malformed address, so construction
        // fails in that case.
        this.bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceAddress);
        // The writer thread starts here, so every instance owns one thread until close() shuts it
        // down.
        startWriteQueueProcessor(); // 启动写队列处理
    }

    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }


    // ==================== 写队列管理 ====================
    /**
     * 启动写队列处理线程
     */
    private void startWriteQueueProcessor() {
        writeExecutor.execute(() -> {
            // The loop ends only when the thread is interrupted, and close() causes that through
            // shutdownNow.
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    // If dequeue throws InterruptedException, the catch below restores the
                    // interrupt flag and leaves the loop.
                    BleDataPacket packet = writeQueue.dequeue();    // 取出队列数据包
                    if (packet != null) {
                        processWritePacket(packet);
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        });
    }

    /**
     * 处理写数据包
     * @param packet 待写入的数据包
     */
    private void processWritePacket(BleDataPacket packet) {
        // 检查连接状态
        if (connectionState != ConnectionState.CONNECTED) {
            // Runs whenever a packet is taken while not connected. The listener is asked to
            // reconnect, and the writer thread holds the packet until the connection is back so
            // it can still be sent after reconnecting.
            postToMainThread(() -> {
                if (deviceListener != null) {
                    deviceListener.onNeedReconnect(this);
                }
            });
            // The loop re-checks the state because notifyAll fires on every connection change,
            // including retries and the final disconnect. Chunks queued after this one stay in the
            // queue meanwhile.
            synchronized (writeLock) {
                while (connectionState != ConnectionState.CONNECTED) {
                    try {
                        writeLock.wait(); // 等待重连
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        }

        // The flag is raised before the write call so that an early onCharacteristicWrite is not
        // missed by the wait below.
        isWriting = true;
        resetIdleTimer(); // 重置空闲计时器

        // 执行写操作
        boolean success = writeDataToService(packet.getServiceUuid(), packet.getCharUuid(), packet.getData());
        if (!success) {
            // Retry bookkeeping runs on the writer thread, so a chunk is retried before the
            // chunks queued after it.
            handleWriteFailure(packet);
            return;
        }
        // This wait keeps only one write in flight. It ends when onCharacteristicWrite clears
        // isWriting or when the link leaves CONNECTED, and it is rechecked after each notifyAll.
        synchronized (writeLock) {
            while (isWriting && connectionState == ConnectionState.CONNECTED) {
                try {
                    writeLock.wait(); // 等待上一次写完成
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /**
     * 处理写失败
     * @param packet 写失败的数据包
     */
    private void handleWriteFailure(BleDataPacket packet) {
        isWriting = false;
        // The retry calls processWritePacket directly, which may again wait for a connection.
        // Whether another attempt happens depends only on what incrementRetry returns.
        if (packet.incrementRetry()) { // 未超过最大重试次数，立即重试
            processWritePacket(packet);
        } else {
            postToMainThread(() -> {
                if (deviceListener != null) {
                    // A null characteristic and status -1 mark a write that could not be started,
                    // as opposed to a GATT status reported by onCharacteristicWrite.
                    deviceListener.onWriteFailed(this, null, -1);
                }
            });
        }
        // When a retry happens, this runs only after the nested attempt has returned.
        updateQueueStatus();
    }

    /**
     * 清除写队列
     */
    public void clearWriteQueue() {
        writeQueue.clear();
    }

    // ==================== 连接管理 ====================
    /**
     * 连接BLE设备
     */
    public void connect() {
        // Repeated calls while connecting or connected do nothing and leave the retry count as it
        // is.
        if (connectionState == ConnectionState.CONNECTING || connectionState == ConnectionState.CONNECTED) {
            return;
        }

        // Resetting the count gives a fresh connect() the full budget of eight retries.
        reconnectTimes = 0;
        connectionState = ConnectionState.CONNECTING; // 更新状态为连接中
        // When called on the main thread, the listener runs at once and so receives the previous
        // gatt or null, not the one created below.
        postToMainThread(() -> { // 切换到主线程发布连接中状态
            if (deviceListener != null) {
                deviceListener.onConnecting(this, bluetoothGatt);
            }
        });

        // 确保旧的GATT连接已关闭
        if (bluetoothGatt != null) {
            // The earlier client is released before a new one is registered through connectGatt.
            bluetoothGatt.close();
            bluetoothGatt = null;
        }

        // 建立GATT连接（使用TRANSPORT_LE指定BLE传输）
        bluetoothGatt = bluetoothDevice.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    /**
     * 断开后重试连接
     */
    private void connectRetry() {
        // Unlike connect(), this has no state guard and does not reset reconnectTimes, so the
        // count in onConnectionStateChange keeps rising.
        connectionState = ConnectionState.CONNECTING; // 更新状态为连接中
        postToMainThread(() -> { // 切换到主线程发布连接中状态
            if (deviceListener != null) {
                deviceListener.onConnecting(this, bluetoothGatt);
            }
        });

        // 确保旧的GATT连接已关闭
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            bluetoothGatt = null;
        }

        // 建立GATT连接（使用TRANSPORT_LE指定BLE传输）
        bluetoothGatt = bluetoothDevice.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    /**
     * 断开BLE连接
     */
    public void disconnect() {
        if (connectionState == ConnectionState.DISCONNECTED || connectionState == ConnectionState.DISCONNECTING) {
            return;
        }

        // Setting the count to the maximum makes the STATE_DISCONNECTED callback take the final
        // branch instead of reconnecting.
        reconnectTimes = MAX_RECONNECT_TIMES;
        connectionState = ConnectionState.DISCONNECTING; // 更新为正常断开中
        idleHandler.removeCallbacks(idleRunnable); // 停止空闲计时器

        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect(); // 调用GATT断开
        }
    }

    /**
     * 关闭连接（释放Gatt资源）
     */
    public void close() {
        // disconnect() runs first so its state guard and timer removal apply. The count it raised
        // is reset to 0 at the end.
        disconnect();
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
        // The state is set directly instead of waiting for a callback from the closed gatt.
        connectionState = ConnectionState.DISCONNECTED; // 确保状态重置
        writeQueue.stop(); // 停止写队列
        notifyQueue.stop(); // 停止通知队列
        // This interrupts the writer, whose loop exits on InterruptedException. Afterwards queued
        // writes are never sent by this instance.
        writeExecutor.shutdownNow(); // 关闭写线程
        idleHandler.removeCallbacks(idleRunnable); // 清除空闲任务
        reconnectTimes = 0;
    }

    // ==================== 空闲管理 ====================
    /**
     * 因空闲断开连接
     */
    private void disconnectDueToIdle() {
        // The idle task can still fire after the state changes, so it acts only on a live link.
        if (connectionState == ConnectionState.CONNECTED) {
            postToMainThread(() -> {
                if (deviceListener != null) {
                    deviceListener.onIdleDisconnected(this);
                }
            });
            disconnect(); // 执行断开逻辑
        }
    }

    /**
     * 重置空闲计时器
     */
    private void resetIdleTimer() {
        // The pending task is removed first so that at most one idle timer is ever queued.
        idleHandler.removeCallbacks(idleRunnable);
        if (connectionState == ConnectionState.CONNECTED) {
            idleHandler.postDelayed(idleRunnable, IDLE_TIMEOUT); // 启动新计时器
        }
    }

    // ==================== 写操作实现 ====================
    /**
     * 写入数据到指定服务和特征
     * @param serviceUuid 服务UUID字符串
     * @param charUuid 特征UUID字符串
     * @param data 待写入数据
     * @return 是否成功发起写操作
     */
    private boolean writeDataToService(String serviceUuid, String charUuid, byte[] data) {
        // Every false return means no write was started. A true return only means the request was
        // accepted, and the outcome arrives in onCharacteristicWrite.
        if (bluetoothGatt == null) {
            return false;
        }

        // 获取服务
        BluetoothGattService service = bluetoothGatt.getService(UUID.fromString(serviceUuid));
        if (service == null) {
            return false;
        }

        // 获取特征
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(charUuid));
        if (characteristic == null) {
            return false;
        }

        // 检查写属性（支持WRITE或WRITE_NO_RESPONSE）
        int properties = characteristic.getProperties();
        // The characteristic must allow at least one kind of write, or the chunk counts as a
        // failed start.
        if ((properties & (BluetoothGattCharacteristic.PROPERTY_WRITE |
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) == 0) {
            return false;
        }

        // 执行写操作
        characteristic.setValue(data);
        // 设置写类型（支持无响应写时优先无响应写，否则需要响应）
        characteristic.setWriteType((properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0 ?
                BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);

        // The value and write type are set on the shared characteristic object just before the
        // write is issued.
        return bluetoothGatt.writeCharacteristic(characteristic);
    }

    /**
     * 公共方法：将待写入数据加入队列
     * @param serviceUuid 服务UUID（字符串格式）
     * @param charUuid 特征UUID（字符串格式）
     * @param data 待写入数据（会自动拆分至适配MTU大小）
     */
    public void enqueueWriteData(String serviceUuid, String charUuid, byte[] data) {
        // Null or empty data is dropped without any listener callback.
        if (data == null || data.length == 0) {
            return;
        }

        // 拆分数据为MTU大小的包
        List<byte[]> packets = splitDataByMtu(data);
        for (byte[] packetData : packets) {
            writeQueue.enqueue(new BleDataPacket(serviceUuid, charUuid, packetData));
        }
        // This is reported once after all chunks are queued, so the listener normally sees a
        // non-empty queue here.
        updateQueueStatus();
    }

    /**
     * 按MTU大小拆分数据包
     * @param data 原始数据
     * @return 拆分后的数据包列表
     */
    private List<byte[]> splitDataByMtu(byte[] data) {
        List<byte[]> packets = new ArrayList<>();
        if (data == null || data.length == 0) {
            return packets;
        }

        // With the default MTU of 23, each chunk carries 20 bytes, which is the MTU minus the
        // 3-byte ATT header. An MTU of 247 gives 244-byte chunks.
        int maxDataSize = currentMtu - 3; // 减去3字节固定头
        // This is true only when currentMtu is 3 or less, since onMtuChanged stores whatever value
        // the stack reports.
        if (maxDataSize <= 0) {
            packets.add(data); // 无法拆分，直接作为一个包
            return packets;
        }

        // 循环拆分
        for (int i = 0; i < data.length; i += maxDataSize) {
            int end = Math.min(i + maxDataSize, data.length);
            packets.add(Arrays.copyOfRange(data, i, end));
        }
        return packets;
    }

    // ==================== 扩展功能 ====================
    /**
     * 请求修改MTU大小
     * @param mtu 目标MTU值（不小于23）
     * @return 是否成功发起请求
     */
    public boolean requestMtu(int mtu) {
        // The result arrives in onMtuChanged, which updates currentMtu for later splits.
        if (bluetoothGatt == null || mtu < 23) {
            return false;
        }
        return bluetoothGatt.requestMtu(mtu);
    }

    /**
     * 读取RSSI信号强度
     * @return 是否成功发起读取请求
     */
    public boolean readRssi() {
        // The value arrives in onReadRemoteRssi and is passed to the listener as onRssiRead.
        if (bluetoothGatt == null || connectionState != ConnectionState.CONNECTED) {
            return false;
        }
        return bluetoothGatt.readRemoteRssi();
    }

    /**
     * 启用/禁用特征通知
     * @param serviceUuid 服务UUID
     * @param charUuid 特征UUID
     * @param enable 是否启用
     */
    public void enableNotification(String serviceUuid, String charUuid, boolean enable) {
        // 重试机制处理启用通知失败
        for (int i = 0; i < MAX_NOTIFICATION_RETRY_TIMES; i++) {
            // A missing gatt ends the method without the failure callback below.
            if (bluetoothGatt == null) {
                return;
            }

            // 获取服务和特征
            BluetoothGattService service = bluetoothGatt.getService(UUID.fromString(serviceUuid));
            // A missing service or characteristic uses up one of the five attempts. The attempts
            // follow each other with no delay.
            if (service == null) {
                continue;
            }
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(charUuid));
            if (characteristic == null) {
                continue;
            }

            // 启用本地通知
            boolean success = bluetoothGatt.setCharacteristicNotification(characteristic, enable);
            if (success) {
                // 写入描述符（CCCD）
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(
                        UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")); // 标准CCCD UUID
                if (descriptor != null) {
                    descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                            : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                    // true means the descriptor write was accepted for sending, and that ends the
                    // retry loop.
                    if (bluetoothGatt.writeDescriptor(descriptor)) {
                        return; // 成功，退出重试
                    }
                }
            }
        }
        // 重试失败回调
        postToMainThread(() -> {
            if (deviceListener != null) {
                deviceListener.onNotificationEnableFailed(this, serviceUuid, charUuid);
            }
        });
    }

    /**
     * 切换操作到主线程（回调统一主线程处理）
     * @param runnable 待执行的主线程任务
     */
    private void postToMainThread(Runnable runnable) {
        // On the main thread the task runs synchronously, so the listener is called before the
        // caller returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * 更新队列状态并通知
     */
    private void updateQueueStatus() {
        // The listener receives whether writeQueue is empty at the moment the task runs.
        postToMainThread(() -> {
            if (deviceListener != null) {
                deviceListener.onQueueStatus(this, writeQueue.isEmpty());
            }
        });
    }

    // ==================== GATT回调处理 ====================
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log.e(TAG, "onConnectionStateChange: status = " + status + " newState = " + newState);
            // Any newState other than connected or disconnected changes no state here, but the
            // writer is still notified below.
            if (newState == BluetoothProfile.STATE_CONNECTED) { // 连接成功
                connectionState = ConnectionState.CONNECTED;
                bluetoothGatt = gatt; // 确保Gatt引用正确
                Log.e(TAG, "onConnectionStateChange:----ConnectionState.CONNECTED------");
                // Service discovery starts right after connecting, and its result arrives in
                // onServicesDiscovered.
                gatt.discoverServices(); // 自动发现服务
                postToMainThread(() -> {
                    if (deviceListener != null) {
                        deviceListener.onConnected(BleDevice.this, gatt);
                    }
                });
                resetIdleTimer(); // 重置空闲计时器
                // After a successful connection, a later drop goes straight to DISCONNECTED with
                // no reconnect.
                reconnectTimes = MAX_RECONNECT_TIMES;
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) { // 连接断开

                // Trace after connect(): failures 1 to 8 raise the count to 8 and retry each time.
                // On the ninth failure 8 < 8 is false, so the state becomes DISCONNECTED after
                // nine attempts.
                if (reconnectTimes < MAX_RECONNECT_TIMES) { // 未达到最大重连次数，继续重连
                    reconnectTimes++;
                    postToMainThread(() -> { // 立即重连
                        Log.e(TAG, "Reconnecting attempt " + reconnectTimes);
                        connectRetry();
                    });
                }else {
                    connectionState = ConnectionState.DISCONNECTED;
                    Log.e(TAG, "onConnectionStateChange:----ConnectionState.STATE_DISCONNECTED------");
                    postToMainThread(() -> {
                        if (deviceListener != null) {
                            deviceListener.onDisconnected(BleDevice.this, gatt);
                        }
                    });
                    idleHandler.removeCallbacks(idleRunnable); // 移除空闲任务
                    reconnectTimes = 0;
                }
            }
            // This wakes the writer whether it waits for a connection or for a write. A write in
            // progress stops waiting when the link leaves CONNECTED.
            synchronized (writeLock) {
                writeLock.notifyAll(); // 唤醒等待连接或写完成的写线程
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // 缓存服务和特征
                serviceCharacteristics.clear();
                List<BluetoothGattService> services = gatt.getServices();
                for (BluetoothGattService service : services) {
                    serviceCharacteristics.put(service.getUuid().toString(), service.getCharacteristics());
                }
                // 通知应用
                postToMainThread(() -> {
                    if (deviceListener != null) {
                        deviceListener.onServicesDiscovered(BleDevice.this, services);
                    }
                });
            } else {
                postToMainThread(() -> {
                    if (deviceListener != null) {
                        deviceListener.onServiceDiscoverFailed(BleDevice.this, status);
                    }
                });
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Clearing the flag under the lock lets the writer move to the next chunk. A write
            // that ends with a non-success GATT status is reported but not retried.
            synchronized (writeLock) {
                isWriting = false;
                writeLock.notifyAll();
            }
            updateQueueStatus();
            postToMainThread(() -> {
                if (deviceListener != null) {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        deviceListener.onWriteSuccess(BleDevice.this, characteristic, characteristic.getValue());
                    } else {
                        deviceListener.onWriteFailed(BleDevice.this, characteristic, status);
                    }
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // 处理通知数据
            byte[] data = characteristic.getValue();
            if (data != null) {
                // The notification callback, not the writer thread, adds values to this queue.
                notifyQueue.enqueue(data); // 加入通知队列
                postToMainThread(() -> {
                    // This clear also removes values added by later notifications that are still
                    // waiting to be posted. Each one is still delivered, because every posted task
                    // carries its own data.
                    notifyQueue.clear(); // 数据直接交给监听器，不在队列中积压
                    if (deviceListener != null) {
                        deviceListener.onDataReceived(BleDevice.this, characteristic, data);
                    }
                });
            }
            // The idle timer restarts on every notification, including one with a null value.
            resetIdleTimer(); // 重置空闲计时器
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            // The value is stored whatever the status, and later calls to splitDataByMtu use it.
            currentMtu = mtu; // 更新MTU值
            postToMainThread(() -> {
                if (deviceListener != null) {
                    deviceListener.onMtuChanged(BleDevice.this, mtu, status);
                }
            });
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            postToMainThread(() -> {
                if (deviceListener != null) {
                    deviceListener.onRssiRead(BleDevice.this, rssi, status);
                }
            });
        }
    };

    // ==================== 工具方法 ====================
    // Getter和Setter
    public String getDeviceAddress() {
        return deviceAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public ConnectionState getConnectionState() {
        return connectionState;
    }

    public boolean isConnected() {
        return connectionState == ConnectionState.CONNECTED;
    }

    public void setDeviceListener(OnBleDeviceListener listener) {
        // Only one listener is held, and a new one replaces the old.
        this.deviceListener = listener;
    }

    public void removeDeviceListener() {
        // Posted tasks read deviceListener when they run, so callbacks already queued are dropped
        // after removal.
        this.deviceListener = null;
    }

    @Override
    public int describeContents() {
        // Parcelable标准方法，通常返回0即可（仅当包含文件描述符时返回CONTENTS_FILE_DESCRIPTOR）
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Any reader must take these four values in this exact order.
        parcel.writeParcelable(bluetoothDevice, i);
        parcel.writeByteArray(mScanRecord);//广播数据
        parcel.writeInt(mRssi);//信号值
        parcel.writeLong(mTimestampNanos);//扫描时间戳
    }

    /**
     * 获取设备名称
     */

    public String getName() {
        return getDeviceName();
    }


    /**
     * 获取mac地址
     */
    public String getMac() {
        return getDeviceAddress();
    }

    /**
     * 获取KEY，唯一标识
     */
    public String getKey() {
        // A null device name is turned into the text "null" by string concatenation, so the key
        // still includes the address.
        return "" + (bluetoothDevice != null ? bluetoothDevice.getName() + bluetoothDevice.getAddress() : "");
    }

    /**
     * 获取设备
     */
    public BluetoothDevice getDevice() {
        return bluetoothDevice;
    }

    /**
     * 设置设备信息
     */
    public void setDevice(BluetoothDevice bleDevice) {
        // This changes the device that the next connectGatt uses. deviceAddress, which equals and
        // hashCode depend on, stays the same.
        bluetoothDevice = bleDevice;
    }

    public byte[] getScanRecord() {
        return mScanRecord;
    }

    /**
     * 设置广播信息
     */
    public void setScanRecord(byte[] scanRecord) {
        // The array reference is stored as given, so later changes by the caller are visible here.
        mScanRecord = scanRecord;
    }

    public int getRssi() {
        return mRssi;
    }

    /**
     * 设置信号值
     */
    public void setRssi(int rssi) {
        mRssi = rssi;
    }

    public long getTimestampNanos() {
        return mTimestampNanos;
    }

    /**
     * 设置扫描的纳秒
     */
    public void setTimestampNanos(long timestampNanos) {
        mTimestampNanos = timestampNanos;
    }

    /**
     * 重写equals方法，以MAC地址判断2个device是否相同
     */
    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so comparing with null returns false.
        if (!(o instanceof BleDevice)) {
            return false;
        }
        // Addresses are compared as exact strings, so case differences make two devices unequal.
        return deviceAddress.equals(((BleDevice) o).deviceAddress);
    }

    @Override
    public int hashCode() {
        // This matches equals, so instances with the same address land in the same hash bucket.
        return deviceAddress.hashCode();
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {

            return null;
        }


        @Override
        public BleDevice[] newArray(int size) {

            // The array has the requested length, and every entry starts as null.
            return new BleDevice[size];
        }
    };


}
