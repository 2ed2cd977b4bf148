/*
 * Holds a mutable snapshot of a receiver's and two transmitters' settings and readings, plus
 * firmware, serial, name and ID values, as plain ints and strings with getters and setters. Most
 * setters store the value unchanged. The three firmware-version setters are different: they turn
 * the raw byte 0xff into 0 and rebuild the matching version string through intToVersionString. The
 * free-space getters and toString format the stored tenths value through parseStorageSizeWithUnit.
 * reset returns state to defaults for reuse. These defaults differ from the constructor's in two
 * ways: the gains become 1, and the screen brightness is left alone.
 */
package com.soldafen.jxcontrol;

/**
 * No field or method is synchronized or volatile, so an instance shared between threads needs
 * outside coordination.
 */
public class JXDeviceGroup {
    private int blePairSta;     //配对状态，表示是否处于配对中
    private int bleConnectSta;  //发射器是否已连接
    private int tx1RecSta;      //录制状态，表示是否处于录制中
    private int tx1MuteSta;     //静音状态
    private int tx2RecSta;      //录制状态，表示是否处于录制中
    private int tx2MuteSta;     //静音状态
    private int tx1DeNoseSta;   //降噪状态
    private int tx2DeNoseSta;   //降噪状态
    private int tx1DeNoseLevel; //降噪等级
    private int tx2DeNoseLevel; //降噪等级
    private int tx1Gain;        //增益等级
    private int tx2Gain;        //增益等级
    private int tx1ChargeSta;   //充电状态
    private int tx1Battery;     //电池电量
    private int tx2ChargeSta;   //充电状态
    private int tx2Battery;     //电池电量
    private int tx1RSSI;        //信号强度
    private int tx2RSSI;
    private int speakerSta;     //扬声器状态
    private int rxChargeSta;
    private int rxBattery;      //电池电量

    private int audioTrackMode; //音轨模式

    /**
     * The raw version byte as last passed to a firmware setter, except that 0xff is stored as 0;
     * the string field below is built from this value.
     */
    private int rxFwVersion;    //接收器固件版本
    private int tx1FwVersion;   //发射器1固件版本
    private int tx2FwVersion;   //发射器2固件版本
    /**
     * These start as "" rather than "0.0.0". The firmware-int setters overwrite them, and the
     * string setters can also overwrite them without touching the int, so the two can disagree
     * until the next int setter call.
     */
    private String rxFwVersionStr;    //接收器固件版本
    private String tx1FwVersionStr;   //发射器1固件版本
    private String tx2FwVersionStr;   //发射器2固件版本
    private String rxSerialNumber;
    private String tx1SerialNumber;
    private String tx2SerialNumber;

    private int txVid;          //发射器VID
    private int txPid;          //发射器PID
    private int rxVid;          //接收器VID
    private int rxPid;          //接收器PID

    private String rxName;      //设备名字
    private String tx1Name;     //发射器名字
    private String tx2Name;     //发射器名字

    //空余存储空间由十位和个位组成，需要进行解析，个位是小数点后的值
    private int tx1FreeSpace;   //发射器1空余存储空间
    /**
     * Both free-space fields hold the value in tenths of a unit as received; only the Str getters
     * and toString turn it into a decimal.
     */
    private int tx2FreeSpace;   //发射器2空余存储空间

    private int rxOutVol;       //接收器耳机输出音量
    private int eq1;            //预设1
    private int eq2;            //预设2
    private int eq3;            //预设3
    private int eq4;            //预设4
    private int eq5;            //预设5
    private int eq6;            //预设6
    private int lc;             //低切
    private int syncDenoiseSta; //同步降噪开关
    private int rxBright;       //接收器屏幕亮度

    /**
     * Sets every field to 0 or "", including rxBright and both gains; reset() differs by putting
     * the gains at 1 and leaving rxBright as it was.
     */
    public JXDeviceGroup() {
        blePairSta = 0;
        bleConnectSta = 0;
        tx1RecSta = 0;
        tx1MuteSta = 0;
        tx2RecSta = 0;
        tx2MuteSta = 0;
        tx1DeNoseSta = 0;
        tx2DeNoseSta = 0;
        tx1DeNoseLevel = 0;
        tx2DeNoseLevel = 0;
        tx1Gain = 0;
        tx2Gain = 0;
        tx1ChargeSta = 0;
        tx1Battery = 0;
        tx2ChargeSta = 0;
        tx2Battery = 0;
        tx1RSSI = 0;
        tx2RSSI = 0;
        speakerSta = 0;
        rxChargeSta = 0;
        rxBattery = 0;
        audioTrackMode = 0;
        rxFwVersion = 0;
        tx1FwVersion = 0;
        tx2FwVersion = 0;
        rxFwVersionStr = "";
        tx1FwVersionStr = "";
        tx2FwVersionStr = "";
        rxSerialNumber = "";
        tx1SerialNumber = "";
        tx2SerialNumber = "";
        txVid = 0;
        txPid = 0;
        rxVid = 0;
        rxPid = 0;
        rxName = "";
        tx1Name = "";
        tx2Name = "";
        tx1FreeSpace = 0;
        tx2FreeSpace = 0;
        rxOutVol = 0;
        eq1 = 0;
        eq2 = 0;
        eq3 = 0;
        eq4 = 0;
        eq5 = 0;
        eq6 = 0;
        lc = 0;
        syncDenoiseSta = 0;
        rxBright = 0;
    }

