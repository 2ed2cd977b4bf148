/*
 * Two-way binds the user-operate screen to a UserOperateViewModel. The observable fields
 * mVerifyCode, againPassword, password and mTimer set the text of three edit fields and the
 * countdown view, and isEnable sets whether countdown is enabled. Three inverse listeners copy
 * user edits back into mVerifyCode, againPassword and password. Setters and onFieldChange record
 * changes as bits in mDirtyFlags and request a rebind. executeBindings then takes and clears the
 * bits, re-reads and re-registers only the fields whose bits are set, pushes their values to the
 * views and installs the text watchers on the initial pass.
 */
package com.soldafen.nwaccount.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaccount.BR;

public class ActivityUserOperateBindingImpl extends ActivityUserOperateBinding {

    /**
     * Null because this layout has no included layouts, unlike layouts that embed other bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 16 hold views that have an id but no binding expression. Slot 0 is the root,
        // and slots 1 to 4 hold etVerifyCode, countdown, etPassword and etSurePassword, which
        // carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.soldafen.nwaccount.R.id.operate_toolbar, 5);
        sViewsWithIds.put(com.soldafen.nwaccount.R.id.operate_logout_start, 6);
        sViewsWithIds.put(com.soldafen.nwaccount.R.id.operate_logout_callback, 7);
        sViewsWithIds.put(com.soldafen.nwaccount.R.id.logout_time, 8);
        sViewsWithIds.put(com.soldafen.nwaccount.R.id.operate_modify_msg, 9);
        sViewsWithIds.put(com.soldafen.nwaccount.R.id.operate_modify_msg_code, 10);
        sViewsWithIds.put(com.soldafen.nwaccount.R.id.operate_email, 11);
        sViewsWithIds.put(com.soldafen.nwaccount.R.id.rl_verify_code, 12);
        sViewsWithIds.put(com.soldafen.nwaccount.R.id.operate_modify_msg_pwd, 13);
        sViewsWithIds.put(com.soldafen.nwaccount.R.id.ll_password, 14);
        sViewsWithIds.put(com.soldafen.nwaccount.R.id.ll_sure_password, 15);
        sViewsWithIds.put(com.soldafen.nwaccount.R.id.btn_state, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel
            com.soldafen.nwaccount.setting.viewmodel.UserOperateViewModel viewModel = mViewModel;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // If there is no view model or no password field, the edit is dropped without raising
            // an error.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordJavaLangObjectNull = (viewModel.password) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModel.password.set(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Same round trip as for etPassword, but writes etSurePassword's text into
     * viewModel.againPassword.
     */
    private androidx.databinding.InverseBindingListener etSurePasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.againPassword.get()
            //         is viewModel.againPassword.set((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSurePassword);
            // localize variables for thread safety
            // viewModel
            com.soldafen.nwaccount.setting.viewmodel.UserOperateViewModel viewModel = mViewModel;
            // viewModel.againPassword != null
            boolean viewModelAgainPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A null view model or a null againPassword field makes the edit a no-op.
            if (viewModelJavaLangObjectNull) {


                viewModelAgainPasswordJavaLangObjectNull = (viewModel.againPassword) != (null);
                if (viewModelAgainPasswordJavaLangObjectNull) {




                    viewModel.againPassword.set(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Same round trip again, writing etVerifyCode's text into viewModel.mVerifyCode.
     */
    private androidx.databinding.InverseBindingListener etVerifyCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mVerifyCode.get()
            //         is viewModel.mVerifyCode.set((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVerifyCode);
            // localize variables for thread safety
            // viewModel.mVerifyCode != null
            boolean viewModelMVerifyCodeJavaLangObjectNull = false;
            // viewModel
            com.soldafen.nwaccount.setting.viewmodel.UserOperateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A null view model or a null mVerifyCode field makes the edit a no-op.
            if (viewModelJavaLangObjectNull) {


                viewModelMVerifyCodeJavaLangObjectNull = (viewModel.mVerifyCode) != (null);
                if (viewModelMVerifyCodeJavaLangObjectNull) {


                    viewModel.mVerifyCode.set(((java.lang.String) (textString)));
                }
            }
        }
    };

    public ActivityUserOperateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, indices 0 to 16, as laid out in the static block and the indices above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityUserOperateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, one for each field that onFieldChange handles in cases 0 to 4.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.soldafen.nwaccount.login.view.PasswordEditText) bindings[3]
            , (com.soldafen.nwaccount.login.view.PasswordEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (com.soldafen.nwbase.ui.view.CustomToolbar) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            );
        // Only views that carry binding expressions had marker tags to clear; views looked up
        // purely by id are left alone.
        this.countdown.setTag(null);
        this.etPassword.setTag(null);
        this.etSurePassword.setTag(null);
        this.etVerifyCode.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first pass fills every bound view and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial-pass bit 0x40. Every mask in executeBindings includes
                // 0x40, so that pass refreshes every bound value and is the only one that runs the
                // watcher block.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings here, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false, and a value of the wrong type
        // throws ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.soldafen.nwaccount.setting.viewmodel.UserOperateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldafen.nwaccount.setting.viewmodel.UserOperateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every field mask (0x61, 0x62, 0x64, 0x68, 0x70), so swapping the
            // view model re-reads and re-registers all five fields on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers here match the updateRegistration indices in executeBindings: 0
        // mVerifyCode sets 0x1, 1 againPassword sets 0x2, 2 isEnable sets 0x4, 3 mTimer sets 0x8
        // and 4 password sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAgainPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelMTimer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMVerifyCode(androidx.databinding.ObservableField<java.lang.String> ViewModelMVerifyCode, int fieldId) {
        // Only a whole-object notification (BR._all) marks the field dirty; any other property id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgainPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelAgainPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnable(androidx.databinding.ObservableBoolean ViewModelIsEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTimer(androidx.databinding.ObservableField<java.lang.String> ViewModelMTimer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means changes arriving mid-pass set new
        // bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMVerifyCodeGet = null;
        java.lang.String viewModelMTimerGet = null;
        java.lang.String viewModelPasswordGet = null;
        boolean viewModelIsEnableGet = false;
        com.soldafen.nwaccount.setting.viewmodel.UserOperateViewModel viewModel = mViewModel;
        java.lang.String viewModelAgainPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMVerifyCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAgainPassword = null;
        androidx.databinding.ObservableBoolean viewModelIsEnable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTimer = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;

