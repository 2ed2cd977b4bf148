/*
 * Concrete binding for dialog_welcome_layout that maps four child views and stores a
 * WelcomeViewModel without binding any expression to it. The constructor has mapBindings fill a
 * five-slot array from sViewsWithIds and passes slots 1 to 4 to the parent. It then tags the root
 * with this binding and marks it dirty. setVariable routes BR.viewModel to setViewModel, and
 * executeBindings only clears the dirty bits, so setting the model changes no view.
 */
package com.soldafen.nwhome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwhome.BR;
import com.soldafen.nwhome.R;
import com.soldafen.nwhome.home.viewmodel.WelcomeViewModel;

public class DialogWelcomeLayoutBindingImpl extends DialogWelcomeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 go to the four views with ids; slot 0 is the RelativeLayout root, which
        // gives the size 5 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_statement_click_view, 1);
        sViewsWithIds.put(R.id.ll, 2);
        sViewsWithIds.put(R.id.btn_agree, 3);
        sViewsWithIds.put(R.id.btn_out, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public DialogWelcomeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogWelcomeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 3 is btnAgree, 4
        // btnOut, 2 ll and 1 tvStatementClickView.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The dirty field starts with all bits set; this narrows it to 0x2. setViewModel
                // sets no bit and requests no rebind, so assigning a model does not schedule
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is accepted; any other id stores nothing and returns false. A non-null
        // value that is not a WelcomeViewModel throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((WelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WelcomeViewModel ViewModel) {
        // Stores the model only, with no dirty flag and no rebind request, so no view changes in
        // response.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, clearing the flags makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
