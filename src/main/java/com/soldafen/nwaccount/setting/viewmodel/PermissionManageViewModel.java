/*
 * Builds the permission-screen rows by joining three parallel arrays of label ids, description ids
 * and permission names into PermissionManageInfo entries, all marked open. Separately, it lists
 * which of the permissions the app requests are currently granted. initPermissionMsg must run
 * before list is read, since list stays null until then.
 */
package com.soldafen.nwaccount.setting.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.soldafen.nwaccount.R;
import com.soldafen.nwaccount.setting.entity.PermissionManageInfo;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 权限管理页面的ViewModel
 */
public class PermissionManageViewModel extends BaseViewModel {

    public static final String TAG = "PermissionManageViewModel";

    public List<PermissionManageInfo> list;

    private int[] permissionIllustrate;
    private int[] permissionMsg;
    private String[] permissionMsgDetail;


    public PermissionManageViewModel(@NonNull Application application) {
        super(application);
    }

    public void initPermissionMsg() {
        // The three arrays are read at the same index, so they must keep equal length and matching
        // order; the loop runs over the length of permissionIllustrate.
        permissionIllustrate = Build.VERSION.SDK_INT <= 29 ? new int[]{R.string.camera_tips, R.string.fine_location_permission} : new int[]{R.string.camera_tips, R.string.fine_location_permission};
        permissionMsg = Build.VERSION.SDK_INT <= 29 ? new int[]{R.string.app_camera, R.string.fine_location_permission_1} : new int[]{R.string.app_camera, R.string.fine_location_permission_1};
        permissionMsgDetail = Build.VERSION.SDK_INT <= 29 ? new String[]{"android.hardware.camera", "android.permission.ACCESS_FINE_LOCATION"} : new String[]{"android.hardware.camera", "android.permission.ACCESS_FINE_LOCATION"};
        list = new ArrayList<>();
        for (int i = 0; i < permissionIllustrate.length; i++) {
            // permissionMsg supplies the row name and permissionIllustrate its description, and
            // every row starts open whatever the real grant state is; each call replaces list with
            // a new one.
            PermissionManageInfo permissionManageInfo = new PermissionManageInfo(permissionMsg[i], permissionIllustrate[i], permissionMsgDetail[i], true);
            list.add(permissionManageInfo);
        }
    }

    /**
     * 返回app已授予的权限
     */
    public List<String> getGrantedPermissions(Context context) {
        List<String> grantedPermissions = new ArrayList<>();
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_PERMISSIONS
            );

            // requestedPermissions is null when the app requests none, which leaves the list
            // empty; a NameNotFoundException from getPackageInfo is printed and also returns an
            // empty list.
            if (packageInfo.requestedPermissions != null) {
                for (String permission : packageInfo.requestedPermissions) {
                    if (isPermissionGranted(context, permission)) {
                        grantedPermissions.add(permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return grantedPermissions;
    }

    private static boolean isPermissionGranted(Context context, String permission) {
        // Only a result equal to PERMISSION_GRANTED counts, so a permission that is not granted is
        // left out of the result.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
