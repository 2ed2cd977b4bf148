/*
 * Maps the upgrade states reported through HidUpgradeCallback.onProgress to fixed integers 0 to 4.
 */
package com.soldafen.lmwota;

/**
 * 升级状态枚举
 */
public enum UpgradeState {
    IDLE(0),
    STARTING(1),
    SENDING(2),
    FINISHED(3),
    FAILED(4);

    private final int value;

    UpgradeState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Linear search over values(); an unmatched integer such as 7 yields IDLE, never null.
     */
    public static UpgradeState fromValue(int value) {
        for (UpgradeState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return IDLE;
    }

}
