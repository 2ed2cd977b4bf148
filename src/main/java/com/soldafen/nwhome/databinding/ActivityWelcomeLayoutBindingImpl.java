/*
 * Connects the welcome screen layout to its binding. A static table gives four view ids their
 * slots, mapBindings fills a five-slot array from the inflated root, and the private constructor
 * hands those slots to the base class and keeps slot 0, the root RelativeLayout. A view model can
 * be stored through setVariable or setViewModel, but executeBindings only clears the dirty flags.
 * No view is ever written from the model, so the binding just gives typed access to the views.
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

public class ActivityWelcomeLayoutBindingImpl extends ActivityWelcomeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings returns. Slot 0 belongs to the
        // root, so the constructor's casts must use these same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_statement_click_view, 1);
        sViewsWithIds.put(R.id.ll, 2);
        sViewsWithIds.put(R.id.btn_agree, 3);
        sViewsWithIds.put(R.id.btn_out, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityWelcomeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the root plus the four ids above. A new id needs both a new slot number
        // and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWelcomeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The layout tag used to find the root is dropped. setRootTag then stores this binding on
        // the root, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting a flag and requesting a rebind makes the framework run executeBindings
                // later. Until then hasPendingBindings reports true.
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
        // Only the viewModel id is accepted. Any other id leaves the binding as it was and returns
        // false.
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
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind step; nothing is read from the view model.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
