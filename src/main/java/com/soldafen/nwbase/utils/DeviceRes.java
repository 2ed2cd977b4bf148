/*
 * Maps a device type id, or in one overload a model name, to the icon, card title, page title and
 * page subtitle shown for that device. Each method is a separate chain of equality checks against
 * DeviceType constants or literal strings that returns on the first match. Unmatched input falls
 * back to the demo icon, the localized home title or an empty string. The methods do not all cover
 * the same ids, so adding a model means editing each method that should recognise it.
 */
package com.soldafen.nwbase.utils;

import android.content.Context;

import com.soldafen.nwbase.R;
import com.soldafen.nwbase.cmd.DeviceType;

public class DeviceRes {
    public static final String TAG = "DeviceRes";

    /**
     * KM18 and KM18A share one icon, and so do KM20 and KM20A. LS_T22 gets its own logo, and any
     * id not listed here gets icon_demo_device.
     */
    public static int getDeviceIcon(int deviceId){
        if(deviceId == DeviceType.DEVICE_LS_T22){
            return R.mipmap.ls_t22_logo;
        }
        if(deviceId == DeviceType.DEVICE_KM18){
            return R.mipmap.icon_device_km18;
        }
        if(deviceId == DeviceType.DEVICE_KM18A){
            return R.mipmap.icon_device_km18;
        }
        if(deviceId == DeviceType.DEVICE_KM18C){
            return R.mipmap.icon_device_km18c;
        }
        if(deviceId == DeviceType.DEVICE_KM20){
            return R.mipmap.icon_device_km20;
        }

        if(deviceId == DeviceType.DEVICE_KM20A){
            return R.mipmap.icon_device_km20;
        }

        if(deviceId == DeviceType.DEVICE_KM23B){
            return R.mipmap.icon_device_km23b;
        }

        if(deviceId == DeviceType.DEVICE_KM19B){
            return R.mipmap.icon_device_km19b;
        }

        if(deviceId == DeviceType.DEVICE_KM23MAX){
            return R.mipmap.icon_device_km23max;
        }

        if(deviceId == DeviceType.DEVICE_KM19){
            return R.mipmap.icon_device_km19;
        }

        if (deviceId == DeviceType.DEVICE_UM02){
            return R.mipmap.icon_device_um02;
        }

        if (deviceId == DeviceType.DEVICE_UM05){
            return R.mipmap.icon_device_um05;
        }

        if (deviceId == DeviceType.DEVICE_CM36PRO){
            return R.mipmap.icon_device_cm36pro;
        }

        if (deviceId == DeviceType.DEVICE_VM15){
            return R.mipmap.icon_device_vm15;
        }

        if (deviceId == DeviceType.DEVICE_CM26PRO){
            return R.mipmap.icon_device_cm26pro;
        }
        if (deviceId == DeviceType.DEVICE_CM36){
            return R.mipmap.icon_device_cm36;
        }
        return R.mipmap.icon_demo_device;
    }
    /**
     * Matches exact, case-sensitive strings, so "km18" or "KM18 " fall through to the demo icon,
     * and a null name throws NullPointerException at the first equals call. Unlike the id
     * overload, it has no entries for LS-T22 or for the CM and VM models.
     */
    public static int getDeviceIcon(String deviceName){
        if(deviceName.equals("KM18")){
            return R.mipmap.icon_device_km18;
        }
        if(deviceName.equals("KM18A")){
            return R.mipmap.icon_device_km18;
        }
        if(deviceName.equals("KM18C")){
            return R.mipmap.icon_device_km18c;
        }
        if(deviceName.equals("KM20")){
            return R.mipmap.icon_device_km20;
        }

        if(deviceName.equals("KM20A")){
            return R.mipmap.icon_device_km20;
        }

        if(deviceName.equals("KM23B")){
            return R.mipmap.icon_device_km23b;
        }

        if(deviceName.equals("KM19B")){
            return R.mipmap.icon_device_km19b;
        }

        if(deviceName.equals("KM23MAX")){
            return R.mipmap.icon_device_km23max;
        }

        if(deviceName.equals("KM19")){
            return R.mipmap.icon_device_km19;
        }

        if (deviceName.equals("UM02")){
            return R.mipmap.icon_device_um02;
        }

        if (deviceName.equals("UM05")){
            return R.mipmap.icon_device_um05;
        }

        return R.mipmap.icon_demo_device;
    }




