/*
 * Connects the report screen's layout to a ReportViewModel with two-way data binding. Edits in the
 * two text boxes flow back into the view model's context and contextEmail fields through the
 * inverse listeners. Changes to the view model's observable fields set bits in mDirtyFlags through
 * onFieldChange, and each change asks for a rebind. executeBindings then reads only the fields
 * whose bits are set and pushes them to the views. The dirty bits are 0x1 context, 0x2
 * observableList, 0x4 reportOk, 0x8 contextEmail, 0x10 isSucSmb, 0x20 view model replaced and 0x40
 * full invalidation. Bits 0x80 to 0x400 exist only inside one pass and choose the submit button's
 * look.
 */
package com.soldafen.nwhome.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwhome.BR;
import com.soldafen.nwhome.R;
import com.soldafen.nwhome.home.customerservice.ItemReportPicViewModel;
import com.soldafen.nwhome.home.customerservice.ReportViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentReportsBindingImpl extends FragmentReportsBinding {

    /**
     * There are no included layouts, so none of the view slots come from an include.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // report_topbar has an id but no binding expression, so it is given fixed slot 8 of the
        // 9-slot array that mapBindings fills. Slots 0 to 7 go to the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.report_topbar, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * These private views are driven only by expressions. Slot 0 is the root, slot 1 runs the
     * onFinish command, slot 2 takes the reportOk visibility and slot 4 shows the character
     * counter.
     */
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener edContactandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // edContact.text -> ViewModel.contextEmail
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edContact);
            // mViewModel is read once, so the null check and the write use the same object. When
            // there is no view model or no field, the typed text is simply not stored.
            ReportViewModel ViewModel = mViewModel;
            if (ViewModel != null) {
                ObservableField<String> viewModelContextEmail = ViewModel.contextEmail;
                if (viewModelContextEmail != null) {
                    // Setting the field reports a whole-object change, so
                    // onChangeViewModelContextEmail marks 0x8 and the next pass writes the text
                    // back into edContact.
                    viewModelContextEmail.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * This mirrors the contact listener for the report body. Because the write marks 0x1, the next
     * pass also refreshes the "n/500" counter.
     */
    private InverseBindingListener edReportcontentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // edReportcontent.text -> ViewModel.context
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edReportcontent);
            ReportViewModel ViewModel = mViewModel;
            if (ViewModel != null) {
                ObservableField<String> viewModelContext = ViewModel.context;
                if (viewModelContext != null) {
                    viewModelContext.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and places each tagged or listed view into its slot of a
     * 9-element array.
     */
    public FragmentReportsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentReportsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this class listens to, matching localFieldId 0
        // to 4. Each cast must match the view type at that slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 5
            , (EditText) bindings[6]
            , (EditText) bindings[3]
            , (RelativeLayout) bindings[8]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[7]
            );
        // Clears the layout tags that were used to locate these views during mapBindings.
        this.edContact.setTag(null);
        this.edReportcontent.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rv.setTag(null);
        this.tvSubmit.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Schedules the first full bind, so all views are filled before the layout is first shown.
        invalidateAll();
    }

    /**
     * Assigns 0x40 rather than OR-ing it in. 0x40 is part of every section mask in
     * executeBindings, so the next pass rereads everything and also runs the one-time watcher and
     * layout manager setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still set, including pending field changes or a view
     * model swap.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id leaves the binding unchanged and returns false,
     * so the caller can tell the variable is not part of this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.soldafen.nwhome.home.customerservice.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x20, which selects every view-model-dependent section, before requesting a rebind. No
     * field is read here; executeBindings reads them later.
     */
    public void setViewModel(@Nullable com.soldafen.nwhome.home.customerservice.ReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateRegistration. Slot 0 is
     * context, 1 is the list, 2 is reportOk, 3 is contextEmail and 4 is isSucSmb. An unknown slot
     * returns false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.soldafen.nwhome.home.customerservice.ItemReportPicViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelReportOk((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelContextEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsSucSmb((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the field dirty and returns true, so the base
     * class schedules a rebind. Any other fieldId is ignored.
     */
    private boolean onChangeViewModelContext(androidx.databinding.ObservableField<java.lang.String> ViewModelContext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.soldafen.nwhome.home.customerservice.ItemReportPicViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReportOk(androidx.databinding.ObservableInt ViewModelReportOk, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContextEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelContextEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSucSmb(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSucSmb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three phases. First it reads the dirty view model fields and re-registers listeners
     * on them. Then it resolves the colour and drawable for the submit button. Finally it writes
     * each view whose mask matches.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A field change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldafen.nwhome.home.customerservice.ReportViewModel ViewModel = mViewModel;
        java.lang.Boolean viewModelIsSucSmbGet = null;
        ObservableField<Boolean> viewModelIsSucSmb = null;
        int viewModelReportOkGet = 0;
        ObservableInt viewModelReportOk = null;
        java.lang.String viewModelContextEmailGet = null;
        ObservableField<String> viewModelContextEmail = null;
        ObservableList<ItemReportPicViewModel> viewModelObservableList = null;
        java.lang.String viewModelContextGet = null;
        ObservableField<String> viewModelContext = null;
        BindingCommand viewModelBn_submit = null;
        ItemBinding viewModelItemBinding = null;
        boolean viewModelIsSucSmbGetBoolean = false;
        java.lang.String viewModelContextImplJavaLangStringEmpty1javaLangString500String = null;
        int viewModelContextImplJavaLangStringEmpty1IntLength = 0;
        BindingCommand viewModelOnFinish = null;
        int viewModelIsSucSmbGetDrawableButtonSumb = 0;
        int viewModelIsSucSmbGetDrawableButtonSumbSuc = 0;
        int viewModelIsSucSmbGetColorWhite = 0;
        int viewModelIsSucSmbGetColor747474 = 0;
        int submitTextColor = 0;
        Drawable submitBackground = null;

        // 0x7f covers the five field bits, a view model swap and a full invalidation. If none of
        // them is set, no view model field is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x62 is list 0x2 plus swap 0x20 plus full 0x40. The list and itemBinding are read
            // together because the adapter needs both.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.observableList
                        viewModelObservableList = ViewModel.observableList;
                        // read ViewModel.itemBinding
                        viewModelItemBinding = ViewModel.itemBinding;
                    }
                    // With a null view model this passes null, which drops the listener from any
                    // previously observed list.
                    updateRegistration(1, viewModelObservableList);
            }
            // 0x61 is a context change, a swap or a full rebind.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.context
                        viewModelContext = ViewModel.context;
                    }
                    updateRegistration(0, viewModelContext);


                    if (viewModelContext != null) {
                        // read ViewModel.context.get()
                        viewModelContextGet = viewModelContext.get();
                    }


                    if (viewModelContext != null) {
                        // read ViewModel.context.get()
                        viewModelContextGet = viewModelContext.get();
                    }

                // A null context leaves the length at 0. For example, "hello" gives length 5, so
                // the counter shows "5/500", and null gives "0/500".
                if (viewModelContextGet != null) {
                    // read ViewModel.context.get().length()
                    viewModelContextImplJavaLangStringEmpty1IntLength = viewModelContextGet.length();
                }

                    // read (ViewModel.context.get().length()) + (_500)
                    viewModelContextImplJavaLangStringEmpty1javaLangString500String = (viewModelContextImplJavaLangStringEmpty1IntLength) + ("/500");
            }
            // The two click commands are reread only on a swap or a full rebind, since they are
            // plain fields with no observer.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.Bn_submit
                        viewModelBn_submit = ViewModel.Bn_submit;
                        // read ViewModel.onFinish
                        viewModelOnFinish = ViewModel.onFinish;
                    }
            }
            // 0x64 is a reportOk change, a swap or a full rebind. A null view model or field
            // leaves the value at 0.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.reportOk
                        viewModelReportOk = ViewModel.reportOk;
                    }
                    updateRegistration(2, viewModelReportOk);


                    if (viewModelReportOk != null) {
                        // read ViewModel.reportOk.get()
                        viewModelReportOkGet = viewModelReportOk.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.contextEmail
                        viewModelContextEmail = ViewModel.contextEmail;
                    }
                    updateRegistration(3, viewModelContextEmail);


                    if (viewModelContextEmail != null) {
                        // read ViewModel.contextEmail.get()
                        viewModelContextEmailGet = viewModelContextEmail.get();
                    }
            }
            // 0x70 is an isSucSmb change, a swap or a full rebind. A null Boolean unboxes to
            // false, which selects the not-yet-submitted look.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.isSucSmb
                        viewModelIsSucSmb = ViewModel.isSucSmb;
                    }
                    updateRegistration(4, viewModelIsSucSmb);


                    if (viewModelIsSucSmb != null) {
                        // read ViewModel.isSucSmb.get()
                        viewModelIsSucSmbGet = viewModelIsSucSmb.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isSucSmb.get())
                viewModelIsSucSmbGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSucSmbGet);
                // Sets local bits for this pass only. True sets 0x400 and 0x100 (success drawable
                // and white). False sets 0x200 and 0x80 (plain drawable and 747474 grey).
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelIsSucSmbGetBoolean) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }

        // Only the resource ids of the chosen branch are filled in. The others stay 0 but are
        // never picked by the ternaries below.
        if ((dirtyFlags & 0x400L) != 0) {
            viewModelIsSucSmbGetDrawableButtonSumbSuc = R.drawable.button_sumb_suc;
        }
        if ((dirtyFlags & 0x200L) != 0) {
            viewModelIsSucSmbGetDrawableButtonSumb = R.drawable.button_sumb;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            viewModelIsSucSmbGetColorWhite = R.color.white;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            viewModelIsSucSmbGetColor747474 = R.color.color_747474;
        }
        // Colour and drawable are resolved through the root view's Context, so they follow that
        // Context's resources and theme.
        if ((dirtyFlags & 0x70L) != 0) {
            // submit button: white text on button_sumb_suc once submitted, otherwise grey text on button_sumb
            submitTextColor = ContextCompat.getColor(getRoot().getContext(), viewModelIsSucSmbGetBoolean ? viewModelIsSucSmbGetColorWhite : viewModelIsSucSmbGetColor747474);
            submitBackground = ContextCompat.getDrawable(getRoot().getContext(), viewModelIsSucSmbGetBoolean ? viewModelIsSucSmbGetDrawableButtonSumbSuc : viewModelIsSucSmbGetDrawableButtonSumb);
        }

        // 0x68 is a contextEmail change, a swap or a full rebind.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edContact, viewModelContextEmailGet);
        }
        // Runs only on full invalidation. It attaches the watchers that call the inverse listeners
        // and gives the RecyclerView a 4-column grid. A view model swap alone does not repeat
        // this.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edContact, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edContactandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edReportcontent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edReportcontentandroidTextAttrChanged);
            ViewAdapter.setLayoutManager(this.rv, LayoutManagers.grid(4));
        }
        // The report body and its counter are written together, so the counter always matches the
        // text pushed by this pass.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edReportcontent, viewModelContextGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelContextImplJavaLangStringEmpty1javaLangString500String);
        }
        // Attaches the onFinish command to the slot 1 image and Bn_submit to the submit text. Null
        // commands are passed on as they are.
        if ((dirtyFlags & 0x60L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelOnFinish, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSubmit, viewModelBn_submit, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // reportOk is used directly as the visibility value. The view model must therefore
            // hold View.VISIBLE, INVISIBLE or GONE, and the value 0 from a null view model means
            // VISIBLE.
            this.mboundView2.setVisibility(viewModelReportOkGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Rebinds the adapter with the current itemBinding and list, so a new view model's
            // list replaces the old one.
            BindingRecyclerViewAdapters.setAdapter(this.rv, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        // Text colour and background change together, so the button never mixes the submitted and
        // unsubmitted styles.
        if ((dirtyFlags & 0x70L) != 0) {

            this.tvSubmit.setTextColor(submitTextColor);
            ViewBindingAdapter.setBackground(this.tvSubmit, submitBackground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
