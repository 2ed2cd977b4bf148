/*
 * Holds one snapshot of a microphone set: a receiver (RX) and two transmitters (TX1, TX2), each
 * described by a MicDeviceDetails, along with receiver-wide and per-transmitter settings. Each
 * field is a plain value set and read through paired accessors. No method validates or clamps, so
 * integers outside the listed constants are stored as given. The integer codes for input audio
 * mode, noise cancellation level and TX connect state come from the static constants. The class is
 * Serializable, and so is MicDeviceDetails, so a whole snapshot with its three nested details
 * objects can be serialized as one object.
 */
package com.soldafen.nwadevice.entity;

import java.io.Serializable;

public class MicDeviceInfo implements Serializable {

    /**
     * Input audio mode codes: 0 mono, 1 stereo, 2 M/S stereo. inputAudio starts at stereo (1).
     */
    public static int INPUT_AUDIO_MONO = 0;
    public static int INPUT_AUDIO_STEREO = 1;
    public static int INPUT_AUDIO_MS = 2;
    /**
     * Noise cancellation levels: 0 off, 1 weak, 2 strong. They are shared by noiseCancellation,
     * noiseCancellationTx1 and noiseCancellationTx2, and all three start at off.
     */
    public static int NOISE_CANCELLATION_OFF = 0;
    public static int NOISE_CANCELLATION_WEAK = 1;
    public static int NOISE_CANCELLATION_STRONG = 2;
    /**
     * The connect state values work as bit flags: TX1 is 1, TX2 is 2, and both together is 1 | 2 =
     * 3. For any state from 0 to 3, state & TX_CONNECT_STATE_TX1 is non-zero exactly when TX1 is
     * connected. txConnectState starts at OFF (0).
     */
    public static final int TX_CONNECT_STATE_OFF = 0;
    public static final int TX_CONNECT_STATE_TX1 = 1;
    public static final int TX_CONNECT_STATE_TX2 = 2;
    public static final int TX_CONNECT_STATE_ALL = 3;
    /**
     * The text getNoiseCancellationStr returns for the off level. It is a non-final static, so
     * reassigning it changes that text for every instance.
     */
    public static String noiseOff = "Off";
    /**
     * Mic设备是否获取信息成功
     */
    private boolean isSuccessGetDeviceInfo = false;
    /**
     * Mic接收器的信息相关
     */
    private MicDeviceDetails rxDeviceDetails;
    /**
     * TX1发射器信息相关
     */
    private MicDeviceDetails tx1DeviceDetails;
    /**
     * TX2发射器信息相关
     */
    private MicDeviceDetails tx2DeviceDetails;
    /**
     * 接收器设备是否有电池
     */
    private boolean isRxHaveBattery = false;
    /**
     * 当前连接TX的状况，【0（TX都没有连接）、1（有TX1连接）、2（有TX2连接）、3（TX1和TX2都有连接）】
     */
    private int txConnectState = TX_CONNECT_STATE_OFF;
    /**
     * TX1的静音状态
     */
    private boolean isTx1MicOn = true;
    /**
     * TX2的静音状态
     */
    private boolean isTx2MicOn = true;
    /**
     * 音量值
     */
    private int volume = 0;
    /**
     * TX1的音量值
     */
    private int volumeTx1 = 0;
    /**
     * TX2的音量值
     */
    private int volumeTx2 = 0;
    /**
     * 输入的音频（0：Mono mode， 1：Stereo mode，2：M/S stereo）
     */
    private int inputAudio = INPUT_AUDIO_STEREO;
    /**
     * 降噪功能(0:关，1：弱，2：强)
     */
    private int noiseCancellation = NOISE_CANCELLATION_OFF;
    /**
     * TX1的降噪，0x00是off，0x01是加弱，0x02是加强
     */
    private int noiseCancellationTx1 = NOISE_CANCELLATION_OFF;
    /**
     * TX2的降噪，0x00是off，0x01是加弱，0x02是加强
     */
    private int noiseCancellationTx2 = NOISE_CANCELLATION_OFF;
    /**
     * 设备类型
     */
    private int deviceType = 0;
    /**
     * 喇叭是否开启
     */
    private boolean isLoudspeaker = false;
    /**
     * 灯光模式
     */
    private int rgbMode = 0;
    /**
     * 设备音量
     */
    private int outGain = 0;
    /**
     * 接收器第二套降噪模式
     */
    private int rxSysDenoiseSta = 0;
    /**
     * TX1的剩余存储空间
     */
    private int freeSpaceTx1 = 0;
    /**
     * TX2的剩余存储空间
     */
    private int freeSpaceTx2 = 0;
    /**
     * 低频域剪切选择
     */
    private int lowCut = 0;
    /**
     * 屏幕亮度
     */
    private int screenBrightness = 0;
    /**
     * 调整TX1录制的模式
     */
    private int recStraTx1 = 0;
    /**
     * 调整TX2录制的模式
     */
    private int recStraTx2 = 0;