    /**
     * Returns a literal model string for known microphone ids, but a localized resource string for
     * the eyepiece and for the fallback. KM18A is shown as "KM18". KM20A has no branch here, so it
     * gets the home title like any unknown id.
     */
    public static String getCardTitle(Context context,int deviceId){
        String name;
        if(deviceId == DeviceType.DEVICE_LS_T22){
            // Read from resources, so this title follows the app's current language, unlike the
            // fixed model strings below.
            name = context.getResources().getString(R.string.home_eyepiece);
            return name;
        }
        if(deviceId == DeviceType.DEVICE_KM18){
            name = "KM18";
            return name;
        }
        if(deviceId == DeviceType.DEVICE_KM18A){
            name = "KM18";
            return name;
        }
        if(deviceId == DeviceType.DEVICE_KM18C){
            name = "KM18C";
            return name;
        }
        if(deviceId == DeviceType.DEVICE_KM20){
            name = "KM20";
            return name;
        }

        if(deviceId == DeviceType.DEVICE_KM23B){
            name = "KM23B";
            return name;
        }
        if(deviceId == DeviceType.DEVICE_KM19B){
            name = "KM19B";
            return name;
        }
        if(deviceId == DeviceType.DEVICE_KM23MAX){
            name = "KM23MAX";
            return name;
        }
        if(deviceId == DeviceType.DEVICE_KM19){
            name = "KM19";
            return name;
        }
        if(deviceId == DeviceType.DEVICE_UM02){
            name = "UM02";
            return name;
        }
        if(deviceId == DeviceType.DEVICE_UM05){
            name = "UM05";
            return name;
        }

        // The CM Pro models use mixed case ("CM36Pro", "CM26Pro"), unlike the all-caps names
        // above, and getPageSubtitle uses the same spellings.
        if(deviceId == DeviceType.DEVICE_CM36PRO){
           name = "CM36Pro";
            return name;
        }
        if(deviceId == DeviceType.DEVICE_VM15){
            name = "VM15";
            return name;
        }

        if (deviceId == DeviceType.DEVICE_CM26PRO){
            name = "CM26Pro";
            return name;
        }

        if (deviceId == DeviceType.DEVICE_CM36){
            name = "CM36";
            return name;
        }

        name = context.getResources().getString(R.string.home_title);
        return name;
    }




    /**
     * Ids 1001–1013 get the microphone title. Unknown ids get
     * the home title.
     */
    public static String getPageTitle(Context context,int deviceId){
        // The eyepiece id has its own title, and every id in the condition below shares a single
        // microphone string. Only getCardTitle and getPageSubtitle tell these models apart.
        if(deviceId == DeviceType.DEVICE_LS_T22){
            return context.getResources().getString(R.string.home_eyepiece);
        }
        // KM18A and KM20A are not in this list, so they receive the home title.
        if( deviceId == DeviceType.DEVICE_KM18||deviceId ==DeviceType.DEVICE_KM20 ||deviceId ==DeviceType.DEVICE_KM23B||deviceId==DeviceType.DEVICE_KM23MAX||deviceId==DeviceType.DEVICE_KM19||deviceId==DeviceType.DEVICE_KM19B
                ||deviceId ==DeviceType.DEVICE_UM02||deviceId ==DeviceType.DEVICE_KM18C||deviceId ==DeviceType.DEVICE_UM05||deviceId ==DeviceType.DEVICE_CM36PRO||deviceId ==DeviceType.DEVICE_VM15||deviceId ==DeviceType.DEVICE_CM26PRO||deviceId ==DeviceType.DEVICE_CM36){
            return context.getResources().getString(R.string.mic_microphone);
        }


        return context.getResources().getString(R.string.home_title);
    }
    /**
     * Needs no Context because every result is a literal. LS_T22 maps to "LS-T22" with a hyphen.
     * KM18A, KM20A and any other unlisted id return an empty string, never null.
     */
    public static String getPageSubtitle(int deviceId){
        if(deviceId == DeviceType.DEVICE_LS_T22){
            return "LS-T22";
        }
        if(deviceId == DeviceType.DEVICE_KM18){
            return "KM18";
        }
        if(deviceId == DeviceType.DEVICE_KM20){
            return "KM20";
        }
        if(deviceId == DeviceType.DEVICE_KM23B){
            return "KM23B";
        }
        if(deviceId == DeviceType.DEVICE_KM19B){
            return "KM19B";
        }
        if(deviceId == DeviceType.DEVICE_KM23MAX){
            return "KM23MAX";
        }
        if(deviceId == DeviceType.DEVICE_KM19){
            return "KM19";
        }
        if(deviceId == DeviceType.DEVICE_KM18C){
            return "KM18C";
        }
        if(deviceId == DeviceType.DEVICE_UM02){
            return "UM02";
        }
        if(deviceId == DeviceType.DEVICE_UM05){
            return "UM05";
        }


        if(deviceId == DeviceType.DEVICE_CM36PRO){
            return "CM36Pro";
        }

        if(deviceId == DeviceType.DEVICE_VM15){
            return "VM15";
        }

        if (deviceId == DeviceType.DEVICE_CM26PRO){
            return "CM26Pro";
        }
        if (deviceId == DeviceType.DEVICE_CM36){
            return "CM36";
        }
        return "";
    }
}