        // 0x7f covers bits 0 to 6. If none is set, every value stays at its default and the setter
        // blocks below are skipped too.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each field block runs only if its own bit, 0x20 or 0x40 is set. For example, if only
            // mTimer changed (dirty 0x8), only the 0x68 block reads a value, and the other views
            // are not touched, so they keep their current text instead of being blanked with null.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mVerifyCode
                        viewModelMVerifyCode = viewModel.mVerifyCode;
                    }
                    // Moves observer slot 0 to the current mVerifyCode field, or clears it when
                    // that field is null.
                    updateRegistration(0, viewModelMVerifyCode);


                    if (viewModelMVerifyCode != null) {
                        // read viewModel.mVerifyCode.get()
                        viewModelMVerifyCodeGet = viewModelMVerifyCode.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.againPassword
                        viewModelAgainPassword = viewModel.againPassword;
                    }
                    updateRegistration(1, viewModelAgainPassword);


                    if (viewModelAgainPassword != null) {
                        // read viewModel.againPassword.get()
                        viewModelAgainPasswordGet = viewModelAgainPassword.get();
                    }
            }
            // A null view model or a null isEnable field leaves the value false, which disables
            // countdown below.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnable
                        viewModelIsEnable = viewModel.isEnable;
                    }
                    updateRegistration(2, viewModelIsEnable);


                    if (viewModelIsEnable != null) {
                        // read viewModel.isEnable.get()
                        viewModelIsEnableGet = viewModelIsEnable.get();
                    }
            }
            // mTimer supplies the countdown's text; when it is null, setText receives null.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTimer
                        viewModelMTimer = viewModel.mTimer;
                    }
                    updateRegistration(3, viewModelMTimer);


                    if (viewModelMTimer != null) {
                        // read viewModel.mTimer.get()
                        viewModelMTimerGet = viewModelMTimer.get();
                    }
            }
            // The password field's slot 4 must match case 4 in onFieldChange, otherwise a change
            // would set the wrong bit.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(4, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        // The enabled state and the text of countdown are driven by separate fields, so each is
        // updated only when its own field or the model changed.
        if ((dirtyFlags & 0x64L) != 0) {

            this.countdown.setEnabled(viewModelIsEnableGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countdown, viewModelMTimerGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        // The watchers are installed only on the initial pass. They need no reinstalling after
        // setViewModel because each listener reads mViewModel when an edit happens.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSurePassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSurePasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerifyCodeandroidTextAttrChanged);
        }
        // Pushes againPassword into etSurePassword only when that field, the model or the initial
        // pass is dirty (mask 0x62).
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSurePassword, viewModelAgainPasswordGet);
        }
        // Pushes mVerifyCode into etVerifyCode under mask 0x61.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerifyCode, viewModelMVerifyCodeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mVerifyCode
        flag 1 (0x2L): viewModel.againPassword
        flag 2 (0x4L): viewModel.isEnable
        flag 3 (0x8L): viewModel.mTimer
        flag 4 (0x10L): viewModel.password
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
