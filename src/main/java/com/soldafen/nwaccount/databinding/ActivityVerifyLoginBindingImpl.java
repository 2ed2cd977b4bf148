/*
 * Implements the verify-login binding: it maps the inflated view tree into a slot array, tracks
 * pending work as seven bits in mDirtyFlags, and in executeBindings pushes view-model values into
 * the views. These values are the email, the verification code, the timer text, the countdown's
 * enabled state, the check status and six click commands. Five observable fields are registered
 * under local ids 0 to 4; a change on one reaches onFieldChange, sets its own bit and triggers a
 * rebind, while setViewModel sets bit 0x20 and invalidateAll sets bit 0x40. Two
 * InverseBindingListeners copy edits in the email and code EditTexts back into the view model,
 * which makes those two fields two-way.
 */
package com.soldafen.nwaccount.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaccount.BR;
import com.soldafen.nwaccount.R;

public class ActivityVerifyLoginBindingImpl extends ActivityVerifyLoginBinding {

    /**
     * The layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression, mapped to slots 9 to 14 of the
        // bindings array; the expression-bound views fill slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_logo, 9);
        sViewsWithIds.put(R.id.tv_tips, 10);
        sViewsWithIds.put(R.id.ll_email, 11);
        sViewsWithIds.put(R.id.rl_verify_code, 12);
        sViewsWithIds.put(R.id.ll_privacy, 13);
        sViewsWithIds.put(R.id.tv_read_over, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit of etEmail: it reads the current text and writes it into
        // viewModel.email. Nothing is written when the view model or its email field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel.email
            androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
            // viewModel
            com.soldafen.nwaccount.login.viewmodel.VerifyLoginViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.email != null
                viewModelEmailJavaLangObjectNull = (viewModel.email) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    viewModelEmail = viewModel.email;

                    // Setting the field notifies its callbacks, so a registered email field sets
                    // dirty bit 0x2 and etEmail is rebound; TextViewBindingAdapter.setText leaves
                    // the view alone when the contents are unchanged, so the rebind does not feed
                    // back.
                    viewModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of the email listener for etVerifyCode, writing into viewModel.mVerifyCode, which is
     * watched under local id 0.
     */
    private InverseBindingListener etVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mVerifyCode.get()
            //         is viewModel.mVerifyCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVerifyCode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mVerifyCode != null
            boolean viewModelMVerifyCodeJavaLangObjectNull = false;
            // viewModel.mVerifyCode
            androidx.databinding.ObservableField<java.lang.String> viewModelMVerifyCode = null;
            // viewModel
            com.soldafen.nwaccount.login.viewmodel.VerifyLoginViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.mVerifyCode != null
                viewModelMVerifyCodeJavaLangObjectNull = (viewModel.mVerifyCode) != (null);
                if (viewModelMVerifyCodeJavaLangObjectNull) {




                    viewModelMVerifyCode = viewModel.mVerifyCode;

                    viewModelMVerifyCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Stale state flags for reuse
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills 15 slots: 9 expression-bound views and the 6 id-only
     * views listed in sViewsWithIds.
     */
    public ActivityVerifyLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 matches the five observable fields registered in executeBindings under ids 0
        // to 4.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // The tags the layout carried were only needed by mapBindings to find each view; clearing
        // them frees getTag for the app.
        this.countdown.setTag(null);
        this.etEmail.setTag(null);
        this.etVerifyCode.setTag(null);
        this.ivBack.setTag(null);
        this.ivReadOver.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLogin.setTag(null);
        this.tvLoginChange.setTag(null);
        this.tvVerificationCodeIsNotReceived.setTag(null);
        // Links this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first full binding pass; the views hold no model values until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask that executeBindings tests, so a full
                // invalidation refreshes every view and also installs the text watchers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still set; the layout has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the layout's only variable; returning false for any other id tells the
        // caller it was not accepted.
        if (BR.viewModel == variableId) {
            setViewModel((com.soldafen.nwaccount.login.viewmodel.VerifyLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldafen.nwaccount.login.viewmodel.VerifyLoginViewModel ViewModel) {
        // Storing the field before marking the flag means the pass triggered by requestRebind
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 appears in the masks 0x60, 0x61, 0x62, 0x64, 0x68 and 0x70, so a new model
            // re-reads every value and command and moves every registration onto the new model's
            // fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration; returning true tells the base class
        // the binding is now dirty and needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCheckStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelMTimer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMVerifyCode(androidx.databinding.ObservableField<java.lang.String> ViewModelMVerifyCode, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableField.set sends, marks the code
        // dirty; any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    /**
     * Marks the email dirty (bit 0x2) under the same whole-object rule.
     */
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    /**
     * Marks the check status dirty (bit 0x4).
     */
    private boolean onChangeViewModelCheckStatus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCheckStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }
    /**
     * Marks the countdown's enabled state dirty (bit 0x8).
     */
    private boolean onChangeViewModelIsEnable(androidx.databinding.ObservableBoolean ViewModelIsEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }
    /**
     * Marks the timer text dirty (bit 0x10).
     */
    private boolean onChangeViewModelMTimer(androidx.databinding.ObservableField<java.lang.String> ViewModelMTimer, int fieldId) {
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
        // Taking a copy and clearing it under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMTimerGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTimer = null;
        boolean viewModelCheckStatusGet = false;
        java.lang.String viewModelMVerifyCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMVerifyCode = null;
        java.lang.String viewModelEmailGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        java.lang.Boolean viewModelCheckStatusGetBoolean = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCheckStatus = null;
        // Read once, so every value and command in this pass comes from the same model instance.
        com.soldafen.nwaccount.login.viewmodel.VerifyLoginViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelIsEnableGet = false;
        androidx.databinding.ObservableBoolean viewModelIsEnable = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPrivacyClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBnNext = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBnGetCode = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelChangeClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnBack = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnClickTip = null;

        // 0x7f covers all seven bits; with none set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x61 is code (0x1), model (0x20) or full (0x40). For example, when only the
                // email changed, dirtyFlags is 0x2 and 0x2 & 0x61 is 0, so the code is not
                // re-read.
                if ((dirtyFlags & 0x61L) != 0) {


                        // read viewModel.mVerifyCode
                        viewModelMVerifyCodeGet = null;
                    if ((dirtyFlags & 0x61L) != 0) {

                            // read viewModel != null
                            viewModelJavaLangObjectNull = (viewModel) != (null);
                            if (viewModelJavaLangObjectNull) {


                                // read viewModel.mVerifyCode
                                viewModelMVerifyCode = viewModel.mVerifyCode;
                            }
                            // Attaches a listener to the current field under id 0 and drops the
                            // one on any earlier field; with a null field it just unregisters.
                            updateRegistration(0, viewModelMVerifyCode);


                            // With no field, the code stays null and etVerifyCode is set to empty
                            // text.
                            if (viewModelMVerifyCode != null) {
                                // read viewModel.mVerifyCode.get()
                                viewModelMVerifyCodeGet = viewModelMVerifyCode.get();
                            }
                    }
                }
                // Commands are plain fields with no observer, so replacing one on the same model
                // shows up only after setViewModel or invalidateAll.
                if ((dirtyFlags & 0x60L) != 0) {

                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                                // read viewModel.privacyClick
                                viewModelPrivacyClick = viewModel.privacyClick;
                                // read viewModel.Bn_next
                                viewModelBnNext = viewModel.Bn_next;
                                // read viewModel.Bn_getCode
                                viewModelBnGetCode = viewModel.Bn_getCode;
                                // read viewModel.changeClick
                                viewModelChangeClick = viewModel.changeClick;
                                // read viewModel.onBack
                                viewModelOnBack = viewModel.onBack;
                                // read viewModel.OnClickTip
                                viewModelOnClickTip = viewModel.OnClickTip;
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {


                        // read viewModel.email
                        viewModelEmailGet = null;
                    if ((dirtyFlags & 0x62L) != 0) {

                            // read viewModel != null
                            viewModelJavaLangObjectNull = (viewModel) != (null);
                            if (viewModelJavaLangObjectNull) {


                                // read viewModel.email
                                viewModelEmail = viewModel.email;
                            }
                            // Registers the email field under id 1, so its changes route to
                            // onChangeViewModelEmail.
                            updateRegistration(1, viewModelEmail);


                            if (viewModelEmail != null) {
                                // read viewModel.email.get()
                                viewModelEmailGet = viewModelEmail.get();
                            }
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {


                        // read viewModel.checkStatus
                        viewModelCheckStatusGetBoolean = null;
                    if ((dirtyFlags & 0x64L) != 0) {

                            // read viewModel != null
                            viewModelJavaLangObjectNull = (viewModel) != (null);
                            if (viewModelJavaLangObjectNull) {


                                // read viewModel.checkStatus
                                viewModelCheckStatus = viewModel.checkStatus;
                            }
                            // Registers the check-status field under id 2.
                            updateRegistration(2, viewModelCheckStatus);


                            // A missing field or a null value ends as false through safeUnbox.
                            if (viewModelCheckStatus != null) {
                                // read viewModel.checkStatus.get()
                                viewModelCheckStatusGetBoolean = viewModelCheckStatus.get();
                            }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkStatus.get())
                    viewModelCheckStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckStatusGetBoolean);
                }
                // isEnable is an ObservableBoolean; it defaults to false when the model or the
                // field is null.
                if ((dirtyFlags & 0x68L) != 0) {

                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {

                            // read viewModel.isEnable
                            viewModelIsEnable = viewModel.isEnable;
                        }
                        // Registers isEnable under id 3.
                        updateRegistration(3, viewModelIsEnable);


                        if (viewModelIsEnable != null) {
                            // read viewModel.isEnable.get()
                            viewModelIsEnableGet = viewModelIsEnable.get();
                        }
                }
                // Timer text; it is null, shown as empty, when there is no model or field.
                if ((dirtyFlags & 0x70L) != 0) {


                        // read viewModel.mTimer
                        viewModelMTimerGet = null;
                    if ((dirtyFlags & 0x70L) != 0) {

                            // read viewModel != null
                            viewModelJavaLangObjectNull = (viewModel) != (null);
                            if (viewModelJavaLangObjectNull) {


                                // read viewModel.mTimer
                                viewModelMTimer = viewModel.mTimer;
                            }
                            // Registers the timer field under id 4.
                            updateRegistration(4, viewModelMTimer);


                            if (viewModelMTimer != null) {
                                // read viewModel.mTimer.get()
                                viewModelMTimerGet = viewModelMTimer.get();
                            }
                    }
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Without a model the countdown view is disabled, because the value defaults to false.
            this.countdown.setEnabled(viewModelIsEnableGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countdown, viewModelMTimerGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Each view gets its command with false as the last argument, except ivReadOver, which
            // gets true; with no model every command passed is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.countdown, viewModelBnGetCode, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModelOnBack, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivReadOver, viewModelPrivacyClick, androidx.databinding.ViewDataBinding.safeUnbox(true));
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvLogin, viewModelBnNext, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvLoginChange, viewModelChangeClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvVerificationCodeIsNotReceived, viewModelOnClickTip, false);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listeners are fixed fields, so the watchers are installed only on a full
            // invalidation; each edit then fires the matching InverseBindingListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerifyCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerifyCode, viewModelMVerifyCodeGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Passes the check status as a plain boolean, which is false when the model or value
            // is absent.
            com.soldafen.nwaccount.login.utils.ViewAdapter.setPickSrc(this.ivReadOver, viewModelCheckStatusGet);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.mVerifyCode
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): viewModel.checkStatus
        flag 3 (0x8L): viewModel.isEnable
        flag 4 (0x10L): viewModel.mTimer
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