    public int getRxOutVol() {
        return rxOutVol;
    }

    public void setRxOutVol(int rxOutVol) {
        this.rxOutVol = rxOutVol;
    }

    public int getEq1() {
        return eq1;
    }

    public void setEq1(int eq1) {
        this.eq1 = eq1;
    }

    public int getEq2() {
        return eq2;
    }

    public void setEq2(int eq2) {
        this.eq2 = eq2;
    }

    public int getEq3() {
        return eq3;
    }

    public void setEq3(int eq3) {
        this.eq3 = eq3;
    }

    public int getEq4() {
        return eq4;
    }

    public void setEq4(int eq4) {
        this.eq4 = eq4;
    }

    public int getEq5() {
        return eq5;
    }

    public void setEq5(int eq5) {
        this.eq5 = eq5;
    }

    public int getEq6() {
        return eq6;
    }

    public void setEq6(int eq6) {
        this.eq6 = eq6;
    }

    public int getLc() {
        return lc;
    }

    public void setLc(int lc) {
        this.lc = lc;
    }

    public int getSyncDenoiseSta() {
        return syncDenoiseSta;
    }

    public void setSyncDenoiseSta(int syncDenoiseSta) {
        this.syncDenoiseSta = syncDenoiseSta;
    }

    public int getTx1FreeSpace() {
        return tx1FreeSpace;
    }

    public void setTx1FreeSpace(int tx1FreeSpace) {
        this.tx1FreeSpace = tx1FreeSpace;
    }

    /**
     * Splits a tenths-encoded int into a decimal: 123 gives 12 and 3, then 12 + 0.3 = 12.3; 0
     * gives 0.0.
     */
    public double parseStorageSize(int originalSize) {
        // Java int division and remainder truncate toward zero, so a negative input keeps one sign
        // in both parts: -15 gives -1 and -5, so -1.5.
        int wholeNumber = originalSize / 10;
        int fraction = originalSize % 10;
        // Dividing by 10.0 forces floating-point division; with 10 the remainder divided by 10
        // would always be 0.
        return wholeNumber + (fraction / 10.0);
    }

    /**
     * "%.1f" prints exactly the one tenths digit, so 123 becomes "12.3GB". String.format uses the
     * default locale, so some locales print a comma instead of a dot.
     */
    public String parseStorageSizeWithUnit(int originalSize) {
        return String.format("%.1fGB", parseStorageSize(originalSize));
    }

    public int getTx2FreeSpace() {
        return tx2FreeSpace;
    }

    /**
     * Computed fresh on every call from the stored int; nothing formatted is cached, so the result
     * always follows the latest setTx1FreeSpace.
     */
    public String getTx1FreeSpaceStr() {
        return parseStorageSizeWithUnit(tx1FreeSpace);
    }

    public String getTx2FreeSpaceStr() {
        return parseStorageSizeWithUnit(tx2FreeSpace);
    }

    public void setTx2FreeSpace(int tx2FreeSpace) {
        this.tx2FreeSpace = tx2FreeSpace;
    }

    public String getTx1Name() {
        return tx1Name;
    }

    public void setTx1Name(String tx1Name) {
        this.tx1Name = tx1Name;
    }

    public String getTx2Name() {
        return tx2Name;
    }

    public void setTx2Name(String tx2Name) {
        this.tx2Name = tx2Name;
    }

    public String getRxName() {
        return rxName;
    }

    public void setRxName(String rxName) {
        this.rxName = rxName;
    }

    /**
     * Replaces only the string; tx1FwVersion keeps its old int until setTx1FwVersion runs, which
     * rebuilds and overwrites this string.
     */
    public void setTx1FwVersionStr(String tx1FwVersionStr) {
        this.tx1FwVersionStr = tx1FwVersionStr;
    }

    public int getRxBright() {
        return rxBright;
    }

