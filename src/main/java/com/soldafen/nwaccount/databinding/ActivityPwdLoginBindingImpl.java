/*
 * Binds the password login screen to a PwdLoginViewModel in both directions. Four ObservableFields
 * of the model are watched under local field ids 0 to 3. A change sets that field's bit in
 * mDirtyFlags and requests a rebind, and executeBindings then pushes only the dirty values into
 * the views. Edits in the e-mail and password fields travel back through two
 * InverseBindingListeners into the model's userName and password fields. setViewModel sets bit 4
 * and invalidateAll sets bit 5, and either one makes executeBindings reread every value from the
 * current model.
 */
package com.soldafen.nwaccount.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soldafen.nwaccount.BR;
import com.soldafen.nwaccount.R;
import com.soldafen.nwaccount.login.viewmodel.PwdLoginViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ActivityPwdLoginBindingImpl extends ActivityPwdLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids listed here are views with no binding expression, in slots 8 to 12; views with
    // expressions take slots 1 to 7 from their layout tags and slot 0 is the root, giving the 13
    // passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_logo, 8);
    sViewsWithIds.put(R.id.ll_email, 9);
    sViewsWithIds.put(R.id.ll_password, 10);
    sViewsWithIds.put(R.id.ll_privacy, 11);
    sViewsWithIds.put(R.id.tv_read_over, 12);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  // Inverse Binding Event Handlers
  private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
    // Runs when the text watcher installed in executeBindings sees etEmail change; with no model
    // or no userName field the edit is dropped. Setting the field fires onFieldChange with bit
    // 0x2, and the next pass calls setText with the same text, which the library adapter skips
    // when the contents are unchanged, so the round trip ends there.
    @Override
    public void onChange() {
      // writes the edited text back into viewModel.userName
      String text = TextViewBindingAdapter.getTextString(etEmail);
      // The model is read into a local once so the null check and the write use the same
      // reference.
      PwdLoginViewModel viewModel = mViewModel;
      if (viewModel != null) {
        ObservableField<String> viewModelUserName = viewModel.userName;
        if (viewModelUserName != null) {
          viewModelUserName.set(text);
        }
      }
    }
  };
  /**
   * Same path for etPassword into viewModel.password, which marks bit 0x4 once the field is set.
   */
  private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the edited text back into viewModel.password
      String text = TextViewBindingAdapter.getTextString(etPassword);
      PwdLoginViewModel viewModel = mViewModel;
      if (viewModel != null) {
        ObservableField<String> viewModelPassword = viewModel.password;
        if (viewModelPassword != null) {
          viewModelPassword.set(text);
        }
      }
    }
  };

  public ActivityPwdLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityPwdLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 is the number of observables later registered through updateRegistration, ids 0 to 3. The
    // casts pick views by slot, for example etEmail from slot 2 and tvLogo from slot 8, so these
    // indexes must match the layout tags and the id table above.
    super(bindingComponent, root, 4
      , (android.widget.CheckBox) bindings[4]
      , (android.widget.EditText) bindings[2]
      , (com.soldafen.nwaccount.login.view.PasswordEditText) bindings[3]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.LinearLayout) bindings[11]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[12]
      );
    // Only views found through binding tags are cleared; the id-mapped views such as llEmail and
    // tvLogo carry no such tag.
    this.cbRememberPassword.setTag(null);
    this.etEmail.setTag(null);
    this.etPassword.setTag(null);
    this.ivBack.setTag(null);
    this.ivReadOver.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvLogin.setTag(null);
    this.tvLoginChange.setTag(null);
    setRootTag(root);
    // Leaves only bit 5 set in place of the all-ones initial value, so the first executeBindings
    // still takes every branch.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is bit 5, the whole-layout flag; every mask in executeBindings includes it, so all
        // views are refreshed and the text watchers are reinstalled.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable id is handled; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((com.soldafen.nwaccount.login.viewmodel.PwdLoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable com.soldafen.nwaccount.login.viewmodel.PwdLoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
    // Bit 4 makes executeBindings reread all four observables and the click commands from the new
    // model, and updateRegistration moves the listeners onto its fields.
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    // Observers of this binding's viewModel property are told about the swap; the view update
    // itself waits for the requested rebind.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateRegistration: 0 rememberCheckStatus, 1 userName, 2
    // password, 3 privacyCheckStatus. Returning true asks the base class to schedule a rebind;
    // unknown ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelRememberCheckStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelPrivacyCheckStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelRememberCheckStatus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRememberCheckStatus, int fieldId) {
    // ObservableField.set notifies with BR._all, which is the only id that marks bit 0x1; any
    // other field id is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
    // Same rule for userName, marking bit 0x2.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
    // Same rule for password, marking bit 0x4.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPrivacyCheckStatus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPrivacyCheckStatus, int fieldId) {
    // Same rule for privacyCheckStatus, marking bit 0x8.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a change arriving during this pass sets
    // fresh bits and gets a pass of its own.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelUserNameGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
    com.soldafen.nwaccount.login.viewmodel.PwdLoginViewModel viewModel = mViewModel;
    java.lang.String viewModelPasswordGet = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelRememberCheckStatus = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelPrivacyCheckStatus = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRememberCheckStatusGet = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPrivacyCheckStatusGet = false;
    java.lang.Boolean viewModelPrivacyCheckStatusGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
    java.lang.Boolean viewModelRememberCheckStatusGet = null;
    BindingCommand viewModelBackClick = null;
    BindingCommand viewModelPrivacyClick = null;
    BindingCommand viewModelChangeClick = null;
    BindingCommand viewModelLoginOnClick = null;

    // 0x30 is bits 4 and 5: the click commands are plain fields, not observables, so they are
    // reread only when the model is replaced or the whole layout is invalidated.
    if ((dirtyFlags & 0x30L) != 0) {



        if (viewModel != null) {
          // read viewModel.backClick
          viewModelBackClick = viewModel.backClick;
          // read viewModel.privacyClick
          viewModelPrivacyClick = viewModel.privacyClick;
          // read viewModel.changeClick
          viewModelChangeClick = viewModel.changeClick;
          // read viewModel.loginOnClick
          viewModelLoginOnClick = viewModel.loginOnClick;
        }
    }
    // 0x31 adds bit 0 to those two. Toggling rememberCheckStatus alone sets 0x1; 0x1 & 0x31 is
    // nonzero so this block runs, while 0x1 & 0x32 is zero so the e-mail text is left alone.
    if ((dirtyFlags & 0x31L) != 0) {



        if (viewModel != null) {
          // read viewModel.rememberCheckStatus
          viewModelRememberCheckStatus = viewModel.rememberCheckStatus;
        }
        // Attaches the listener for id 0 to the current field and drops any listener on a field
        // from an earlier model; a null field leaves nothing registered.
        updateRegistration(0, viewModelRememberCheckStatus);


        if (viewModelRememberCheckStatus != null) {
          // read viewModel.rememberCheckStatus.get()
          viewModelRememberCheckStatusGet = viewModelRememberCheckStatus.get();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.rememberCheckStatus.get())
        androidxDatabindingViewDataBindingSafeUnboxViewModelRememberCheckStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRememberCheckStatusGet);
    }
    // Same pattern for userName under id 1 and bit 0x2; a null model or field leaves the text
    // value null.
    if ((dirtyFlags & 0x32L) != 0) {



        if (viewModel != null) {
          // read viewModel.userName
          viewModelUserName = viewModel.userName;
        }
        updateRegistration(1, viewModelUserName);


        if (viewModelUserName != null) {
          // read viewModel.userName.get()
          viewModelUserNameGet = viewModelUserName.get();
        }
    }
    // Same pattern for password under id 2 and bit 0x4.
    if ((dirtyFlags & 0x34L) != 0) {



        if (viewModel != null) {
          // read viewModel.password
          viewModelPassword = viewModel.password;
        }
        updateRegistration(2, viewModelPassword);


        if (viewModelPassword != null) {
          // read viewModel.password.get()
          viewModelPasswordGet = viewModelPassword.get();
        }
    }
    // Same pattern for privacyCheckStatus under id 3 and bit 0x8, unboxed to false when null.
    if ((dirtyFlags & 0x38L) != 0) {



        if (viewModel != null) {
          // read viewModel.privacyCheckStatus
          viewModelPrivacyCheckStatus = viewModel.privacyCheckStatus;
        }
        updateRegistration(3, viewModelPrivacyCheckStatus);


        if (viewModelPrivacyCheckStatus != null) {
          // read viewModel.privacyCheckStatus.get()
          viewModelPrivacyCheckStatusGet = viewModelPrivacyCheckStatus.get();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.privacyCheckStatus.get())
        androidxDatabindingViewDataBindingSafeUnboxViewModelPrivacyCheckStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrivacyCheckStatusGet);
    }
    // Views are written only after every value is read, and each write uses the same mask as its
    // read block, so it never uses a value that was skipped.
    if ((dirtyFlags & 0x31L) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbRememberPassword, androidxDatabindingViewDataBindingSafeUnboxViewModelRememberCheckStatusGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewModelUserNameGet);
    }
    // Only the whole-layout bit installs the watchers, so they are attached after construction and
    // on each invalidateAll rather than on every text change.
    if ((dirtyFlags & 0x20L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
    }
    // Each click view gets its command from the model, null when there is no model; the boolean
    // argument is true only for ivReadOver.
    if ((dirtyFlags & 0x30L) != 0) {

      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModelBackClick, androidx.databinding.ViewDataBinding.safeUnbox(false));
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivReadOver, viewModelPrivacyClick, androidx.databinding.ViewDataBinding.safeUnbox(true));
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvLogin, viewModelLoginOnClick, androidx.databinding.ViewDataBinding.safeUnbox(false));
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvLoginChange, viewModelChangeClick, androidx.databinding.ViewDataBinding.safeUnbox(false));
    }
    // Receives false when privacyCheckStatus or the model is null, through the safeUnbox above.
    if ((dirtyFlags & 0x38L) != 0) {

      com.soldafen.nwaccount.login.utils.ViewAdapter.setPickSrc(this.ivReadOver, androidxDatabindingViewDataBindingSafeUnboxViewModelPrivacyCheckStatusGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.rememberCheckStatus
      flag 1 (0x2L): viewModel.userName
      flag 2 (0x4L): viewModel.password
      flag 3 (0x8L): viewModel.privacyCheckStatus
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
