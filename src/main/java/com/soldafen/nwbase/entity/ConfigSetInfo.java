/*
 * One configurable item: a mode code, click and auto flags, an int id in configName, and a current
 * value with its bounds. All fields are set through the single constructor and can then be changed
 * by setters. No setter clamps value to the minValue to maxValue range.
 */
package com.soldafen.nwbase.entity;

public class ConfigSetInfo {
    public static final String TAG = "ConfigSetInfo";
    private int model;//1进度条  0开关
    private boolean isClick; // 是否点击
    private boolean isAuto; // 是否自动
    /**
     * configName is an int, so it holds a code or id rather than text.
     */
    private int configName;
    private int value;
    private int maxValue;
    private int minValue;

    /**
     * In the argument order, maxValue comes before minValue. new ConfigSetInfo(1, false, false,
     * id, 50, 100, 0) means value 50 within 0 to 100, and swapping the last two arguments would
     * give min 100 and max 0.
     */
    public ConfigSetInfo(int model, boolean isClick,boolean isAuto,int configName, int value,int maxValue,int minValue){
        this.model = model;
        this.isClick = isClick;
        this.isAuto = isAuto;
        this.configName = configName;
        this.value = value;
        this.maxValue = maxValue;
        this.minValue = minValue;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public boolean isAuto() {
        return isAuto;
    }

    public void setAuto(boolean auto) {
        isAuto = auto;
    }

    public int getConfigName() {
        return configName;
    }

    public void setConfigName(int configName) {
        this.configName = configName;
    }

    public int getValue() {
        return value;
    }

    /**
     * Stored unchecked: a value of 150 with maxValue 100 stays 150.
     */
    public void setValue(int value) {
        this.value = value;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }
}
