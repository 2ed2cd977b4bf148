/*
 * Runs a HID firmware upgrade through a native library from one shared instance. startUpgrade
 * checks the firmware package against the device's vid and pid, creates a native context and
 * starts a worker thread. The worker calls nativeStart once, then nativeProcess every 10 ms until
 * it returns false, the run flag clears or the thread is interrupted. Context pointer, run flag
 * and thread reference are shared by caller and worker.
 */
package com.soldafen.lmwota;

import com.soldafen.nwfw.NwFwBean;
import com.soldafen.nwfw.NwFwFile;

/**
 * HID升级管理器
 * 封装native代码，提供HID固件升级功能
 */
public class HidUpgradeManager {

    static {
        // Loads the native library on first use of the class, before any native method below can
        // run.
        System.loadLibrary("lmw_ota");
    }

    /**
     * The instance is created on the first getInstance call, and the JVM's class initialization
     * makes exactly one.
     */
    private static class InstanceHolder {
        private static final HidUpgradeManager INSTANCE = new HidUpgradeManager();
    }

    public static HidUpgradeManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Opaque handle returned by nativeInit; 0 means no live context.
     */
    private long mContextPtr;
    /**
     * Written under the lock but read by the worker loop without it, hence volatile.
     */
    private volatile boolean mIsRunning;
    private Thread mUpgradeThread;

    private HidUpgradeManager() {
        // 私有构造函数，防止外部实例化
    }

    /**
     * Checks run in order: busy, unparsable package, vid/pid mismatch, native init failure; each
     * reports FAILED with progress 0 and returns before any thread starts. The native side gets
     * getRestFilePath, not fwFilePath.
     */
    public synchronized void startUpgrade(String fwFilePath, HidUpgradeCallback callback,int vid, int pid, int target,int needJoinBootLoader) {
        if (mIsRunning) {
            callback.onProgress(0, UpgradeState.FAILED.getValue(), "升级正在进行中", target, needJoinBootLoader);
            return;
        }
        NwFwBean nwFwFileInfo = NwFwFile.getInstance().getNwFwFileInfo(fwFilePath);
        if (nwFwFileInfo == null) {
            callback.onProgress(0, UpgradeState.FAILED.getValue(), "升级包格式错误", target, needJoinBootLoader);
            return;
        }
        if (nwFwFileInfo.getVid() != vid || nwFwFileInfo.getPid() != pid) {
            callback.onProgress(0, UpgradeState.FAILED.getValue(), "固件包与设备不匹配", target, needJoinBootLoader);
            return;
        }
        mContextPtr = nativeInit(nwFwFileInfo.getRestFilePath(), callback,target,needJoinBootLoader);
        if (mContextPtr == 0) {
            callback.onProgress(0, UpgradeState.FAILED.getValue(), "初始化升级失败", target, needJoinBootLoader);
            return;
        }

        // Set only once a nonzero context exists, so a failed init leaves the next call accepted.
        mIsRunning = true;

        // 在独立线程中运行升级过程
        mUpgradeThread = new Thread(new UpgradeRunnable(callback, target, needJoinBootLoader));
        mUpgradeThread.start();
    }

    public byte[] rxJoinBootLoader(){
        return nativeRxJoinBootLoader();
    }

    public byte[] rxRestart(){
        return nativeRxRestart();
    }

    /**
     * 停止升级过程
     */
    public synchronized void stopUpgrade() {
        // Cleared first so the worker exits at its next loop check; the join waits at most 1000 ms
        // before the context is freed.
        mIsRunning = false;

        if (mUpgradeThread != null) {
            try {
                mUpgradeThread.join(1000);
            } catch (InterruptedException e) {
                // 忽略中断异常
            }
            mUpgradeThread = null;
        }

        if (mContextPtr != 0) {
            nativeStop(mContextPtr);
            // Zeroing the pointer makes a repeated stop skip nativeStop.
            mContextPtr = 0;
        }
    }

    /**
     * 升级处理线程
     */
    private class UpgradeRunnable implements Runnable {
        private final HidUpgradeCallback mCallback;
        int target;
        int needJoinBootLoader;

        UpgradeRunnable(HidUpgradeCallback callback, int target, int needJoinBootLoader) {
            this.mCallback = callback;
            this.target = target;
            this.needJoinBootLoader = needJoinBootLoader;
        }

        @Override
        public void run() {
            // 开始升级
            boolean start = nativeStart(mContextPtr);
            if (!start) {
                mCallback.onProgress(0, UpgradeState.FAILED.getValue(), "启动升级失败", target, needJoinBootLoader);
                stopIfCurrent();
                return;
            }

            // 处理升级过程
            while (mIsRunning) {
                boolean process = nativeProcess(mContextPtr);
                if (!process) {
                    break;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    break;
                }
            }

            // Releases the context on exit, unless a newer upgrade has replaced this one, so that a
            // later startUpgrade is accepted.
            stopIfCurrent();
        }
    }

    /**
     * Only the thread recorded as current may stop, so a worker from an earlier run cannot free a
     * context created by a later startUpgrade.
     */
    private synchronized void stopIfCurrent() {
        if (mUpgradeThread == Thread.currentThread()) {
            stopUpgrade();
        }
    }

    // Native方法声明
    private native long nativeInit(String fwFilePath, HidUpgradeCallback callback, int target, int needJoinBootLoader);
    private native byte[] nativeRxJoinBootLoader();

    private native byte[] nativeRxRestart();

    private native boolean nativeStart(long contextPtr);
    private native boolean nativeProcess(long contextPtr);
    private native void nativeStop(long contextPtr);
}