    /**
     * Leaves the three details references null, so their getters return null until the matching
     * setter is called.
     */
    public MicDeviceInfo() {
    }

    /**
     * Returns the stored reference itself, so changes made to the returned details object show up
     * in this snapshot and in its toString output.
     */
    public MicDeviceDetails getRxDeviceDetails() {
        return rxDeviceDetails;
    }

    public void setRxDeviceDetails(MicDeviceDetails rxDeviceDetails) {
        this.rxDeviceDetails = rxDeviceDetails;
    }

    public MicDeviceDetails getTx1DeviceDetails() {
        return tx1DeviceDetails;
    }

    public void setTx1DeviceDetails(MicDeviceDetails tx1DeviceDetails) {
        this.tx1DeviceDetails = tx1DeviceDetails;
    }

    public MicDeviceDetails getTx2DeviceDetails() {
        return tx2DeviceDetails;
    }

    public void setTx2DeviceDetails(MicDeviceDetails tx2DeviceDetails) {
        this.tx2DeviceDetails = tx2DeviceDetails;
    }

    public boolean isRxHaveBattery() {
        return isRxHaveBattery;
    }

    public void setRxHaveBattery(boolean rxHaveBattery) {
        isRxHaveBattery = rxHaveBattery;
    }

    public int getTxConnectState() {
        return txConnectState;
    }

    /**
     * Stores the code as given, with no check against the TX_CONNECT_STATE_* range of 0 to 3.
     */
    public void setTxConnectState(int txConnectState) {
        this.txConnectState = txConnectState;
    }

    /**
     * isTx1MicOn and isTx2MicOn both start true and change only through their own setters.
     */
    public boolean isTx1MicOn() {
        return isTx1MicOn;
    }

    public void setTx1MicOn(boolean tx1MicOn) {
        isTx1MicOn = tx1MicOn;
    }

    public boolean isTx2MicOn() {
        return isTx2MicOn;
    }

    public void setTx2MicOn(boolean tx2MicOn) {
        isTx2MicOn = tx2MicOn;
    }

    /**
     * volume is the receiver-wide value, while volumeTx1 and volumeTx2 are separate
     * per-transmitter fields. Setting one never changes the others.
     */
    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getInputAudio() {
        return inputAudio;
    }

    public void setInputAudio(int inputAudio) {
        this.inputAudio = inputAudio;
    }

    public int getNoiseCancellation() {
        return noiseCancellation;
    }

    /**
     * Turns the level into display text. 0 gives noiseOff ("Off" unless reassigned), and any other
     * value gives its decimal digits, so 1 gives "1" and 2 gives "2". It reads only
     * noiseCancellation, not the TX1 or TX2 levels.
     */
    public String getNoiseCancellationStr() {
        return noiseCancellation == NOISE_CANCELLATION_OFF ? noiseOff : String.valueOf(noiseCancellation);
    }

    public void setNoiseCancellation(int noiseCancellation) {
        this.noiseCancellation = noiseCancellation;
    }

    public boolean isLoudspeaker() {
        return isLoudspeaker;
    }

    public void setLoudspeaker(boolean loudspeaker) {
        isLoudspeaker = loudspeaker;
    }

    /**
     * Starts false and changes only through setSuccessGetDeviceInfo. Setting other fields or the
     * details objects does not touch it.
     */
    public boolean isSuccessGetDeviceInfo() {
        return isSuccessGetDeviceInfo;
    }

    public void setSuccessGetDeviceInfo(boolean successGetDeviceInfo) {
        isSuccessGetDeviceInfo = successGetDeviceInfo;
    }

    public int getRxSysDenoiseSta() {
        return rxSysDenoiseSta;
    }

