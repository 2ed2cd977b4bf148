/*
 * Describes one selectable play-settings item: an int label value, a checked flag and an int click
 * value, all set by the constructor and changeable through setters.
 */
package com.soldafen.nwbase.entity;

public class PlaySetInfo {
    public static final String TAG = "PlaySetInfo";
    //名字
    private int function_name;
    //是否选中
    private boolean isCheck;
    //点击事件
    private int click;

    /**
     * There is no no-argument constructor, so every item must be created with all three values.
     */
    public PlaySetInfo(int function_name, boolean isCheck, int click) {
        this.function_name = function_name;
        this.isCheck = isCheck;
        this.click = click;
    }

    public int getFunction_name() {
        return function_name;
    }

    public void setFunction_name(int function_name) {
        this.function_name = function_name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }


    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }
}
