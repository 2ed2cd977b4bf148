/*
 * Runs a firmware upgrade over Bluetooth for one device through OTAManager and reports each stage
 * to a JLOtaStatusListener. startUpgrade checks the package's vid and pid, then scans; once the
 * connection callback reports status 1, startOTA hands the firmware path to the manager. Progress
 * arrives in two types: when type 0 nears completion or stops, a 15-second timer is armed, and the
 * main-looper handler rescans if no type 1 progress has arrived by then. Some error codes
 * disconnect and rescan; any other error ends the session through release.
 */
package com.soldafen.jlota

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.jieli.jl_bt_ota.interfaces.BtEventCallback
import com.jieli.jl_bt_ota.interfaces.IBluetoothCallback
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback
import com.jieli.jl_bt_ota.model.BleScanMessage
import com.jieli.jl_bt_ota.model.base.BaseError
import com.jieli.jl_bt_ota.util.JL_Log
import com.soldafen.jlota.tool.bluetooth.BluetoothHelper
import com.soldafen.jlota.tool.ota.OTAManager
import com.soldafen.jlota.util.GlobalValues
import com.soldafen.nwfw.NwFwFile

/**
 * otaPath is replaced by the package's restFilePath in startUpgrade, and that path is the one sent
 * to the manager on connection.
 */
