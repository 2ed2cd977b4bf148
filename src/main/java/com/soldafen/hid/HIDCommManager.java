package com.soldafen.hid;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.usb.UsbDevice;
import android.os.IBinder;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * HID通信组件主要使用类
 * 用于进行统一的对服务的控制
 */
@SuppressLint("StaticFieldLeak")
public class HIDCommManager {
    private static final String TAG = "HIDCommManager";
    private boolean isServiceBound = false;
    private boolean isBindRequested = false;
    private HIDCommService hidCommService;
    private Context context;

    /**
     * Copy-on-write lets a listener register or unregister from inside a callback without
     * disturbing the loops below, which iterate over a snapshot.
     */
    private final CopyOnWriteArrayList<HIDCommunicationListener> listeners = new CopyOnWriteArrayList<>();


    /**
     * This single listener is handed to the service. It forwards each event to every registered
     * listener in registration order.
     */
    private final HIDCommService.HIDDeviceListener deviceListener = new HIDCommService.HIDDeviceListener() {
        @Override
        public void onDevicesDiscovered(Map<String, UsbDevice> devices) {
            for (HIDCommunicationListener listener : listeners) {
                if (listener != null) {
                    listener.onDevicesDiscovered(devices);
                }
            }
        }

        @Override
        public void onDeviceConnected(UsbDevice device) {
            for (HIDCommunicationListener listener : listeners) {
                if (listener != null) {
                    listener.onDeviceConnected(device);
                }
            }
        }

        @Override
        public void onConnectionFailed(String errorMsg) {
            for (HIDCommunicationListener listener : listeners) {
                if (listener != null) {
                    listener.onConnectionFailed(errorMsg);
                }
            }
        }

        @Override
        public void onDataReceived(byte[] bytes) {
            for (HIDCommunicationListener listener : listeners) {
                if (listener != null) {
                    listener.onDataReceived(bytes);
                }
            }
        }

        @Override
        public void onDataSent(int result, byte[] bytes) {
            for (HIDCommunicationListener listener : listeners) {
                if (listener != null) {
                    listener.onDataSent(result, bytes);
                }
            }
        }

        @Override
        public void onSendFailed(String errorMsg) {
            for (HIDCommunicationListener listener : listeners) {
                if (listener != null) {
                    listener.onSendFailed(errorMsg);
                }
            }
        }

        @Override
        public void onDisconnected() {
            Log.e(TAG, "onDisconnected: -----------------------");
            for (HIDCommunicationListener listener : listeners) {
                if (listener != null) {
                    listener.onDisconnected();
                }
            }
        }
    };

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds only for a binder returned by HIDCommService in the same process.
            HIDCommService.HIDCommBinder binder = (HIDCommService.HIDCommBinder) service;
            hidCommService = binder.getService();
            // The flag is set only after hidCommService is assigned, so every guarded call below
            // sees a non-null service.
            isServiceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The service reference is kept. The flag alone turns further calls into no-ops.
            isServiceBound = false;
        }
    };

    /**
     * The holder defers creation to the first getInstance call. Class initialisation guarantees it
     * happens once.
     */
    private static class HIDCommManagerHolder {
        private final static HIDCommManager sINSTANCE = new HIDCommManager();
    }

    private HIDCommManager() {

    }

    public static HIDCommManager getInstance() {
        return HIDCommManagerHolder.sINSTANCE;
    }


    /**
     * 初始化 HID 通信管理器并绑定服务。
     *
     * @param context 用于绑定服务的上下文（通常是 Activity 或 Application 上下文）。
     */
    public void init(Context context) {
        // The flag becomes true only when onServiceConnected runs, not when bindService returns.
        if (isServiceBound) {
            return;
        }
        // Application context, so the singleton does not keep an Activity alive.
        this.context = context.getApplicationContext();
        HIDCommService.registerListener(deviceListener);
        Intent serviceIntent = new Intent(this.context, HIDCommService.class);
        // Binding completes asynchronously. Until onServiceConnected runs, the guarded methods
        // below do nothing, and the getters return null or -1.
        this.context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        isBindRequested = true;
        // This drops any listener registered before this call, so register listeners after init.
        listeners.clear();
    }


    /**
     * 设置 HID 通信监听器（setHIDCommunicationListener 方法用于注册 HID 通信监听器）。
     *
     * @param listener 要注册的监听器（可以为 null）。
     */
    public void setHIDCommunicationListener(HIDCommunicationListener listener) {
        registerHIDCommunicationListener(listener);
    }

    /**
     * 注册 HID 通信监听器（registerHIDCommunicationListener 方法用于注册 HID 通信监听器）。
     * 如果监听器不为空且尚未在监听器列表中，则将其添加到监听器列表中。
     *
     * @param listener 要注册的监听器（可以为 null）。
     */
    public void registerHIDCommunicationListener(HIDCommunicationListener listener) {
        // Null and duplicate listeners are ignored, so each listener gets an event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }


    /**
     * 查找有效的HID设备 discoverHIDDevices 方法用于发现可用的 HID 设备。
     */
    public void discoverHIDDevices() {
        if (isServiceBound) {
            hidCommService.discoverHIDDevices();
        }
    }


    /**
     * 停止循环读取 USB 设备（对终端设备数据进行读取设置暂停）。
     */
    public void stopLoopRead() {
        if (isServiceBound) {
            hidCommService.stopLoopRead();
        }
    }

    /**
     * 开始循环读取 USB 设备（对终端设备数据进行读）。
     */
    public void startLoopRead() {
        if (isServiceBound) {
            hidCommService.startLoopRead();
        }
    }


    /**
     * 注销 HID 通信监听器（unRegisterListener 方法用于注销 HID 通信监听器）。
     *
     * @param listener 要注销的监听器。
     */
    public void unRegisterListener(HIDCommunicationListener listener) {
        // Removing an absent or null listener does nothing.
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }


    /**
     * 获取当前连接的 USB 设备（getConnectUsbDevice 方法用于获取当前连接的 USB 设备）。
     *
     * @return 当前连接的 USB 设备（可能为 null）。
     */
    public UsbDevice getConnectUsbDevice() {
        if (isServiceBound) {
            return hidCommService.getConnectUsbDevice();
        } else {
            return null;
        }
    }


    /**
     * 发送数据到已连接的HID设备。
     *
     * @param data 要发送的数据 sendData 方法用于向连接的 HID 设备发送数据。如果服务已绑定，则调用底层 HID 通信服务的发送数据方法；如果服务未绑定，则不做任何操作。
     */
    public void sendData(byte[] data) {
        if (isServiceBound) {
            hidCommService.sendData(data);
        }
    }

    /**
     * 从HID设备接收数据。
     *
     * @param buffer        存储接收数据的缓冲区
     * @param timeoutMillis 等待接收数据的超时时间（毫秒）hidReceive 方法用于从连接的 HID 设备接收数据。如果服务已绑定，则调用底层 HID 通信服务的接收数据方法，并返回结果。如果服务未绑定，则返回 -1,
     * @return 接收结果，服务未绑定时返回 -1
     */
    public int hidReceive(byte[] buffer, int timeoutMillis) {
        if (isServiceBound) {
            return hidCommService.hidReceive(buffer, timeoutMillis);
        } else {
            return -1;
        }
    }

    /**
     * 清除HID接收缓冲区并指定超时时间。
     *
     * @param timeoutMillis 清除操作的超时时间（毫秒） 。hidReceiveToClear 方法用于清除 HID 设备的接收缓冲区。如果服务已绑定，则调用底层 HID 通信服务的清除接收数据方法，并返回结果。如果服务未绑定，则返回 -1。
     * @return 返回状态码，服务未绑定时返回 -1
     */
    public int hidReceiveToClear(int timeoutMillis) {
        if (isServiceBound) {
            return hidCommService.hidReceiveToClear(timeoutMillis);
        } else {
            return -1;
        }
    }

    /**
     * 断开与当前连接的 HID 设备的连接。
     * disconnect 方法用于断开与连接的 HID 设备的连接。如果服务已绑定，则调用底层 HID 通信服务的断开连接方法。
     */
    public void disconnect() {
        if (isServiceBound) {
            hidCommService.disconnect();
        }
    }


    /**
     * 释放 HID 通信管理器的资源。该方法是在 HID 通信管理器不再使用时调用，用于释放底层服务并解绑服务。
     */
    public void release() {
        if (isServiceBound) {
            // The service is told to release while still bound. The flag is cleared afterwards so
            // a later init binds again.
            hidCommService.release();
        }
        if (isBindRequested) {
            context.unbindService(serviceConnection);
            isBindRequested = false;
        }
        isServiceBound = false;
    }


    /**
     * 检查 HID 通信管理器是否已连接到 HID 设备。该方法用于判断 HID 通信管理器是否连接到 HID 设备，返回值为布尔类型。
     *
     * @return 如果 HID 通信管理器已连接到 HID 设备，则返回 true；否则返回 false。
     */
    public boolean isConnected() {
        // The short-circuit skips the service when unbound, where hidCommService may still be
        // null.
        return isServiceBound && hidCommService.isConnected();
    }


    /**
     * HID通信事件监听接口。
     * 该接口用于定义与HID设备通信相关的回调方法，以便应用程序能够响应设备连接、数据传输和断开等事件。
     * 实现该接口的类或对象可以通过注册到HID通信管理器来接收相关事件通知。
     */
    public interface HIDCommunicationListener {

        /**
         * 当发现可用的 HID 设备时回调。
         *
         * @param devices 发现的设备列表。
         */
        void onDevicesDiscovered(Map<String, UsbDevice> devices);

        /**
         * 当成功连接到 HID 设备时回调。
         *
         * @param device 成功连接的 UsbDevice 设备对象。
         */
        void onDeviceConnected(UsbDevice device);

        /**
         * 当连接到 HID 设备失败时回调。
         *
         * @param error 连接失败的错误信息。
         */
        void onConnectionFailed(String error);

        /**
         * 当成功从 HID 设备接收到数据时回调。
         *
         * @param data 接收到的原始数据字节数组。
         */
        void onDataReceived(byte[] data);

        /**
         * 当向 HID 设备发送数据时回调。
         *
         * @param result 发送结果。
         * @param data   发送的原始数据字节数组。
         */
        void onDataSent(int result, byte[] data);

        /**
         * 当向 HID 设备发送数据失败时回调。
         *
         * @param errorMsg 发送失败的错误信息。
         */
        void onSendFailed(String errorMsg);

        /**
         * 当与 HID 设备断开连接时回调。
         */
        void onDisconnected();


        /**
         * 当HID设备断开连接时回调
         * */
        void onDeviceDisconnected();

    }

}
