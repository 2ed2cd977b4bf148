/*
 * Mutable snapshot of camera settings. Most image controls are stored as an int code value paired
 * with a boolean auto flag. Other fields cover flips, gridlines, anti-flicker, resolution, the art
 * camera counters, the microphone, overturn, and shooting mode and state. Every setter stores its
 * argument unchanged, with no range check and no link between paired fields, so callers decide
 * whether a code value or its auto flag wins. No field is initialised, so each starts at 0 or
 * false.
 */
package com.soldafen.nwbase.entity;

public class CameraParameterInfo {
    public static final String TAG = "CameraParameterInfo";

    private int exposure; // 曝光 码值
    /**
     * Switching auto on neither clears nor changes exposure. A code value set earlier survives
     * turning auto on and off again, and the same holds for every value and auto pair below.
     */
    private boolean exposure_auto; // 曝光 是否自动

    private int gain; // 模拟增益
    private boolean gain_auto; // 模拟增益 是否自动

    /**
     * Unlike the fields around it, multiple has no auto flag.
     */
    private int multiple; // 多重曝光

    private int white_balance; // 白平衡 码值
    private boolean white_balance_auto; // 白平衡 是否自动

    private int saturation; // 饱和度 码值
    private boolean saturation_auto; // 饱和度 是否自动

    private int sharpen; // 锐化 码值
    private boolean sharpen_auto; // 锐化 是否自动

    private int contrast_ratio; // 对比度
    private boolean contrast_ratio_auto; // 对比度 是否自动

    /**
     * The two flips are independent, so both can be true at once.
     */
    private boolean flip_vertically; //画面上下翻转
    private boolean horizontal_flip; // 画面左右翻转

    private boolean gridlines; // 网格线 0为关闭 1为开启

    private boolean anti_flicker; // 反闪烁 0为关闭 1为开启
    /**
     * Kept even while anti_flicker is false, so turning anti-flicker back on restores the last
     * frequency choice.
     */
    private int anti_flicker_value; // 反闪烁 0为50HZ。1为60HZ

    /**
     * Only 0 and 1 are described; any other int is stored as given.
     */
    private int resolution; // 分辨率 0为1080P。1为4K

    private int art_time; // 艺术相机总时间
    private int art_num; // 艺术相机当前序号(第x张)
    /**
     * Setting this to true leaves art_time and art_num unchanged, so the counters still hold their
     * last values.
     */
    private boolean art_num_infinite; // 艺术相机无限模式下 标识(0为非无限 1为无限)
    private int art_fps; // 艺术相机帧数设置

    /**
     * microphone and overturn are ints, not booleans like the flip flags, so they accept any int
     * and not just the 0 and 1 their notes describe.
     */
    private int microphone; // 麦克风 - 0为关闭 1为开启

    private int overturn; // 倒转模式 0为关闭(0度) 1为180度倒转

    /**
     * The 0 to 9 range is not enforced; setShootingmode stores any int.
     */
    private int shootingmode; // 拍摄模式 单独使用列表里的value进行显示（0-9）
    private int shootingstate; // 拍摄状态 0关闭 1开启


    public int getExposure() {
        return exposure;
    }

    public void setExposure(int exposure) {
        this.exposure = exposure;
    }

    public boolean isExposure_auto() {
        return exposure_auto;
    }

    public void setExposure_auto(boolean exposure_auto) {
        this.exposure_auto = exposure_auto;
    }

    public int getGain() {
        return gain;
    }

    public void setGain(int gain) {
        this.gain = gain;
    }

    public boolean isGain_auto() {
        return gain_auto;
    }

