/*
 * Lets the user view and edit the profile of the current user, which is held in the
 * AppGlobalValues singleton: the nickname through a rename dialog, the gender through a popup, and
 * the avatar through the photo picker or the camera. The avatar path runs through several steps:
 * the chosen or captured image goes to handleSelectedImageUri, which starts UCrop; the cropped
 * result arrives in onActivityResult; saveImageUri copies it into app storage, records fileName
 * and filePath, and asks the view model for an OSS token. The initOssManger observer then builds
 * an OssResourceManager from the returned credentials and uploads the file. On success it stores
 * the new photo path and reloads both avatar views. Edits are written directly to the shared user
 * object, and the view model's saveUserInfo is called from onDestroy.
 */
package com.soldafen.nwaccount.setting.activity;

import com.didi.drouter.annotation.Router;
import android.Manifest;
import android.app.ComponentCaller;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldafen.nwaccount.BR;
import com.soldafen.nwaccount.R;
import com.soldafen.nwaccount.databinding.ActivityUserMsgBinding;
import com.soldafen.nwaccount.setting.entity.OssBaseMsgBean;
import com.soldafen.nwaccount.setting.utils.OssResourceManager;
import com.soldafen.nwaccount.setting.viewmodel.UserMsgViewModel;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.ui.dialog.OnRenameListener;
import com.soldafen.nwbase.ui.dialog.RenameDialog;
import com.soldafen.nwbase.utils.PermissionUtils;
import com.soldafen.nwbase.utils.PopupWindowUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

