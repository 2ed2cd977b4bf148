/*
 * Gives NEED the integer code 1 and NO_NEED -1, read via valueOf.
 */
package com.soldafen.jxota;

public enum Schedule {
    NEED(1), NO_NEED(-1);

    private int value = 0;
    Schedule(int value) {
        this.value = value;
    }


    int valueOf() {
        return this.value;
    }
}