    public void setRxBright(int rxBright) {
        this.rxBright = rxBright;
    }

    /**
     * Same as the tx1 string setter: rxFwVersion is untouched, and the next setRxFwVersion call
     * replaces this value.
     */
    public void setRxFwVersionStr(String rxFwVersionStr) {
        this.rxFwVersionStr = rxFwVersionStr;
    }

    public void setTx2FwVersionStr(String tx2FwVersionStr) {
        this.tx2FwVersionStr = tx2FwVersionStr;
    }

    public int getTxVid() {
        return txVid;
    }

    public void setTxVid(int txVid) {
        this.txVid = txVid;
    }

    public int getTxPid() {
        return txPid;
    }

    public void setTxPid(int txPid) {
        this.txPid = txPid;
    }

    public int getRxVid() {
        return rxVid;
    }

    public void setRxVid(int rxVid) {
        this.rxVid = rxVid;
    }

    public int getRxPid() {
        return rxPid;
    }

    public void setRxPid(int rxPid) {
        this.rxPid = rxPid;
    }

    public int getRxFwVersion() {
        return rxFwVersion;
    }

    /**
     * 0xff is stored as 0, so getRxFwVersion never returns 0xff. Any other value, including one
     * above 255 or a negative one, is stored as given.
     */
    public void setRxFwVersion(int rxFwVersion) {
        if (rxFwVersion == 0xff) {
            this.rxFwVersion = 0;
        } else {
            this.rxFwVersion = rxFwVersion;
        }
        // Reads the field after the 0xff mapping, so input 0xff yields "0.0.0", and input 0x25
        // yields "0.2.5".
        this.rxFwVersionStr = intToVersionString(this.rxFwVersion);
    }

    public int getTx1FwVersion() {
        return tx1FwVersion;
    }

    /**
     * Same 0xff-to-0 mapping and string rebuild as setRxFwVersion, applied to transmitter 1.
     */
    public void setTx1FwVersion(int tx1FwVersion) {
        if (tx1FwVersion == 0xff) {
            this.tx1FwVersion = 0;
        } else {
            this.tx1FwVersion = tx1FwVersion;
        }
        this.tx1FwVersionStr = intToVersionString(this.tx1FwVersion);
    }

    public int getAudioTrackMode() {
        return audioTrackMode;
    }

    public void setAudioTrackMode(int audioTrackMode) {
        this.audioTrackMode = audioTrackMode;
    }

    public int getTx2FwVersion() {
        return tx2FwVersion;
    }

    /**
     * Same 0xff-to-0 mapping and string rebuild as setRxFwVersion, applied to transmitter 2.
     */
    public void setTx2FwVersion(int tx2FwVersion) {
        if (tx2FwVersion == 0xff) {
            this.tx2FwVersion = 0;
        } else {
            this.tx2FwVersion = tx2FwVersion;
        }
        this.tx2FwVersionStr = intToVersionString(this.tx2FwVersion);
    }

    public String getRxSerialNumber() {
        return rxSerialNumber;
    }

    public void setRxSerialNumber(String rxSerialNumber) {
        this.rxSerialNumber = rxSerialNumber;
    }

    public String getTx1SerialNumber() {
        return tx1SerialNumber;
    }

    public void setTx1SerialNumber(String tx1SerialNumber) {
        this.tx1SerialNumber = tx1SerialNumber;
    }

    public String getTx2SerialNumber() {
        return tx2SerialNumber;
    }

    public void setTx2SerialNumber(String tx2SerialNumber) {
        this.tx2SerialNumber = tx2SerialNumber;
    }

    public int getBlePairSta() {
        return blePairSta;
    }

    public void setBlePairSta(int blePairSta) {
        this.blePairSta = blePairSta;
    }

    public int getBleConnectSta() {
        return bleConnectSta;
    }

    public void setBleConnectSta(int bleConnectSta) {
        this.bleConnectSta = bleConnectSta;
    }

    public int getTx1MuteSta() {
        return tx1MuteSta;
    }

    public void setTx1MuteSta(int tx1MuteSta) {
        this.tx1MuteSta = tx1MuteSta;
    }

    public int getTx2MuteSta() {
        return tx2MuteSta;
    }

    public void setTx2MuteSta(int tx2MuteSta) {
        this.tx2MuteSta = tx2MuteSta;
    }

    public int getTx1DeNoseSta() {
        return tx1DeNoseSta;
    }

    public void setTx1DeNoseSta(int tx1DeNoseSta) {
        this.tx1DeNoseSta = tx1DeNoseSta;
    }

    public int getTx2DeNoseSta() {
        return tx2DeNoseSta;
    }