@Router(path = "/nwAccount/UserMsgActivity")
public class UserMsgActivity extends BaseActivity<ActivityUserMsgBinding, UserMsgViewModel> {
    public static final String TAG = "UserMsgActivity";
    /**
     * Glide options for both avatar views: a placeholder plus circle crop. They are built in
     * initData before the first loadAvatar call, which applies them.
     */
    private RequestOptions options;
    /**
     * fileName and filePath describe the local copy that saveImageUri writes. The OSS observer
     * reads them to build the object key and the upload source, so they must be set before the
     * token request.
     */
    private String fileName;
    private String filePath;
    private static final String[] REQUEST_PERMISSIONS_CAMERA = {Manifest.permission.CAMERA};
    private ActivityResultLauncher<Uri> takePictureLauncher;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMedia;
    /**
     * FileProvider URI of the temporary file the camera writes into. It is set in
     * onTakePhotoButtonClick and read back in the TakePicture callback.
     */
    private Uri currentPhotoUri;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_msg;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        setStatusBarColor(R.color.color_282828, false);
        setFullScreen(false);
    }

    @Override
    protected int getTopPlaceholderColor() {
        return Color.parseColor("#282828");
    }

    @Override
    protected int getBottomPlaceholderColor() {
        return Color.parseColor("#282828");
    }

    @Override
    public void initData() {
        super.initData();
        binding.userClickAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles big-avatar mode. Entering it changes the toolbar title to the
                // view-avatar text and shows the "more" icon, whose click opens the photo source
                // popup; leaving it restores the profile title and removes the icon.
                viewModel.showBigAvatar.set(!viewModel.showBigAvatar.get());
                if (viewModel.showBigAvatar.get()) {
                    binding.userMsgToolbar.setCenterText(getResources().getString(R.string.home_setting_view_avatar));
                    binding.userMsgToolbar.setRightIcon(getDrawable(R.mipmap.icon_more_3));
                } else {
                    binding.userMsgToolbar.setCenterText(getResources().getString(R.string.home_user_msg));
                    binding.userMsgToolbar.setRightIcon(null);
                }
            }
        });
        binding.userMsgToolbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back leaves big-avatar mode first, and closes the activity only when the normal
                // profile view is showing.
                if (viewModel.showBigAvatar.get()) {
                    binding.userMsgToolbar.setCenterText(getResources().getString(R.string.home_user_msg));
                    binding.userMsgToolbar.setRightIcon(null);
                    viewModel.showBigAvatar.set(false);
                } else {
                    finish();
                }

            }
        });
        // Tapping the enlarged image leaves big-avatar mode, the same as pressing back does.
        binding.bigAvatarImg.setOnClickListener(v -> {
            binding.userMsgToolbar.setCenterText(getResources().getString(R.string.home_user_msg));
            binding.userMsgToolbar.setRightIcon(null);
            viewModel.showBigAvatar.set(false);
        });


        // Both launchers are registered during initData. AndroidX requires
        // registerForActivityResult to run before the activity is STARTED, so registering from
        // inside a click handler would throw.
        pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            // The picker returns null when the user closes it without choosing an image.
            if (uri != null) {
                handleSelectedImageUri(uri);
            } else {
                Log.d("PhotoPicker", "No media selected");
            }
        });


        takePictureLauncher = registerForActivityResult(
                new ActivityResultContracts.TakePicture(),
                success -> {
                    // success is false when the user cancels the camera. currentPhotoUri is
                    // checked because it is only set once a temp file has been created.
                    if (success && currentPhotoUri != null) {
                        handleSelectedImageUri(currentPhotoUri);
                    } else {
                        Toast.makeText(this, "拍照取消或失败", Toast.LENGTH_SHORT).show();
                    }
                }
        );


        binding.userMsgToolbar.setRightClickListener(v -> {
            // The popup offers gallery, camera or cancel. The gallery path launches the picker at
            // once, and the camera path first goes through a permission request.
            PopupWindowUtils.getInstance().showPopupWindow(this, v, R.layout.popup_take_photo_layout, (view, popupWindow) -> {
                view.findViewById(R.id.popup_photo).setOnClickListener(v1 -> {
                    popupWindow.dismiss();
                    // 选择图片
                    PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                            .build();
                    pickMedia.launch(request);
                });
                view.findViewById(R.id.popup_camera).setOnClickListener(v1 -> {
                    popupWindow.dismiss();
                    //相机权限申请
                    PermissionUtils.checkAndRequestPermissions(
                            this,
                            REQUEST_PERMISSIONS_CAMERA,
                            getString(R.string.camera_access),
                            new PermissionUtils.PermissionCallback() {
                                @Override
                                public void onPermissionGranted() {
                                    onTakePhotoButtonClick();
                                }

                                @Override
                                public void onPermissionDenied() {

                                }
                            }
                    );
                });
                view.findViewById(R.id.popup_cancel).setOnClickListener(v1 -> {
                    popupWindow.dismiss();
                });
            });
        });
        binding.itemGender.tvItem.setOnClickListener(v -> {
            // Reuses the photo popup layout for gender: the popup_photo entry is relabelled "male"
            // and popup_camera is relabelled "female".
            PopupWindowUtils.getInstance().showPopupWindow(this, v, R.layout.popup_take_photo_layout, (view, popupWindow) -> {
                AppCompatTextView popupPhoto = view.findViewById(R.id.popup_photo);
                popupPhoto.setText(getResources().getString(R.string.home_setting_sex_male));
                popupPhoto.setOnClickListener(v1 -> {
                    // Gender is stored as the string "MALE" or "FEMALE". The label and icon are
                    // then derived again from the stored value, and any value other than "MALE"
                    // shows the female text and icon.
                    AppGlobalValues.getInstance().getCurrentUser().setGender("MALE");
                    binding.itemGender.tvValue.setText(AppGlobalValues.getInstance().getCurrentUser().getGender().equals("MALE") ? R.string.home_setting_sex_male : R.string.home_setting_sex_female);
                    binding.ivGender.setImageResource(AppGlobalValues.getInstance().getCurrentUser().getGender().equals("MALE") ? R.mipmap.icon_man : R.mipmap.icon_woman);
                    PopupWindowUtils.getInstance().hidePopupWindow();
                });
                AppCompatTextView popupWoman = view.findViewById(R.id.popup_camera);
                popupWoman.setText(getResources().getString(R.string.home_setting_sex_female));
                popupWoman.setOnClickListener(v1 -> {
                    AppGlobalValues.getInstance().getCurrentUser().setGender("FEMALE");
                    binding.itemGender.tvValue.setText(AppGlobalValues.getInstance().getCurrentUser().getGender().equals("MALE") ? R.string.home_setting_sex_male : R.string.home_setting_sex_female);
                    binding.ivGender.setImageResource(AppGlobalValues.getInstance().getCurrentUser().getGender().equals("MALE") ? R.mipmap.icon_man : R.mipmap.icon_woman);
                    PopupWindowUtils.getInstance().hidePopupWindow();
                });
                view.findViewById(R.id.popup_cancel).setOnClickListener(v1 -> {
                    PopupWindowUtils.getInstance().hidePopupWindow();
                });

            });
        });
        // The initial fill reads the shared current user. getGender() must be non-null here,
        // because equals is called on its result.
        binding.tvUsername.setText(AppGlobalValues.getInstance().getCurrentUser().getNickName());
        binding.ivGender.setImageResource(AppGlobalValues.getInstance().getCurrentUser().getGender().equals("MALE") ? R.mipmap.icon_man : R.mipmap.icon_woman);
        binding.itemNickname.tvLabel.setText(R.string.home_setting_nickname);
        binding.itemNickname.tvValue.setText(AppGlobalValues.getInstance().getCurrentUser().getNickName());
        binding.itemGender.tvLabel.setText(R.string.home_setting_sex);
        binding.itemGender.tvValue.setText(AppGlobalValues.getInstance().getCurrentUser().getGender().equals("MALE") ? R.string.home_setting_sex_male : R.string.home_setting_sex_female);
        binding.itemRegion.tvLabel.setText(R.string.home_setting_local);
        binding.itemRegion.tvValue.setText(AppGlobalValues.getInstance().getCurrentUser().getCountryId());
        binding.itemSoldafenId.tvLabel.setText(R.string.home_setting_id);
        // Concatenating with "" makes the value a String, so the CharSequence overload of setText
        // is chosen rather than the one that takes a resource id.
        binding.itemSoldafenId.tvValue.setText("" + AppGlobalValues.getInstance().getCurrentUser().getAccountId());
        // The ID row is display-only: its arrow is hidden and no click listener is attached to it.
        binding.itemSoldafenId.ivArrow.setVisibility(View.GONE);

        binding.itemNickname.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens pre-filled with the current nickname, and its input is capped
                // at 20 characters.
                RenameDialog dialog = new RenameDialog.Builder()
                        .setTitle(getResources().getString(R.string.home_setting_user_nickname_revise))
                        .setTitleTextColor(Color.BLACK)
                        .setInputTextColor(Color.BLACK)
                        .setHintTextColor(Color.GRAY)
                        .setCancelText(getResources().getString(R.string.home_cancel))
                        .setCancelTextColor(Color.BLACK)
                        .setConfirmText(getResources().getString(R.string.home_sure))
                        .setConfirmTextColor(getColor(R.color.color_007FFA))
                        .setCancelable(true)
                        .setMaxLengthFilter(20)
                        .setFirstName(AppGlobalValues.getInstance().getCurrentUser().getNickName())
                        .build();
                dialog.setOnRenameListener(new OnRenameListener() {
                    @Override
                    public void onRename() {
                        // An empty entry keeps the dialog open and shows a toast. A non-empty
                        // entry updates the shared user and both name views, then closes the
                        // dialog.
                        if (!TextUtils.isEmpty(dialog.getFinalName())) {
                            AppGlobalValues.getInstance().getCurrentUser().setNickName(dialog.getFinalName());
                            binding.itemNickname.tvValue.setText(AppGlobalValues.getInstance().getCurrentUser().getNickName());
                            binding.tvUsername.setText(AppGlobalValues.getInstance().getCurrentUser().getNickName());
                            dialog.dismiss();
                        } else {
                            ToastUtils.showShort("请输入对应的名称");
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), "rename_dialog");
            }
        });


        // circleCrop is applied on top of the placeholder options, so both the small and the big
        // avatar render as circles.
        options = new RequestOptions()
                .placeholder(R.mipmap.icon_soldafen_view_logo);
        options = options.circleCrop();
        loadAvatar();
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Fires whenever initOssManger gets a value. A null bean or null data skips the upload
        // without any message; otherwise one upload starts for the fileName and filePath from the
        // latest saveImageUri.
        viewModel.initOssManger.observe(this, new Observer<OssBaseMsgBean>() {
            @Override
            public void onChanged(OssBaseMsgBean bean) {
                if (bean != null && bean.getData() != null) {
                    // A new manager is built for each emission from the token and credentials in
                    // the bean. The object key sits under the avatar folder, and the local file
                    // name is prefixed by a value from generateUUID.
                    viewModel.ossResourceManager = new OssResourceManager.Builder(UserMsgActivity.this)
                            .bucketDomain(bean.getData().getBucketDomain())
                            .stsToken(bean.getData().getStsToken())
                            .bucketName(bean.getData().getBucketName())
                            .accessKeyId(bean.getData().getAccessKeyId())
                            .accessKeySecret(bean.getData().getAccessKeySecret())
                            .endPoint(bean.getData().getEndpoint())
                            .objectKey("neewerview/avator/" + OssResourceManager.generateUUID() + "_" + fileName)  // 自定义的目标文件名
                            .localFilePath(filePath)
                            .build();
                    viewModel.ossResourceManager.setPushStateListener(new OssResourceManager.OnPushStateListener() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result, String filePath) {
                            Log.e(TAG, "onSuccess: " + filePath);
                            // UI work is posted with runOnUiThread, so the views are touched on
                            // the main thread whichever thread calls the listener.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The photo path becomes the filePath the listener reports,
                                    // and loadAvatar then reads it back from the shared user.
                                    AppGlobalValues.getInstance().getCurrentUser().setPhotoPath(filePath);
                                    loadAvatar();
                                }
                            });
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // Logs whichever of the two exceptions is non-null before showing the
                            // failure toast.
                            Log.e(TAG, "onFailure: ", clientException != null ? clientException : serviceException);
                            runOnUiThread(() -> Toast.makeText(UserMsgActivity.this, "头像上传失败", Toast.LENGTH_SHORT).show());
                        }
                    });
                    viewModel.ossResourceManager.push();
                }
            }
        });
    }

    /**
     * Loads the same photo path into both the small avatar and the big-avatar view, with the same
     * circle-crop options.
     */
    private void loadAvatar() {
        Glide.with(this)
                .asBitmap()
                .load(AppGlobalValues.getInstance().getCurrentUser().getPhotoPath())
                .apply(options)
                .into(binding.ivAvatar);

        Glide.with(this).asBitmap()
                .load(AppGlobalValues.getInstance().getCurrentUser().getPhotoPath())
                .apply(options)
                .into(binding.bigAvatarImg);

    }


    // 处理选择的图片
    private void handleSelectedImageUri(Uri imageUri) {
        try {
            // The crop output is named by the current time to the second.
            String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            String imageFileName = timestamp;

            // getExternalFilesDir is app-specific storage, so writing here needs no storage
            // permission.
            File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES); // 获取应用私有目录
            File tempDir = new File(storageDir, "UCropOutput");
            // The UCropOutput subfolder is created on first use.
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }

            // 创建裁剪后的图片文件
            File croppedFile = new File(tempDir, imageFileName + "_cropped.jpg");
            // UCrop writes the cropped image to this file URI, and the same URI comes back from
            // UCrop.getOutput.
            Uri destinationUri = Uri.fromFile(croppedFile);
            // 启动UCrop进行裁剪
            UCrop.Options options = new UCrop.Options();
            options.setAllowedGestures(1, 2, 3);
            options.setHideBottomControls(true);
            // The crop frame starts square, and free-style crop lets the user resize it from
            // there.
            options.withAspectRatio(1, 1);
            options.setFreeStyleCropEnabled(true);
            options.setMaxScaleMultiplier(100);
            UCrop ucrop = UCrop.of(imageUri, destinationUri);
            ucrop.withOptions(options);
            // The cropper reports back through onActivityResult with UCrop.REQUEST_CROP.
            ucrop.start(this);

        } catch (Exception e) {
            e.printStackTrace();
            Log.w("BBB++", e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, ComponentCaller caller) {
        super.onActivityResult(requestCode, resultCode, data, caller);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled crops and results for other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            saveImageUri(resultUri);
        }
    }

    // 保存选择的图片URI
    private void saveImageUri(Uri imageUri) {
        try {
            // 创建输入流
            InputStream inputStream = getContentResolver().openInputStream(imageUri);
            if (inputStream == null) {
                Toast.makeText(this, "无法读取图片", Toast.LENGTH_SHORT).show();
                return;
            }

            // 创建输出流
            File outputDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // The copy is named TEMP_AVATAR_ plus a timestamp and sits in the pictures directory
            // itself, apart from the UCropOutput folder.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            File outputFile = new File(outputDir, "TEMP_AVATAR_" + timeStamp + ".jpg");

            // 将输入流内容复制到输出流
            FileOutputStream outputStream = new FileOutputStream(outputFile);
            // Copies in 1024-byte chunks. read returns -1 at end of stream, which ends the loop.
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }

            outputStream.close();
            inputStream.close();

            // 保存图片路径和文件名
            fileName = outputFile.getName();
            filePath = outputFile.getPath();

            // Starts the token request. The upload continues in the initOssManger observer in
            // initViewObservable.
            viewModel.getOssToken();


        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "处理图片时出错", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 系统相机获取头像
     */
    public void onTakePhotoButtonClick() {
        try {
            // File.createTempFile inserts generated characters between the prefix and the suffix,
            // and it throws IOException on failure, which the catch below turns into a toast.
            File tempPhotoFile = createTempImageFile();
            if (tempPhotoFile == null) {
                Toast.makeText(this, "创建临时文件失败", Toast.LENGTH_SHORT).show();
                return;
            }
            Log.e(" getPackageName(): ", getPackageName());

            // getUriForFile needs a FileProvider declared under this authority whose paths cover
            // the external cache directory. Otherwise it throws IllegalArgumentException, which
            // the catch below reports.
            currentPhotoUri = FileProvider.getUriForFile(
                    this,
                    "com.soldafen.neewervideo",
                    tempPhotoFile
            );


            // The camera writes the full-size image into this URI. The result arrives as a boolean
            // in takePictureLauncher.
            takePictureLauncher.launch(currentPhotoUri);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "启动相机失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            Log.e("启动相机失败: ", e.getMessage());
        }
    }

    private File createTempImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String fileName = "AVATAR_TEMP_" + timeStamp;
        // Camera captures go to the external cache directory, while cropped and copied avatars go
        // to the pictures directory.
        File storageDir = getExternalCacheDir();
        return File.createTempFile(fileName, ".jpg", storageDir);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nickname, gender and photo-path changes made on this screen are held only on the shared
        // user object. This is the one place in the class that calls the view model's
        // saveUserInfo.
        viewModel.saveUserInfo();
    }
}
