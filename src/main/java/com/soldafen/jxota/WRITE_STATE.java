/*
 * Maps write outcomes to the integer codes JXOta passes to native code.
 */
package com.soldafen.jxota;

public enum WRITE_STATE {
    HOLD_ON(-1), SUCCESS(1), FAILED(0);

    private int value = -1;

    WRITE_STATE(int value) {
        this.value = value;
    }

    int valueOf() {
        return this.value;
    }
}
