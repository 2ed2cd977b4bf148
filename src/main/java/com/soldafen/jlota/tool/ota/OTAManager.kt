/*
 * Connects the JieLi OTA library to the app's BluetoothHelper. The library calls the overridden
 * methods to get the connected device and GATT, to connect, to disconnect and to write data, and
 * each call is passed on to the helper. Helper events (connection changes, received data, MTU
 * changes) come back through btEventCallback and are fed into the library. A scan loop handles
 * reconnection: startScan scans for 10 s after a 3 s delay, a device matching both the stored name
 * and address stops the scan and is connected, and a scan that ends while disconnected starts
 * another. Set the name and address before scanning; release stops the loop.
 */
package com.soldafen.jlota.tool.ota

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.jieli.jl_bt_ota.impl.BluetoothOTAManager
import com.jieli.jl_bt_ota.impl.RcspAuth
import com.jieli.jl_bt_ota.interfaces.IBluetoothCallback
import com.jieli.jl_bt_ota.model.BluetoothOTAConfigure
import com.jieli.jl_bt_ota.util.BluetoothUtil
import com.jieli.jl_bt_ota.util.CHexConver
import com.jieli.jl_bt_ota.util.JL_Log
import com.soldafen.jlota.tool.bluetooth.BluetoothHelper
import com.soldafen.jlota.tool.bluetooth.OnBTEventCallback
import com.soldafen.jlota.tool.ota.ble.OTABleManager
import com.soldafen.jlota.tool.ota.ble.model.BleScanInfo
import com.soldafen.jlota.util.AppUtil
import java.util.UUID

class OTAManager(context: Context) : BluetoothOTAManager(context) {
    private var discoveryDevice = false
    private val bluetoothHelper = BluetoothHelper.getInstance()
    private var bleName = ""
    private var reConnectAddress = ""
    /**
     * onDiscovery compares this for exact equality with the full device.address, so it must hold
     * the whole address in the same text format.
     */
    private var macRawEnd = ""
    private val TAG = "OTAManager"
    /**
     * Runs the delayed scan start on the main thread; release clears any scan still pending here.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Part of the reconnect loop: a scan that ends or fails with nothing connected starts the next
     * scan, for as long as allowReconnect stays true.
     */
    private val scanListener = object : OTABleManager.OnScanListener {
        override fun onScanning() {
            Log.e(
                TAG,
                "onScanning: -------------------------discoveryDevice= ${bluetoothHelper.isConnected}"
            )
        }

        override fun onScanFinished() {
            Log.e(
                TAG,
                "onScanFinished: -------------discoveryDevice= ${bluetoothHelper.isConnected}"
            )
            // startScan itself returns early if the helper is already scanning or connected, so
            // this check only skips the call and its log.
            if (!bluetoothHelper.isConnected && allowReconnect) {
                Log.e(
                    TAG,
                    "onScanFinished: -----reconnected  isScan = ${bluetoothHelper.isScanning}"
                )
                startScan()
            }
        }

        override fun onScanFailed() {
            Log.e(
                TAG,
                "onScanFailed: --------------discoveryDevice= ${bluetoothHelper.isConnected}----------"
            )
            if (!bluetoothHelper.isConnected && allowReconnect) {
                startScan()
            }
        }
    }

    private val btEventCallback = object : OnBTEventCallback() {
        override fun onDeviceConnection(device: BluetoothDevice, way: Int, status: Int) {
            super.onDeviceConnection(device, way, status)
            // The helper's raw status is converted by AppUtil before the library sees it.
            val connectStatus = AppUtil.changeConnectStatus(status)
            onBtDeviceConnection(device, connectStatus)
        }

        override fun onReceiveData(
            device: BluetoothDevice,
            way: Int,
            uuid: UUID,
            payload: ByteArray
        ) {
            super.onReceiveData(device, way, uuid, payload)
            onReceiveDeviceData(device, payload)
        }

        override fun onBleMtuChange(device: BluetoothDevice, mtu: Int, status: Int) {
            super.onBleMtuChange(device, mtu, status)
            Log.e(TAG, "onBleMtuChange: ---------mtu=${mtu}----")
            // Passes the helper's current GATT, since this callback gives no GATT of its own.
            onMtuChanged(bluetoothHelper.connectedGatt, mtu, status)
        }

        override fun onDiscovery(device: BluetoothDevice?, bleScanMessage: BleScanInfo?) {
            super.onDiscovery(device, bleScanMessage)
            // Only a device with a non-empty name and address can match, and nothing can match
            // until setBleName has been given a non-empty name.
            device ?: return
            if (TextUtils.isEmpty(device.name)) return
            if (TextUtils.isEmpty(bleName)) return
            if (TextUtils.isEmpty(device.address)) return
            if (device.name == bleName && device.address == macRawEnd) {
                Log.e(
                    TAG,
                    "onDiscovery: bleName=${bleName} MacAddress=${macRawEnd}  deviceName=${device.name} deviceAddress= ${device.address}"
                )
                // Scanning is stopped before connecting, and discoveryDevice marks that a match
                // was found.
                bluetoothHelper.stopScan()
                val isConnect = bluetoothHelper.connectBleDevice(device)
                Log.e(TAG, "onDiscovery: isConnected= $isConnect")
                discoveryDevice = true
            }

        }

        override fun onAdapterChange(bEnabled: Boolean) {
            super.onAdapterChange(bEnabled)
        }

        override fun onDiscoveryChange(bStart: Boolean, scanType: Int) {
            super.onDiscoveryChange(bStart, scanType)
        }

        override fun onScanFinished() {
            super.onScanFinished()
        }

    }