class JLOta(
    val context: Context,
    var otaPath: String,
    val bleName: String,
    var otaListener: JLOtaStatusListener,
    val shcedule: Int,
    val vid: Int,
    val pid: Int,
    val macEndStr: String,

    ) {
    private var device: BluetoothDevice? = null
    private val TAG: String = JLOta::class.java.simpleName

    private var otaManager: OTAManager = OTAManager(GlobalValues.getInstance().context)

    /**
     * Last progress type seen, shared between the upgrade callback and the handler. The timeout
     * rescan fires only while this is 0, and a retried error resets it to 0.
     */
    private var updateType: Int = 0
    /**
     * 15 * 1000 ms, that is, 15 seconds.
     */
    private val DEAFULT_TIME_OUT:Long= 15*1000
    private val REQUEST_UPGRADE_TIME_OUT = 0x56897

    // Rescans for the device when the upgrade step does not start in time
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // If type 1 progress arrived after the timer was armed, updateType is 1 and the
            // expired timer does nothing.
            if (msg.what == REQUEST_UPGRADE_TIME_OUT && updateType == 0) {
                Log.e(TAG, "handleMessage: ----------------msg.what= 进入升级超时-----------------")
                otaManager.startScan()
            }

        }
    }
    /**
     * Highest progress seen for type 0 and type 1, so the listener never sees a value go down;
     * release sets both back to 0.
     */
    var currentProgress = 0f
    var currentUpgradeProgress = 0f

    private val bluetoothCallback: BtEventCallback = object : BtEventCallback() {
        override fun onConnection(device: BluetoothDevice?, status: Int) {
            JL_Log.i(TAG, "onConnection", "device : $device, status : $status")
            // Only status 1 starts the upgrade; the device is kept so that release can disconnect
            // it.
            if (status == 1) {
                Log.e(TAG, "onConnection: ----------otaPath=$otaPath---------------")
                this@JLOta.device = device
                startOTA(otaPath)
            }
        }

        override fun onDiscovery(bluetoothDevice: BluetoothDevice, scanMessage: BleScanMessage) {
            super.onDiscovery(bluetoothDevice, scanMessage)
        }

        override fun onMandatoryUpgrade(device: BluetoothDevice?) {
        }

        override fun onDiscoveryStatus(isBle: Boolean, isDiscovery: Boolean) {
            super.onDiscoveryStatus(isBle, isDiscovery)
        }
    }

    init {
        // Both destroy and release unregister this callback, after which connection events no
        // longer reach startOTA.
        otaManager.registerBluetoothCallback(bluetoothCallback)

        otaManager.setBleName(bleName)
        otaManager.setMacEnd(macEndStr)
    }


    /**
     * Cancelling comes first, while the manager is still alive; the manager is released last.
     */
    fun destroy() {
        cancelOTA()
        handler.removeMessages(REQUEST_UPGRADE_TIME_OUT)
        otaManager.unregisterBluetoothCallback(bluetoothCallback)
        otaManager.release()
    }

    fun isOTA(): Boolean {
        return otaManager.isOTA()
    }

    /**
     * Example: if the package reports vid 5 and pid 7 and this instance was built with the same
     * values, the unpacked path replaces otaPath and a scan starts. A missing package info or a
     * mismatch goes to onError without scanning.
     */
    fun startUpgrade() {
        val nwFwFileInfo = NwFwFile.getInstance().getNwFwFileInfo(this.otaPath)
        if (nwFwFileInfo == null) {
            otaListener.onError("升级包格式错误")
            return
        }
        Log.e(
            TAG,
            "startUpgrade: vid= $vid pid=$pid nwFwBean vid= ${nwFwFileInfo.vid} nwFwBean pid= ${nwFwFileInfo.pid} bleName= $bleName macEndStr=$macEndStr"
        )
        if (nwFwFileInfo.vid == vid && nwFwFileInfo.pid == pid) {
            otaPath = nwFwFileInfo.restFilePath
            otaManager.startScan()
            return;
        }
        otaListener.onError("固件包与设备不匹配")
    }

    private fun startOTA(filePath: String) {
        JL_Log.e(
            TAG, "startOTA , file path = " + filePath
        )
        // Returns without a callback if no device is connected or an upgrade is already running.
        if (otaManager.getConnectedDevice() == null) {
            JL_Log.e(TAG, "startOTA : no connected device.")
            return
        }
        if (otaManager.isOTA()) {
            JL_Log.e(TAG, "startOTA : is ota= " + otaManager.isOTA())
            return
        }

        // The path must be set before startOTA, which reads it from the bluetooth option.
        otaManager.getBluetoothOption().setFirmwareFilePath(filePath)
        otaManager.startOTA(object : IUpgradeCallback {
            var currentUpdateType = 0

            override fun onStartOTA() {
                handler.post {
                    otaListener.onStartOTA()
                }
            }

            override fun onProgress(type: Int, progress: Float) {
                currentUpdateType = type
                updateType = type
                // Example: type 0 reports 40, then 35; currentProgress stays 40, and 40 is posted
                // both times.
                if (type == 0 && progress> currentProgress) {
                    currentProgress = progress
                }
                if (type == 1 && progress> currentUpgradeProgress) {
                    currentUpgradeProgress = progress
                }
                if (type == 0 ) {
                    handler.post {
                        otaListener.onProgress(type, currentProgress)
                    }

                    Log.e(TAG, "onProgress:----type=${type}----progress=${currentProgress}------")
                }

                if (type == 1 ) {
                    handler.post {
                        otaListener.onProgress(type, currentUpgradeProgress)
                    }

                    Log.e(TAG, "onProgress:----type=${type}----progress=${currentUpgradeProgress}------")
                }

                // Removing before sending keeps at most one timeout pending. If type 1 progress
                // does not follow within 15 s, the handler scans again.
                if (currentUpdateType == 0&&progress>=99.9) {
                    handler.removeMessages(REQUEST_UPGRADE_TIME_OUT)
                    handler.sendEmptyMessageDelayed(REQUEST_UPGRADE_TIME_OUT, DEAFULT_TIME_OUT)
                }

            }

            override fun onNeedReconnect(addressStr: String, isNeedReconnect: Boolean) {

                handler.post {
                    otaListener.onNeedReconnect(addressStr, isNeedReconnect)
                }

                Log.e(
                    TAG,
                    "onNeedReconnect: addressStr= ${addressStr} isNeedReconnect=${isNeedReconnect}"
                )
                // A scan also runs when no reconnect is requested but shcedule is 2; otherwise
                // nothing further happens here.
                if (isNeedReconnect) {

                    otaManager.startScan()
                } else if (shcedule==2) {
                    otaManager.startScan()
                }
            }

            override fun onStopOTA() {
                // When type 0 ends, the same timeout as above is armed; the type 1 stage is
                // expected to follow a reconnect.
                if (currentUpdateType == 0) {
                    handler.removeMessages(REQUEST_UPGRADE_TIME_OUT)
                    handler.sendEmptyMessageDelayed(REQUEST_UPGRADE_TIME_OUT, DEAFULT_TIME_OUT)
                }

                // 100 is posted for either type, so the listener sees completion even if the last
                // progress value was lower.
                handler.post {
                    otaListener.onProgress(currentUpdateType, 100f)
                }

                if (currentUpdateType == 1) {
                    handler.post {
                        otaListener.onStopOTA()
                        release()
                    }
                }
                Log.e(TAG, "onStopOTA:------------type=${currentUpdateType}")
            }

            override fun onCancelOTA() {
                handler.post {
                    otaListener.onCancelOTA()
                }
                Log.e(TAG, "onCancelOTA:------------------ ")
            }

            override fun onError(error: BaseError) {
                // These codes are retried by disconnecting and scanning again
                if (error.code == 12295 || error.code == 16389 || error.code == 20481
                    || error.code == 16392 || error.code == 4114
                ) {
                    // The link is dropped before rescanning, and the timeout is armed so that the
                    // handler scans again if the next attempt shows no type 1 progress.
                    if (otaManager.isConnected()) {
                        BluetoothHelper.getInstance().disconnectDevice(
                            BluetoothHelper.getInstance().getConnectedDevice()
                        )
                    }
                    handler.sendEmptyMessageDelayed(REQUEST_UPGRADE_TIME_OUT, DEAFULT_TIME_OUT)
                    updateType=0
                    otaManager.startScan()
                } else {
                    // This call is not posted to the handler, so it runs on the thread the manager
                    // calls back on.
                    otaListener.onError(error.message)
                    release()
                }

                Log.e(
                    TAG,
                    "onError:---code= ${error.code}- opCode=${error.opCode}-subCode= ${error.subCode}--error=${error.message}--"
                )
            }
        })
    }

    private fun cancelOTA() {
        // Cancels only while an upgrade is running.
        if (isOTA()) {
            otaManager.cancelOTA()
        }
    }

    /**
     * Always returns false.
     */
    fun isUseReconnectWay(): Boolean {
        return false
    }

    /**
     * Resetting both progress values lets a later session start its progress from 0.
     */
    fun release() {
        handler.removeMessages(REQUEST_UPGRADE_TIME_OUT)
        device?.let { otaManager.disconnectBluetoothDevice(it) }
        otaManager.unregisterBluetoothCallback(bluetoothCallback)
        otaManager.release()
        currentProgress = 0f
        currentUpgradeProgress = 0f
    }
}
