/*
 * Concrete binding for activity_album_detail. A static table maps six view ids to slots 1 to 6 of
 * the array that mapBindings fills, with slot 0 holding the root RelativeLayout. The private
 * constructor casts those slots into the parent's fields and binds the four include views. The
 * view model is stored but feeds no expressions, so executeBindings only clears the dirty flags,
 * and invalidateAll and hasPendingBindings just track them.
 */
package com.soldafen.nweyepiece.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nweyepiece.BR;
import com.soldafen.nweyepiece.R;

public class ActivityAlbumDetailBindingImpl extends ActivityAlbumDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings returns; the size of 7 passed there covers
        // slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.tool_bar_land, 2);
        sViewsWithIds.put(R.id.menu_vertical, 3);
        sViewsWithIds.put(R.id.menu_landscape, 4);
        sViewsWithIds.put(R.id.detail_album_rcv, 5);
        sViewsWithIds.put(R.id.detail_album_vp, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAlbumDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAlbumDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange always
        // returning false. Each include slot is bound only when its view exists; otherwise null is
        // passed.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (bindings[4] != null) ? MenuLandscapescreenBinding.bind((android.view.View) bindings[4]) : null
            , (bindings[3] != null) ? MenuVerticalscreenBinding.bind((android.view.View) bindings[3]) : null
            , (bindings[1] != null) ? ToolBarVideoLayoutBinding.bind((android.view.View) bindings[1]) : null
            , (bindings[2] != null) ? ToolBarVideoLandLayoutBinding.bind((android.view.View) bindings[2]) : null
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag links the root view with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind. The dirty flags start with every
        // bit set and are reduced here to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit labelled null in the flag mapping; the viewModel bit, 0x1, is not
                // set.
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
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.soldafen.nweyepiece.photo.AlbumDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldafen.nweyepiece.photo.AlbumDetailViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, since no
        // expression reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to evaluate, resetting to 0 is the whole bind, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