    /**
     * The library is configured first; only then is the helper callback registered and any
     * existing connection replayed.
     */
    init {
        val bluetoothOTAConfigure = BluetoothOTAConfigure()
        JL_Log.setLog(false)
        OTABleManager.getInstance().setOnScanListener(scanListener)

//    Ble params configure.
        bluetoothOTAConfigure.priority = 0
        bluetoothOTAConfigure.isUseReconnect = true
        bluetoothOTAConfigure.isUseAuthDevice = true
        bluetoothOTAConfigure.setMtu(20)
        bluetoothOTAConfigure.isNeedChangeMtu = true
        bluetoothOTAConfigure.isUseJLServer = false
        configure(bluetoothOTAConfigure)

        // The device authentication step times out after 5000 ms.
        RcspAuth.setAuthTimeout(5000L)

        // The callback is registered before the connection check, so connection events after this
        // point still reach the library. If a device is already connected, a connection with
        // status 1 and an MTU change are replayed so the library picks up that link. The helper's
        // bleMtu is reported with 3 added, so 20 becomes 23, which matches an ATT MTU that
        // includes its 3-byte header.
        bluetoothHelper.registerCallback(btEventCallback)
        if (bluetoothHelper.isConnected){
            onBtDeviceConnection(bluetoothHelper.connectedDevice, 1)
            onMtuChanged(bluetoothHelper.connectedGatt, bluetoothHelper.bleMtu + 3, BluetoothGatt.GATT_SUCCESS)
        }
    }


    override fun registerBluetoothCallback(callback: IBluetoothCallback?): Boolean {
        return super.registerBluetoothCallback(callback)
    }

    fun isConnected(): Boolean {
        return bluetoothHelper.isConnected
    }

    fun isDeviceConnected(device: BluetoothDevice): Boolean {
        return bluetoothHelper.isDeviceConnected(device)
    }

    fun setMacEnd(addStr: String) {
        macRawEnd = addStr
    }

    fun setBleName(bleName: String) {
        this.bleName = bleName
    }

    fun setAddressString(address: String) {
        this.reConnectAddress = address
    }

    /**
     * Does nothing if the helper is already scanning or connected. Otherwise it schedules a 10 s
     * scan after 3 s and sets allowReconnect to true again, so calling it after release restarts
     * the loop.
     */
    fun startScan() {
        if (bluetoothHelper.isScanning) return
        Log.e(TAG, "startScan: 111111111")
        if (bluetoothHelper.isConnected) return
        Log.e(TAG, "startScan: 2222222")
        handler.postDelayed({
            bluetoothHelper.startScan(10000L)
        }, 3000L)
        discoveryDevice = false
        allowReconnect = true
    }

    /**
     *
     * 回调
     */

    override fun getConnectedDevice(): BluetoothDevice? {
        return bluetoothHelper.connectedDevice
    }

    override fun getConnectedBluetoothGatt(): BluetoothGatt? {
        return bluetoothHelper.connectedGatt
    }

    /**
     * Does nothing while allowReconnect is false. If the helper rejects the connect at once,
     * status 2 is reported so the library gets a result for its request.
     */
    override fun connectBluetoothDevice(bluetoothDevice: BluetoothDevice) {
        if (allowReconnect) {
            Log.e(TAG, "connectBluetoothDevice: ---------------------------------- ")
            if (!bluetoothHelper.connectBleDevice(bluetoothDevice)) {
                onBtDeviceConnection(bluetoothDevice, 2)
            }
        }
    }

    override fun disconnectBluetoothDevice(bluetoothDevice: BluetoothDevice) {
        bluetoothHelper.disconnectDevice(bluetoothDevice)
    }

    /**
     * JL_Log output was turned off in init with setLog(false).
     */
    override fun sendDataToDevice(bluetoothDevice: BluetoothDevice, data: ByteArray): Boolean {
        JL_Log.d(
            TAG,
            "sendDataToDevice", """
     device : ${printDeviceInfo(bluetoothDevice)}
     data = [${CHexConver.byte2HexStr(data)}]
     """.trimIndent()
        )
        return bluetoothHelper.writeDataToDevice(bluetoothDevice, data)
    }

    /**
     * allowReconnect is cleared before the scan is stopped, so a scan-finished callback from this
     * stop does not start a new scan. The pending delayed scan is also removed.
     */
    override fun release() {
        super.release()
        discoveryDevice = true
        allowReconnect = false
        bleName = ""
        macRawEnd = ""
        bluetoothHelper.unregisterCallback(btEventCallback)
        handler.removeCallbacksAndMessages(null)
        bluetoothHelper.stopScan()
    }

    private fun printDeviceInfo(device: BluetoothDevice): String {
        return BluetoothUtil.printBtDeviceInfo(context, device)
    }

    companion object {


        /**
         * Lives in the companion object, so every OTAManager shares it: release on one instance
         * also stops reconnecting on all the others.
         */
        var allowReconnect = true


    }

}