    public void setTx2DeNoseSta(int tx2DeNoseSta) {
        this.tx2DeNoseSta = tx2DeNoseSta;
    }

    public int getTx1DeNoseLevel() {
        return tx1DeNoseLevel;
    }

    public void setTx1DeNoseLevel(int tx1DeNoseLevel) {
        this.tx1DeNoseLevel = tx1DeNoseLevel;
    }

    public int getTx2DeNoseLevel() {
        return tx2DeNoseLevel;
    }

    public void setTx2DeNoseLevel(int tx2DeNoseLevel) {
        this.tx2DeNoseLevel = tx2DeNoseLevel;
    }

    public int getTx1Gain() {
        return tx1Gain;
    }

    public void setTx1Gain(int tx1Gain) {
        this.tx1Gain = tx1Gain;
    }

    public int getTx2Gain() {
        return tx2Gain;
    }

    public void setTx2Gain(int tx2Gain) {
        this.tx2Gain = tx2Gain;
    }

    public int getTx1ChargeSta() {
        return tx1ChargeSta;
    }

    public void setTx1ChargeSta(int tx1ChargeSta) {
        this.tx1ChargeSta = tx1ChargeSta;
    }

    public int getTx1Battery() {
        return tx1Battery;
    }

    public void setTx1Battery(int tx1Battery) {
        this.tx1Battery = tx1Battery;
    }

    public int getTx2ChargeSta() {
        return tx2ChargeSta;
    }

    public void setTx2ChargeSta(int tx2ChargeSta) {
        this.tx2ChargeSta = tx2ChargeSta;
    }

    public int getTx2Battery() {
        return tx2Battery;
    }

    public void setTx2Battery(int tx2Battery) {
        this.tx2Battery = tx2Battery;
    }

    public int getTx1RSSI() {
        return tx1RSSI;
    }

    /**
     * The parameter differs from the field only in letter case; it still assigns tx1RSSI.
     */
    public void setTx1RSSI(int tx1rssi) {
        this.tx1RSSI = tx1rssi;
    }

    public int getTx2RSSI() {
        return tx2RSSI;
    }

    public void setTx2RSSI(int tx2RSSI) {
        this.tx2RSSI = tx2RSSI;
    }

    public int getSpeakerSta() {
        return speakerSta;
    }

    public void setSpeakerSta(int speakerSta) {
        this.speakerSta = speakerSta;
    }

    public int getRxChargeSta() {
        return rxChargeSta;
    }

    public void setRxChargeSta(int rxChargeSta) {
        this.rxChargeSta = rxChargeSta;
    }

    public int getRxBattery() {
        return rxBattery;
    }

    public void setRxBattery(int rxBattery) {
        this.rxBattery = rxBattery;
    }

    public String getRxFwVersionStr() {
        return rxFwVersionStr;
    }

    public String getTx1FwVersionStr() {
        return tx1FwVersionStr;
    }

    public String getTx2FwVersionStr() {
        return tx2FwVersionStr;
    }

    public int getTx1RecSta() {
        return tx1RecSta;
    }

    public void setTx1RecSta(int tx1RecSta) {
        this.tx1RecSta = tx1RecSta;
    }

    public int getTx2RecSta() {
        return tx2RecSta;
    }

    public void setTx2RecSta(int tx2RecSta) {
        this.tx2RecSta = tx2RecSta;
    }

    /**
     * Packs a version byte as bits 7-6 major, bits 5-4 minor and bits 3-0 patch. For example, 0x4A
     * is 0100 1010, which gives high 4, so major 1 and minor 0, and low 10, so the result is
     * "1.0.10".
     */
    private String intToVersionString(int version) {
        // 提取高低四位数据
        int high = (version >> 4) & 0x0F;
        int low = version & 0x0F;
        //解析高四位
        int firstDigit = (high >> 2) & 0b11;
        int secondDigit = high & 0b0011;
        // 格式化为版本号字符串
        return String.format("%d.%d.%d", firstDigit, secondDigit, low);
    }

