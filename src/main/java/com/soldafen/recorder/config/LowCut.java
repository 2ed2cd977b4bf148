/*
 * Low-cut settings whose values match the numbers in their names: 0, 75, 150 and 300.
 */
package com.soldafen.recorder.config;

public enum LowCut {
    LC_0(0),
    LC_75(75),
    LC_150(150),
    LC_300(300);
    private int value;
    LowCut(int value) {
        this.value = value;
    }

    int value() {
        return value;
    }
}