    public void setGain_auto(boolean gain_auto) {
        this.gain_auto = gain_auto;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public int getWhite_balance() {
        return white_balance;
    }

    public void setWhite_balance(int white_balance) {
        this.white_balance = white_balance;
    }

    public boolean isWhite_balance_auto() {
        return white_balance_auto;
    }

    public void setWhite_balance_auto(boolean white_balance_auto) {
        this.white_balance_auto = white_balance_auto;
    }

    public int getSaturation() {
        return saturation;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public boolean isSaturation_auto() {
        return saturation_auto;
    }

    public void setSaturation_auto(boolean saturation_auto) {
        this.saturation_auto = saturation_auto;
    }

    public int getSharpen() {
        return sharpen;
    }

    public void setSharpen(int sharpen) {
        this.sharpen = sharpen;
    }

    public boolean isSharpen_auto() {
        return sharpen_auto;
    }

    public void setSharpen_auto(boolean sharpen_auto) {
        this.sharpen_auto = sharpen_auto;
    }

    public int getContrast_ratio() {
        return contrast_ratio;
    }

    public void setContrast_ratio(int contrast_ratio) {
        this.contrast_ratio = contrast_ratio;
    }

    public boolean isContrast_ratio_auto() {
        return contrast_ratio_auto;
    }

    public void setContrast_ratio_auto(boolean contrast_ratio_auto) {
        this.contrast_ratio_auto = contrast_ratio_auto;
    }

    public boolean isFlip_vertically() {
        return flip_vertically;
    }

    public void setFlip_vertically(boolean flip_vertically) {
        this.flip_vertically = flip_vertically;
    }

    public boolean isHorizontal_flip() {
        return horizontal_flip;
    }

    public void setHorizontal_flip(boolean horizontal_flip) {
        this.horizontal_flip = horizontal_flip;
    }

    public boolean isGridlines() {
        return gridlines;
    }

    public void setGridlines(boolean gridlines) {
        this.gridlines = gridlines;
    }

    public boolean isAnti_flicker() {
        return anti_flicker;
    }

    public void setAnti_flicker(boolean anti_flicker) {
        this.anti_flicker = anti_flicker;
    }

    public int getAnti_flicker_value() {
        return anti_flicker_value;
    }

    public void setAnti_flicker_value(int anti_flicker_value) {
        this.anti_flicker_value = anti_flicker_value;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public int getArt_time() {
        return art_time;
    }

    public void setArt_time(int art_time) {
        this.art_time = art_time;
    }

    public int getArt_num() {
        return art_num;
    }

    public void setArt_num(int art_num) {
        this.art_num = art_num;
    }

    public boolean isArt_num_infinite() {
        return art_num_infinite;
    }

    public void setArt_num_infinite(boolean art_num_infinite) {
        this.art_num_infinite = art_num_infinite;
    }

    public int getArt_fps() {
        return art_fps;
    }

    public void setArt_fps(int art_fps) {
        this.art_fps = art_fps;
    }

    public int getMicrophone() {
        return microphone;
    }

    public void setMicrophone(int microphone) {
        this.microphone = microphone;
    }

    public int getOverturn() {
        return overturn;
    }

    public void setOverturn(int overturn) {
        this.overturn = overturn;
    }

    public int getShootingmode() {
        return shootingmode;
    }

    public void setShootingmode(int shootingmode) {
        this.shootingmode = shootingmode;
    }

    public int getShootingstate() {
        return shootingstate;
    }

    public void setShootingstate(int shootingstate) {
        this.shootingstate = shootingstate;
    }

    /**
     * Labels in the output use the snake_case field names, not the getter names, which helps when
     * matching logged values to fields.
     */
    @Override
    public String toString() {
        return "CameraParameterInfo{" +
                "exposure=" + exposure +
                ", exposure_auto=" + exposure_auto +
                ", gain=" + gain +
                ", gain_auto=" + gain_auto +
                ", multiple=" + multiple +
                ", white_balance=" + white_balance +
                ", white_balance_auto=" + white_balance_auto +
                ", saturation=" + saturation +
                ", saturation_auto=" + saturation_auto +
                ", sharpen=" + sharpen +
                ", sharpen_auto=" + sharpen_auto +
                ", contrast_ratio=" + contrast_ratio +
                ", contrast_ratio_auto=" + contrast_ratio_auto +
                ", flip_vertically=" + flip_vertically +
                ", horizontal_flip=" + horizontal_flip +
                ", gridlines=" + gridlines +
                ", anti_flicker=" + anti_flicker +
                ", anti_flicker_value=" + anti_flicker_value +
                ", resolution=" + resolution +
                ", art_time=" + art_time +
                ", art_num=" + art_num +
                ", art_num_infinite=" + art_num_infinite +
                ", art_fps=" + art_fps +
                ", microphone=" + microphone +
                ", overturn=" + overturn +
                ", shootingmode=" + shootingmode +
                ", shootingstate=" + shootingstate +
                '}';
    }
}