    public void setRxSysDenoiseSta(int rxSysDenoiseSta) {
        this.rxSysDenoiseSta = rxSysDenoiseSta;
    }

    public int getVolumeTx1() {
        return volumeTx1;
    }

    public void setVolumeTx1(int volumeTx1) {
        this.volumeTx1 = volumeTx1;
    }

    public int getVolumeTx2() {
        return volumeTx2;
    }

    public void setVolumeTx2(int volumeTx2) {
        this.volumeTx2 = volumeTx2;
    }

    public int getNoiseCancellationTx1() {
        return noiseCancellationTx1;
    }

    public void setNoiseCancellationTx1(int noiseCancellationTx1) {
        this.noiseCancellationTx1 = noiseCancellationTx1;
    }

    public int getNoiseCancellationTx2() {
        return noiseCancellationTx2;
    }

    public void setNoiseCancellationTx2(int noiseCancellationTx2) {
        this.noiseCancellationTx2 = noiseCancellationTx2;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getRgbMode() {
        return rgbMode;
    }

    public void setRgbMode(int rgbMode) {
        this.rgbMode = rgbMode;
    }

    public int getOutGain() {
        return outGain;
    }

    public void setOutGain(int outGain) {
        this.outGain = outGain;
    }

    /**
     * Free space is held as a plain int per transmitter, with no unit attached here. The TX1 and
     * TX2 values are independent.
     */
    public int getFreeSpaceTx1() {
        return freeSpaceTx1;
    }

    public void setFreeSpaceTx1(int freeSpaceTx1) {
        this.freeSpaceTx1 = freeSpaceTx1;
    }

    public int getFreeSpaceTx2() {
        return freeSpaceTx2;
    }

    public void setFreeSpaceTx2(int freeSpaceTx2) {
        this.freeSpaceTx2 = freeSpaceTx2;
    }

    public int getLowCut() {
        return lowCut;
    }

    public void setLowCut(int lowCut) {
        this.lowCut = lowCut;
    }

    public int getScreenBrightness() {
        return screenBrightness;
    }

    public void setScreenBrightness(int screenBrightness) {
        this.screenBrightness = screenBrightness;
    }

    /**
     * The TX2 accessors come before the TX1 ones here. Each pair reads and writes only its own
     * field.
     */
    public int getRecStraTx2() {
        return recStraTx2;
    }

    public void setRecStraTx2(int recStraTx2) {
        this.recStraTx2 = recStraTx2;
    }

    public int getRecStraTx1() {
        return recStraTx1;
    }

    public void setRecStraTx1(int recStraTx1) {
        this.recStraTx1 = recStraTx1;
    }

    /**
     * Prints every field, including each nested details object through its own toString, or the
     * text null for one that was never set.
     */
    @Override
    public String toString() {
        return "MicDeviceInfo{" +
                "isSuccessGetDeviceInfo=" + isSuccessGetDeviceInfo +
                ", rxDeviceDetails=" + rxDeviceDetails +
                ", tx1DeviceDetails=" + tx1DeviceDetails +
                ", tx2DeviceDetails=" + tx2DeviceDetails +
                ", isRxHaveBattery=" + isRxHaveBattery +
                ", txConnectState=" + txConnectState +
                ", isTx1MicOn=" + isTx1MicOn +
                ", isTx2MicOn=" + isTx2MicOn +
                ", volume=" + volume +
                ", volumeTx1=" + volumeTx1 +
                ", volumeTx2=" + volumeTx2 +
                ", inputAudio=" + inputAudio +
                ", noiseCancellation=" + noiseCancellation +
                ", noiseCancellationTx1=" + noiseCancellationTx1 +
                ", noiseCancellationTx2=" + noiseCancellationTx2 +
                ", deviceType=" + deviceType +
                ", isLoudspeaker=" + isLoudspeaker +
                ", rgbMode=" + rgbMode +
                ", outGain=" + outGain +
                ", rxSysDenoiseSta=" + rxSysDenoiseSta +
                ", freeSpaceTx1=" + freeSpaceTx1 +
                ", freeSpaceTx2=" + freeSpaceTx2 +
                ", lowCut=" + lowCut +
                ", screenBrightness=" + screenBrightness +
                ", recStraTx1=" + recStraTx1 +
                ", recStraTx2=" + recStraTx2 +
                '}';
    }
}
