package com.soldafen.lmwota;

/**
 * HID升级回调接口
 */
public interface HidUpgradeCallback {
    /**
     * 进度回调
     * @param progress 进度
     * @param state 当前状态
     * @param message 状态消息
     */
    void onProgress(int progress, int state, String message, int target, int needJoinBootLoader);

    /**
     * 发送数据回调
     * @param data 要发送的数据
     */
    int hidSend(byte[] data);

    /**
     * 接收数据回调
     * @param buffer 接收缓冲区
     * @param timeout 等待接收数据的超时时间（毫秒）
     */
    int hidReceive(byte[] buffer, int timeout);
}
