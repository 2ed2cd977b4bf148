/*
 * Holds one equalizer setting: a name, six integer values in a fixed array of length 6, and a type
 * code. Values go in through the seven-argument constructor or setValue, and come out through
 * getValue or getValues.
 */
package com.soldafen.nwadevice.entity;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 均衡器信息实体类
 */
public class EqualizerInfo implements Serializable {
    private String name = "";
    /**
     * Always length 6, with indices 0 to 5 filled by value1 to value6 in the constructor.
     */
    private int[] values = new int[6];
    private int type = 0;

    public EqualizerInfo() {
    }

    /**
     * Leaves type at 0.
     */
    public EqualizerInfo(String name, int value1, int value2, int value3, int value4, int value5, int value6) {
        this.name = name;
        this.values[0] = value1;
        this.values[1] = value2;
        this.values[2] = value3;
        this.values[3] = value4;
        this.values[4] = value5;
        this.values[5] = value6;
    }

    /**
     * Returns the array itself, so writing into it changes this object.
     */
    public int[] getValues() {
        return values;
    }

    /**
     * Throws for any index outside 0 to 5, whereas setValue quietly ignores one; for example,
     * setValue(6, 3) changes nothing.
     */
    public int getValue(int index) {
        if (index < 0 || index >= 6) {
            throw new IndexOutOfBoundsException("Index must be between 0 and 5");
        }
        return values[index];
    }

    public void setValue(int index, int value) {
        if (index >= 0 && index < 6) {
            this.values[index] = value;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "EqualizerInfo{" +
                "name='" + name + '\'' +
                ", values=" + Arrays.toString(values) +
                ", type=" + type +
                '}';
    }
}
