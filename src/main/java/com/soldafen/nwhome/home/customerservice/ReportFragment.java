/*
 * Screen where the user types feedback and an email, attaches up to four images, and submits.
 * Edits in either field recompute the view model's isSucSmb. When an add tile fires mAddPic, the
 * fragment launches the system photo picker and turns the chosen URI into a path. It then inserts
 * that path into the view model's tile list and trims the add tile once four photos exist. The
 * fragment also renders the view model's events: the loading spinner, toasts built from string
 * resource ids, and the permission settings screen.
 */
package com.soldafen.nwhome.home.customerservice;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.BarUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.soldafen.nwbase.fragment.LazyLoadingFragment;
import com.soldafen.nwhome.BR;
import com.soldafen.nwhome.R;
import com.soldafen.nwhome.ViewModelFactory;
import com.soldafen.nwhome.databinding.FragmentReportsBinding;

import java.util.List;
import java.util.ListIterator;

import me.goldze.mvvmhabit.utils.RegexUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ReportFragment extends LazyLoadingFragment<FragmentReportsBinding, ReportViewModel> {
    private final static String TAG = "ReportFragment";
    /**
     * Holds only the camera permission, set in initData and used when showPermissionDialog fires.
     */
    private String[] mPermission;
    private final static int REQUEST_CODE_GALLERY = 0X10;
    /**
     * Built once in initDialog and reused for every show and dismiss driven by showLoadingDialog.
     */
    private LoadingPopupView loadingPopup;

    /**
     * Registered in initData and launched by selectPic; AndroidX requires registration before the
     * fragment reaches STARTED.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> pickMedia;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_reports;
    }

    @Override
    public int initVariableId() {
        // Binds the ReportViewModel to the layout's viewModel variable.
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();

        // Shows the status bar and tints it with the screen's dark background color.
        BarUtils.setStatusBarVisibility(getActivity(), true);
        BarUtils.setStatusBarColor(getActivity().getWindow(), getResources().getColor(R.color.color_282828, null), true);
    }

    @Override
    public ReportViewModel initViewModel() {


        ViewModelFactory factory = ViewModelFactory.getInstance(getActivity().getApplication());
        // Scoped to this fragment through the shared factory, so the typed text and tile list
        // survive configuration changes.
        return ViewModelProviders.of(this, factory).get(ReportViewModel.class);
    }

    @Override
    public void initData() {
        // Builds loadingPopup, which the showLoadingDialog observer uses without a null check.
        initDialog();

        mPermission = new String[]{
                Manifest.permission.CAMERA
        };
        // Pushes the top bar below the status bar made visible in initParam.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.reportTopbar);

        binding.edReportcontent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the submit state after each content edit; setSmbState reads the view
                // model fields, not s.
                setSmbState();
            }
        });

        binding.edContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same recomputation after each email edit.
                setSmbState();
            }
        });

        // Registers a photo picker activity launcher in single-select mode.
        pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            // Callback is invoked after the user selects a media item or closes the
            // photo picker.
            if (uri != null) {
                Log.d("PhotoPicker", "Selected URI: " + uri);

                // The content URI is turned into a file path, because the tiles, ViewAdapter and
                // the compression step all work with plain path strings.
                String originPath = GetPhotoFromPhotoAlbum.getRealPathFromUri(getActivity(), uri);

                // Inserted at index 0, so the add tile stays last.
                viewModel.addPic(originPath);
                // 若为5张，删除多余加号
                if (viewModel.observableList.size() == 5) {
                    // Size 5 here means four photos plus the add tile, so every empty-path tile is
                    // removed, e.g. [d,c,b,a,+] becomes [d,c,b,a]. Removing through the iterator
                    // avoids a ConcurrentModificationException.
                    ListIterator<ItemReportPicViewModel> iter = viewModel.observableList.listIterator(viewModel.observableList.size());
                    while (iter.hasPrevious()) {
                        ItemReportPicViewModel item = iter.previous();
                        if (TextUtils.isEmpty(item.filePath)) {
                            iter.remove();
                        }
                    }
                }

            } else {
                Log.d("PhotoPicker", "No media selected");
            }
        });
    }

    @Override
    public void initViewObservable() {
        //add pic
        viewModel.mAddPic.observe(this, s -> {
            // mAddPic is fired by an add tile's mAdd command.
            selectPic();
        });
        viewModel.showPermissionDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                // Opens the permission settings screen for the camera permission.
                XXPermissions.startPermissionActivity(getActivity(), mPermission);
            }
        });

        viewModel.showLoadingDialog.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // The isShow checks keep repeated true or false events from showing or dismissing
                // the popup twice.
                if (aBoolean) {
                    if (!loadingPopup.isShow()) {
                        loadingPopup.show();
                    }
                } else {
                    if (loadingPopup.isShow()) {
                        loadingPopup.dismiss();
                    }
                }
            }
        });

        viewModel.showToast.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer stringId) {
                // The event carries a string resource id, which is resolved here before the toast
                // is shown.
                showPopTip(getResources().getString(stringId));
            }
        });
    }

    private void initDialog() {
        // View mode, zero animation and no back-press dismissal keep the spinner on screen until
        // showLoadingDialog sends false.
        loadingPopup = new XPopup.Builder(getContext())
                .isViewMode(true)
                .hasNavigationBar(false)
                .animationDuration(0)
                .navigationBarColor(getResources().getColor(R.color.color_282828, null))
                .dismissOnBackPressed(false)
                .isLightNavigationBar(true)
                .asLoading(getResources().getString(R.string.home_loading), LoadingPopupView.Style.Spinner);
    }

    /**
     * isSucSmb becomes true only when the email is non-empty and passes RegexUtils.isEmail and the
     * content is non-empty. For example, empty content with a valid email stops at the second
     * check with false.
     */
    public void setSmbState() {
        //null
        if (TextUtils.isEmpty(viewModel.contextEmail.get())) {
            viewModel.isSucSmb.set(false);
            return;
        }
        //null context
        if (TextUtils.isEmpty(viewModel.context.get())) {
            viewModel.isSucSmb.set(false);
            return;
        }
        //非邮箱
        if (!RegexUtils.isEmail(viewModel.contextEmail.get())) {
            viewModel.isSucSmb.set(false);
            return;
        }
        //合法
        if (!(TextUtils.isEmpty(viewModel.contextEmail.get())) && !(TextUtils.isEmpty(viewModel.context.get())))
            viewModel.isSucSmb.set(true);
    }

    private void requestEyePermissions() {
        XXPermissions.with(this)
                .permission(mPermission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean all) {
                    }

                    @Override
                    public void onDenied(List<String> denied, boolean never) {
                        if (never) {
                            // 拒绝授权且不再询问
                            viewModel.showPermissionDialog.call();
                        }
                    }
                });
    }

    /**
     * The ImageOnly request limits the picker to images; the result arrives in the pickMedia
     * callback registered in initData.
     */
    private void selectPic() {
        // Launch the photo picker and let the user choose only images.
        pickMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    private void showPopTip(String content) {
        ToastUtils.showShort(content);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