    /**
     * Clears state back to defaults so the object can be reused; protected, so only same-package
     * code or subclasses can call it.
     */
    protected void reset() {
        //固件版本
        this.rxFwVersion = 0;
        this.tx1FwVersion = 0;
        this.tx2FwVersion = 0;
        //固件版本字符串
        this.rxFwVersionStr = "";
        this.tx1FwVersionStr = "";
        this.tx2FwVersionStr = "";
        //序列号
        this.rxSerialNumber = "";
        this.tx1SerialNumber = "";
        this.tx2SerialNumber = "";
        //设备状态
        this.blePairSta = 0;
        this.bleConnectSta = 0;
        this.tx1MuteSta = 0;
        this.tx2MuteSta = 0;
        this.tx1DeNoseSta = 0;
        this.tx2DeNoseSta = 0;
        this.tx1DeNoseLevel = 0;
        this.tx2DeNoseLevel = 0;
        // Both gains reset to 1, whereas the constructor starts them at 0.
        this.tx1Gain = 1;
        this.tx2Gain = 1;
        this.tx1ChargeSta = 0;
        this.tx1Battery = 0;
        this.tx2ChargeSta = 0;
        this.tx2Battery = 0;
        this.tx1RSSI = 0;
        this.tx2RSSI = 0;
        this.speakerSta = 0;
        this.rxChargeSta = 0;
        this.rxBattery = 0;
        this.audioTrackMode = 0;
        //设备属性
        this.txVid = 0;
        this.txPid = 0;
        this.rxVid = 0;
        this.rxPid = 0;
        this.rxName = "";
        this.tx1Name = "";
        this.tx2Name = "";
        this.tx1RecSta = 0;
        this.tx2RecSta = 0;
        this.tx1FreeSpace = 0;
        this.tx2FreeSpace = 0;
        this.syncDenoiseSta = 0;
        this.lc = 0;
        this.eq1 = 0;
        this.eq2 = 0;
        this.eq3 = 0;
        this.eq4 = 0;
        this.eq5 = 0;
        this.eq6 = 0;
        // rxBright is not assigned here, so it keeps whatever value it had before reset.
        this.rxOutVol = 0;
    }

    /**
     * Prints the free-space fields as formatted strings such as "12.3GB" rather than the raw
     * tenths ints; every other field is printed as stored.
     */
    @Override
    public String toString() {
        return "JXDeviceGroup{" +
                "blePairSta=" + blePairSta +
                ", bleConnectSta=" + bleConnectSta +
                ", tx1RecSta=" + tx1RecSta +
                ", tx1MuteSta=" + tx1MuteSta +
                ", tx2RecSta=" + tx2RecSta +
                ", tx2MuteSta=" + tx2MuteSta +
                ", tx1DeNoseSta=" + tx1DeNoseSta +
                ", tx2DeNoseSta=" + tx2DeNoseSta +
                ", tx1DeNoseLevel=" + tx1DeNoseLevel +
                ", tx2DeNoseLevel=" + tx2DeNoseLevel +
                ", tx1Gain=" + tx1Gain +
                ", tx2Gain=" + tx2Gain +
                ", tx1ChargeSta=" + tx1ChargeSta +
                ", tx1Battery=" + tx1Battery +
                ", tx2ChargeSta=" + tx2ChargeSta +
                ", tx2Battery=" + tx2Battery +
                ", tx1RSSI=" + tx1RSSI +
                ", tx2RSSI=" + tx2RSSI +
                ", speakerSta=" + speakerSta +
                ", rxChargeSta=" + rxChargeSta +
                ", rxBattery=" + rxBattery +
                ", audioTrackMode=" + audioTrackMode +
                ", rxFwVersion=" + rxFwVersion +
                ", tx1FwVersion=" + tx1FwVersion +
                ", tx2FwVersion=" + tx2FwVersion +
                ", rxFwVersionStr='" + rxFwVersionStr + '\'' +
                ", tx1FwVersionStr='" + tx1FwVersionStr + '\'' +
                ", tx2FwVersionStr='" + tx2FwVersionStr + '\'' +
                ", rxSerialNumber='" + rxSerialNumber + '\'' +
                ", tx1SerialNumber='" + tx1SerialNumber + '\'' +
                ", tx2SerialNumber='" + tx2SerialNumber + '\'' +
                ", txVid=" + txVid +
                ", txPid=" + txPid +
                ", rxVid=" + rxVid +
                ", rxPid=" + rxPid +
                ", rxName='" + rxName + '\'' +
                ", tx1Name='" + tx1Name + '\'' +
                ", tx2Name='" + tx2Name + '\'' +
                ", tx1FreeSpace=" + parseStorageSizeWithUnit(tx1FreeSpace) +
                ", tx2FreeSpace=" + parseStorageSizeWithUnit(tx2FreeSpace) +
                ", rxOutVol=" + rxOutVol +
                ", eq1=" + eq1 +
                ", eq2=" + eq2 +
                ", eq3=" + eq3 +
                ", eq4=" + eq4 +
                ", eq5=" + eq5 +
                ", eq6=" + eq6 +
                ", lc=" + lc +
                ", syncDenoiseSta=" + syncDenoiseSta +
                ",rxBright=" + rxBright +
                '}';
    }
}
