/*
 * Concrete binding for the album detail layout. sViewsWithIds gives each view ID a slot,
 * mapBindings fills a four-slot array from the inflated tree, and the constructor passes those
 * slots to the superclass. A single dirty bit drives the rebind cycle: invalidateAll sets it and
 * schedules a pass, and executeBindings clears it. There are no binding expressions and no
 * observed fields, so a pass only resets the flag.
 */
package com.soldafen.nweyepiece.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldafen.nweyepiece.BR;
import com.soldafen.nweyepiece.R;

public class ActivityOnLineAlbumDetailBindingImpl extends ActivityOnLineAlbumDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root view; the three IDs map to slots 1 to 3, the same indices the
        // constructor reads below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_landscape, 1);
        sViewsWithIds.put(R.id.detail_back, 2);
        sViewsWithIds.put(R.id.detail_album_vp, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityOnLineAlbumDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityOnLineAlbumDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. Slot 1 is wrapped in the included layout's
        // binding only when mapBindings found it; otherwise null is passed.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (bindings[1] != null) ? com.soldafen.nweyepiece.databinding.MenuLandscapescreenBinding.bind((android.view.View) bindings[1]) : null
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view, so a later bind on that same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets, and hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other ID leaves the state unchanged and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((com.soldafen.nweyepiece.control.viewmodel.OnLineAlbumDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldafen.nweyepiece.control.viewmodel.OnLineAlbumDetailViewModel ViewModel) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
