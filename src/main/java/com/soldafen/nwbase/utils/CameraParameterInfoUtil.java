/*
 * Loads and saves a single CameraParameterInfo object kept in shared preferences under the key
 * "相机设置参数", and turns it into row lists for the settings screens. Each setter follows the same
 * cycle: it reads the stored object, changes the fields chosen by a key, then writes the whole
 * object back, so a change lasts only through that final save. getCameraParameter and
 * getPlaySetInfoList rebuild public list fields in place and return those same lists.
 * settingCameraParameterSwitch also sends the combined flip state through EyepieceCMD before
 * saving.
 */
package com.soldafen.nwbase.utils;

import android.content.Context;
import android.util.Log;

import com.soldafen.nwbase.R;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.entity.CameraParameterInfo;
import com.soldafen.nwbase.entity.ConfigSetInfo;
import com.soldafen.nwbase.entity.PlaySetInfo;
import com.soldafen.nwbase.universalkey.ModeCode;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class CameraParameterInfoUtil {
    /**
     * Created lazily by getInstance, so the row lists it holds are shared by every caller.
     */
    private static CameraParameterInfoUtil instance;



    /**
     * Compared against the flag argument of settingLeftCameraParameter(int,int,int). Only a flag
     * equal to AUTO turns an auto switch on; every other value, not just NO_AUTO, turns it off.
     */
    public final int AUTO=0;
    public final int NO_AUTO=1;
    public static final String TAG="CameraParameterInfoUtil";
    private CameraParameterInfoUtil() {
    }
    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized CameraParameterInfoUtil getInstance() {
        if (instance == null) {
            instance = new CameraParameterInfoUtil();
        }
        return instance;
    }
    ///获取缓存数据
    public CameraParameterInfo getCacheCameraParameterInfo(){
        // Reads the same key the setters write, so it reflects the last saved change.
        return SharedPreferencesUtils.getData("相机设置参数",CameraParameterInfo.class);
    }
    /**
     * Labels for the rows of getCameraParameter, taken by position i in ModeCode.MODE_ORDER rather
     * than by mode. This order has to follow MODE_ORDER, or rows get the wrong label.
     */
    private int[] configSetNameArray={ R.string.control_exposure,
                                       R.string.control_gain,
                                       R.string.control_multiple,
                                       R.string.control_white_balance,
                                       R.string.control_saturation,
                                       R.string.control_sharpen,
                                       R.string.control_Contrast};
    /**
     * Builds one ConfigSetInfo per recognised mode in MODE_ORDER, in that order, from the stored
     * values. Each row gets the mode, false, the stored auto flag, its label, the stored value and
     * two per-mode constants, for example 6500 and 2800 for white balance. Modes without a case
     * are skipped. The returned list is mConfigSetInfoList itself, so a later call clears and
     * refills a list the caller may still hold.
     */
    public List<ConfigSetInfo> getCameraParameter(){
        CameraParameterInfo cameraParameterInfo=SharedPreferencesUtils.getData("相机设置参数",CameraParameterInfo.class);
        if(mConfigSetInfoList.size()>0){//mConfigSetInfoList是成员变量，不清除，再次添加，里面有数据会翻倍
            mConfigSetInfoList.clear();
        }
        for(int i=0;i<ModeCode.MODE_ORDER.length;i++){
            ConfigSetInfo configSetInfo=null;
            switch (ModeCode.MODE_ORDER[i])
            {
                case ModeCode.EXPOSURE_MODEL:
                    configSetInfo=new ConfigSetInfo(ModeCode.EXPOSURE_MODEL,false,cameraParameterInfo.isExposure_auto()
                    ,configSetNameArray[i],cameraParameterInfo.getExposure(),5000,0);
                    break;
                case ModeCode.GAIN_MODEL:
                    configSetInfo=new ConfigSetInfo(ModeCode.GAIN_MODEL,false,cameraParameterInfo.isGain_auto()
                            ,configSetNameArray[i],cameraParameterInfo.getGain(),100,0);
                    break;
                case ModeCode.MULTIPLE_MODEL:
                    // Magnification has no auto mode here, so its auto flag is always passed as
                    // false.
                    configSetInfo=new ConfigSetInfo(ModeCode.MULTIPLE_MODEL,false,false
                            ,configSetNameArray[i],cameraParameterInfo.getMultiple(),500,100);
                    break;
                case ModeCode.WHITE_BALANCE_MODEL:
                    configSetInfo=new ConfigSetInfo(ModeCode.WHITE_BALANCE_MODEL,false,cameraParameterInfo.isWhite_balance_auto()
                    ,configSetNameArray[i],cameraParameterInfo.getWhite_balance(),6500,2800);
                    break;
                case ModeCode.SATURATION_MODEL:
                    configSetInfo=new ConfigSetInfo(ModeCode.SATURATION_MODEL,false,cameraParameterInfo.isSaturation_auto()
                            ,configSetNameArray[i],cameraParameterInfo.getSaturation(),128,0);
                    break;
                case ModeCode.SHARPEN_MODEL:
                    configSetInfo=new ConfigSetInfo(ModeCode.SHARPEN_MODEL,false,cameraParameterInfo.isSharpen_auto()
                            ,configSetNameArray[i],cameraParameterInfo.getSharpen(),100,1);
                    break;
                case ModeCode.CONTRAST_MODEL:
                    configSetInfo=new ConfigSetInfo(ModeCode.CONTRAST_MODEL,false,cameraParameterInfo.isContrast_ratio_auto()
                            ,configSetNameArray[i],cameraParameterInfo.getContrast_ratio(),100,0);
                    break;

            }
            if(configSetInfo!=null){
                mConfigSetInfoList.add(configSetInfo);
            }
        }
        return mConfigSetInfoList;
    }
    /**
     * Stores a value for the setting named by key. For the auto-capable settings, flag picks auto
     * on or off and value is saved as the setting's value. For SHOOTING_MODE, flag is saved as the
     * shooting mode and value as the shooting state. For MULTIPLE_MODEL, OVERTURN_MODEL,
     * MICROPHONE_MODEL and RESOLUTION_MODEL, flag is ignored.
     */
    public void settingLeftCameraParameter(int  flag, int key, int value){
        CameraParameterInfo cameraParameterInfo=SharedPreferencesUtils.getData("相机设置参数",CameraParameterInfo.class);
        switch (key){
            case ModeCode.EXPOSURE_MODEL:

                if(flag==AUTO){
                    cameraParameterInfo.setExposure_auto(true);
                }else {
                    cameraParameterInfo.setExposure_auto(false);
                }
                cameraParameterInfo.setExposure(value);
                break;
            case ModeCode.GAIN_MODEL:
                if(flag==AUTO){
                    cameraParameterInfo.setGain_auto(true);
                }else {
                    cameraParameterInfo.setGain_auto(false);
                }
                cameraParameterInfo.setGain(value);
                break;
            case ModeCode.MULTIPLE_MODEL:
                Log.e(TAG, "settingLeftCameraParameter: 原始 放大倍数 "+value);
                cameraParameterInfo.setMultiple(value);

                break;
            case ModeCode.WHITE_BALANCE_MODEL:
                if(flag==AUTO){
                    cameraParameterInfo.setWhite_balance_auto(true);
                }else {
                    cameraParameterInfo.setWhite_balance_auto(false);
                }

                cameraParameterInfo.setWhite_balance(value);
                break;
            case ModeCode.SATURATION_MODEL:
                if(flag==AUTO){
                    cameraParameterInfo.setSaturation_auto(true);
                }else {
                    cameraParameterInfo.setSaturation_auto(false);
                }

                cameraParameterInfo.setSaturation(value);
                break;
            case ModeCode.SHARPEN_MODEL:
                if(flag==AUTO){
                    cameraParameterInfo.setSharpen_auto(true);
                }else {
                    cameraParameterInfo.setSharpen_auto(false);
                }

                cameraParameterInfo.setSharpen(value);
                break;
            // The default branch is taken for any key without its own case, so an unlisted key
            // writes the contrast fields. Its position before later cases does not change which
            // case matches.
            default:
                if(flag==AUTO){
                    cameraParameterInfo.setContrast_ratio_auto(true);
                }else {
                    cameraParameterInfo.setContrast_ratio_auto(false);
                }

                cameraParameterInfo.setContrast_ratio(value);
                break;
            // value packs both flips: 0 is neither, 1 is horizontal only, 2 is vertical only and 3
            // is both. A value outside 0 to 3 leaves both flip flags as they were but is still
            // saved as the overturn value.
            case ModeCode.OVERTURN_MODEL:
                if(value ==0){
                    cameraParameterInfo.setFlip_vertically(false);
                    cameraParameterInfo.setHorizontal_flip(false);
                }else if(value ==1){
                    cameraParameterInfo.setFlip_vertically(false);
                    cameraParameterInfo.setHorizontal_flip(true);
                }else if(value ==2){
                    cameraParameterInfo.setFlip_vertically(true);
                    cameraParameterInfo.setHorizontal_flip(false);
                }else if(value ==3){
                    cameraParameterInfo.setFlip_vertically(true);
                    cameraParameterInfo.setHorizontal_flip(true);
                }
                cameraParameterInfo.setOverturn(value);
                break;
            case ModeCode.MICROPHONE_MODEL:
                cameraParameterInfo.setMicrophone(value);
                break;
            case ModeCode.RESOLUTION_MODEL:
                cameraParameterInfo.setResolution(value);
                break;
            //拍照模式
            case ModeCode.SHOOTING_MODE:
                cameraParameterInfo.setShootingmode(flag);
                cameraParameterInfo.setShootingstate(value);
                break;
        }
        // The save after the switch persists every branch, including an unknown key handled by
        // default.
        SharedPreferencesUtils.setData("相机设置参数",cameraParameterInfo);
    }

    /**
     * Shortcut that only replaces the stored magnification and leaves all auto flags untouched.
     */
    public void settingLeftCameraParameter(int value){
        CameraParameterInfo cameraParameterInfo=SharedPreferencesUtils.getData("相机设置参数",CameraParameterInfo.class);
        cameraParameterInfo.setMultiple(value);
        SharedPreferencesUtils.setData("相机设置参数",cameraParameterInfo);

    }
    /**
     * Changes only the auto flag of the setting named by key. MULTIPLE_MODEL has no flag and
     * leaves the object unchanged, while any other unlisted key falls to default and sets the
     * contrast auto flag.
     */
    public void settingLeftCameraParameter( int key,boolean value){
        CameraParameterInfo cameraParameterInfo=SharedPreferencesUtils.getData("相机设置参数",CameraParameterInfo.class);
        switch (key){
            case ModeCode.EXPOSURE_MODEL:
                cameraParameterInfo.setExposure_auto(value);
                break;
            case ModeCode.GAIN_MODEL:
                cameraParameterInfo.setGain_auto(value);
                break;
            case ModeCode.MULTIPLE_MODEL:
                break;
            case ModeCode.WHITE_BALANCE_MODEL:
                cameraParameterInfo.setWhite_balance_auto(value);
                break;
            case ModeCode.SATURATION_MODEL:
                cameraParameterInfo.setSaturation_auto(value);
                break;
            case ModeCode.SHARPEN_MODEL:
                cameraParameterInfo.setSharpen_auto(value);
                break;
            default:
                cameraParameterInfo.setContrast_ratio_auto(value);
                break;

        }
        SharedPreferencesUtils.setData("相机设置参数",cameraParameterInfo);
    }

    /**
     * Public and reused by getCameraParameter, which clears it before refilling.
     */
    public List<ConfigSetInfo> mConfigSetInfoList=new ArrayList<>();
    /**
     * Labels for getPlaySetInfoList, indexed by position 0 to 5.
     */
    private int[] playSetName={ R.string.control_set_flip_vertically,
                                R.string.control_set_horizontal_flip,
                                R.string.control_set_gridlines,
                                R.string.control_set_af,
                                R.string.control_set_px_set,
                                R.string.reset_isp_tips};
    public List<PlaySetInfo> mPlaySetInfoList=new ArrayList<>();

    /**
     * Builds the playback rows from the stored object into mPlaySetInfoList, which is cleared
     * first and then returned itself. Positions 0, 1 and 2 carry the vertical flip, horizontal
     * flip and gridlines flags. Position 4 carries the stored resolution as its number, and
     * position 5 reuses the gridlines flag. Position 3 has no case, so the list holds five entries
     * and list index stops matching label index after 2.
     */
    public List<PlaySetInfo> getPlaySetInfoList(){
        mPlaySetInfoList.clear();
        CameraParameterInfo cameraParameterInfo=SharedPreferencesUtils.getData("相机设置参数",CameraParameterInfo.class);
        for(int i=0;i<playSetName.length;i++){
            PlaySetInfo configSetInfo=null;
            switch (i)
            {
                case 0:
                    configSetInfo=new PlaySetInfo(playSetName[i],cameraParameterInfo.isFlip_vertically(),0);
                    break;
                case 1:
                    configSetInfo=new PlaySetInfo(playSetName[i],cameraParameterInfo.isHorizontal_flip(),0);
                    break;
                case 2:
                    configSetInfo=new PlaySetInfo(playSetName[i],cameraParameterInfo.isGridlines(),0);
                    break;
                case 4:
                    configSetInfo=new PlaySetInfo(playSetName[i],false,cameraParameterInfo.getResolution());
                    break;
                case 5:
                    configSetInfo=new PlaySetInfo(playSetName[i],cameraParameterInfo.isGridlines(),0);
                    break;
            }
            if(configSetInfo!=null){
                mPlaySetInfoList.add(configSetInfo);
            }
        }

        return mPlaySetInfoList;
    }
    //设置拍照模式
    public void settingShootingMode(int value){
        // Replaces only the shooting mode; the shooting state set through SHOOTING_MODE in
        // settingLeftCameraParameter is kept.
        CameraParameterInfo cameraParameterInfo=SharedPreferencesUtils.getData("相机设置参数",CameraParameterInfo.class);
        cameraParameterInfo.setShootingmode(value);
        SharedPreferencesUtils.setData("相机设置参数",cameraParameterInfo);

    }

    /**
     * Keys 0 and 1 set one flip and then send overturn with the code for both flags combined,
     * using the same 0 to 3 packing as OVERTURN_MODEL. Key 2 sets gridlines and key 3 sets
     * anti-flicker. Other keys change nothing but still save.
     */
    public void settingCameraParameterSwitch(Context context,int key, boolean value){
        CameraParameterInfo cameraParameterInfo=SharedPreferencesUtils.getData("相机设置参数",CameraParameterInfo.class);
        switch (key)
        {
            // Exactly one of the four tests holds. For example, horizontal flip already on with
            // value true gives overturn(3), and horizontal off with value true gives overturn(2).
            case 0:
                cameraParameterInfo.setFlip_vertically(value);
                if(!cameraParameterInfo.isHorizontal_flip()&&!value){
                    EyepieceCMD.getInstance(context).overturn(0);
                }
                if(!cameraParameterInfo.isHorizontal_flip()&&value){
                    EyepieceCMD.getInstance(context).overturn(2);
                }
                if(cameraParameterInfo.isHorizontal_flip()&&!value){
                    EyepieceCMD.getInstance(context).overturn(1);
                }
                if(cameraParameterInfo.isHorizontal_flip()&&value){
                    EyepieceCMD.getInstance(context).overturn(3);
                }
                break;
            // Mirror of case 0 with the roles swapped; here vertical flip on with value false
            // gives overturn(2).
            case 1:
                cameraParameterInfo.setHorizontal_flip(value);
                if(!cameraParameterInfo.isFlip_vertically()&&!value){
                    EyepieceCMD.getInstance(context).overturn(0);
                }
                if(!cameraParameterInfo.isFlip_vertically()&&value){
                    EyepieceCMD.getInstance(context).overturn(1);
                }
                if(cameraParameterInfo.isFlip_vertically()&&!value){
                    EyepieceCMD.getInstance(context).overturn(2);
                }
                if(cameraParameterInfo.isFlip_vertically()&&value){
                    EyepieceCMD.getInstance(context).overturn(3);
                }
                break;
            case 2:
                cameraParameterInfo.setGridlines(value);
                break;
            case 3:
                cameraParameterInfo.setAnti_flicker(value);
                break;

        }
        SharedPreferencesUtils.setData("相机设置参数",cameraParameterInfo);
    }
    /**
     * Only key 3 updates the resolution. Any other key saves the unchanged object and still logs
     * the current resolution.
     */
    public void settingCameraParameterClick(int key,int value){
        CameraParameterInfo cameraParameterInfo=SharedPreferencesUtils.getData("相机设置参数",CameraParameterInfo.class);
        switch (key)
        {
            case 3:
                cameraParameterInfo.setResolution(value);
                break;

        }
        SharedPreferencesUtils.setData("相机设置参数",cameraParameterInfo);
        Log.e(TAG, "settingCameraParameterClick: 设置分辨率 "+cameraParameterInfo.getResolution() );
    }

    ///延时拍摄配置
    public void settingTimeLapse(int value,int art_num,boolean art_num_a,int fps){
        // value goes into art_time and art_num_a into the infinite-count flag, and all four fields
        // are saved together in one write.
        CameraParameterInfo cameraParameterInfo=SharedPreferencesUtils.getData("相机设置参数",CameraParameterInfo.class);
        cameraParameterInfo.setArt_time(value);
        cameraParameterInfo.setArt_num(art_num);
        cameraParameterInfo.setArt_num_infinite(art_num_a);
        cameraParameterInfo.setArt_fps(fps);
        SharedPreferencesUtils.setData("相机设置参数",cameraParameterInfo);
    }
}
