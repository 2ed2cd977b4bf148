/*
 * Gates a feature behind a set of Android runtime permissions. If any permission is missing, a
 * confirmation popup explains why, and only tapping its second button starts the XXPermissions
 * request. The request result becomes one of the two PermissionCallback calls. A denial also shows
 * a follow-up popup: it either repeats the explanation or, when the system will no longer ask,
 * sends the user to the app's permission settings. All popups are ConfirmDialog instances shown
 * through XPopup with the caller's text, and when every permission is already held no popup
 * appears and onPermissionGranted is called at once.
 */
package com.soldafen.nwbase.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.soldafen.nwbase.R;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;

import java.util.List;

public class PermissionUtils {

    private static final String TAG = "PermissionUtils";

    // 检查权限并请求
    public static void checkAndRequestPermissions(final Context context, final String[] permissions, String text, final PermissionCallback callback) {
        // callback may be null; every call to it in this method is guarded.
        if (!hasPermissionsGranted(context, permissions)) {
            new XPopup.Builder(context)
                    .hasShadowBg(false)
                    .isViewMode(true)
                    .navigationBarColor(context.getResources().getColor(R.color.color_282828, null))
                    .asCustom(new ConfirmDialog(context)
                            .setConfirmContent(text)
                            .setConfirmTitle(R.string.home_kind_tips)
                            .setConfirmTv2(R.string.home_sure)
                            .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                                // The first button's handler is empty, so choosing it requests
                                // nothing and reaches neither callback method.
                                @Override
                                public void OnOneClick() {
                                }

                                @Override
                                public void OnTwoClick() {
                                    // The system request runs only after the user confirms the
                                    // explanation, and its result arrives asynchronously through
                                    // the OnPermissionCallback below.
                                    XXPermissions.with(context).permission(permissions).request(new OnPermissionCallback() {
                                                @Override
                                                public void onGranted(List<String> permissions, boolean allGranted) {
                                                    // A partial grant counts as a denial for the caller:
                                                    // only allGranted leads to onPermissionGranted.
                                                    if (allGranted) {
                                                        // 所有请求的权限都允许
                                                        if (callback != null) callback.onPermissionGranted();
                                                    } else {
                                                        // 只有部分权限被允许，需要考虑接下来如何处理
                                                        if (callback != null) callback.onPermissionDenied();
                                                    }
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                                    // doNotAskAgain means the system dialog will not
                                                    // appear again, so the follow-up offers the settings
                                                    // page instead of another explanation.
                                                    if (doNotAskAgain) {
                                                        // 用户不再询问权限时给予的用户指引
                                                        showSettingsDialog(context, text);
                                                    } else {
                                                        // 用户拒绝了权限申请, 且不是“不再询问”的情况
                                                        showPermissionDialog(context, text);
                                                    }
                                                    // Reported after the follow-up dialog is shown,
                                                    // whichever dialog that was.
                                                    if (callback != null) callback.onPermissionDenied();
                                                }
                                            });
                                }
                            }))
                    .show();
        } else {
            // 如果在申请在前已经授权
            if (callback != null) callback.onPermissionGranted();
        }
    }

    // 检查是否所有权限都已授予
    private static boolean hasPermissionsGranted(Context context, String[] permissions) {
        // An empty array has nothing to fail, so the method returns true and the caller is treated
        // as granted immediately.
        for (String permission : permissions) {
            // Below Android 13 (API 33) READ_MEDIA_AUDIO does not exist, so the older storage
            // permission is checked in its place; reassigning the loop variable leaves the
            // caller's array unchanged.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && permission.equals(Manifest.permission.READ_MEDIA_AUDIO))
                permission = Manifest.permission.READ_EXTERNAL_STORAGE;
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // Stops at the first missing permission.
                return false;
            }
        }
        return true;
    }

    // 显示权限说明对话框
    private static void showPermissionDialog(final Context context, String text) {
        // A shadowed notice with no title and only the confirm button, shown after an ordinary
        // denial; both handlers are empty, so it only informs.
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .navigationBarColor(context.getResources().getColor(R.color.black, null))
                .asCustom(new ConfirmDialog(context)
                        .setConfirmContent(text)
                        .setConfirTv2Color(R.color.colorAccent)
                        .setConfirmTv2(R.string.home_sure)
                        .setConfirmTitleShow(View.GONE)
                        .isTitleImg(0)
                        .setCancelHide(View.GONE)
                        .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                            @Override
                            public void OnOneClick() {
                            }

                            @Override
                            public void OnTwoClick() {
                            }
                        }))
                .show();
    }

    // 显示设置对话框。引导用户打开权限设置
    private static void showSettingsDialog(final Context context, String text) {
        // Shown when the system will not ask again; the confirm button carries the
        // permission_go_set label.
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .navigationBarColor(context.getResources().getColor(R.color.black, null))
                .asCustom(new ConfirmDialog(context)
                        .setConfirmContent(text)
                        .setConfirTv2Color(R.color.colorAccent)
                        .setConfirmTv2(R.string.permission_go_set)
                        .setConfirmTitleShow(View.GONE)
                        .isTitleImg(0)
                        .setCancelHide(View.GONE)
                        .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                            @Override
                            public void OnOneClick() {
                                // Both buttons open the app's permission settings page through
                                // XXPermissions, so any click leads there.
                                XXPermissions.startPermissionActivity(context);
                            }

                            @Override
                            public void OnTwoClick() {
                                XXPermissions.startPermissionActivity(context);
                            }
                        }))
                .show();
    }

    /**
     * Result hook for checkAndRequestPermissions; a partial grant and a refusal both arrive as
     * onPermissionDenied.
     */
    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();
    }

}
