/*
 * Binds an ItemReportPicViewModel to the report item's root, image and delete views. setViewModel
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the instance lock, reads the file path, the isPhoto flag and two click
 * commands, and applies them to the views. No fields inside the view model are observed, so its
 * changes reach the views only when it is set again or bindings are invalidated.
 */
package com.soldafen.nwhome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwhome.BR;
import com.soldafen.nwhome.home.customerservice.ItemReportPicViewModel;
import com.soldafen.nwhome.home.customerservice.ViewAdapter;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ItemReportAddBindingImpl extends ItemReportAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView reportImage;
    @NonNull
    private final ImageView deleteImage;

    public ItemReportAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three tagged views of the layout. With no includes and no id
        // table, index 0 is the root, 1 the report image and 2 the delete image, which is the
        // order the private constructor relies on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemReportAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reportImage = (ImageView) bindings[1];
        this.reportImage.setTag(null);
        this.deleteImage = (ImageView) bindings[2];
        this.deleteImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything must be rebound. Assigning it rather than OR-ing is
                // enough, because executeBindings treats bits 0x1 and 0x2 alike through the 0x3
                // mask.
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
        if (BR.viewModel == variableId) {
            setViewModel((ItemReportPicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ItemReportPicViewModel ViewModel) {
        // Bit 0x1 records a new view model. notifyPropertyChanged informs listeners of the
        // viewModel property, and requestRebind schedules executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a flag set during this pass
            // survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemReportPicViewModel viewModel = mViewModel;
        BindingCommand viewModelMDelete = null;
        String viewModelFilePath = null;
        BindingCommand viewModelMAdd = null;
        boolean viewModelIsPhoto = false;
        int viewModelIsPhotoViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the locals keep their defaults: the report image gets a
                // null path, both click commands are null, and the delete image is hidden.
                if (viewModel != null) {
                    viewModelMDelete = viewModel.mDelete;
                    viewModelFilePath = viewModel.filePath;
                    viewModelMAdd = viewModel.mAdd;
                    viewModelIsPhoto = viewModel.isPhoto;
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsPhoto) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }



                    // read viewModel.isPhoto ? View.VISIBLE : View.GONE
                    viewModelIsPhotoViewVISIBLEViewGONE = viewModelIsPhoto ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, a view model with isPhoto true passes its path to setReportImage and
            // makes the delete image VISIBLE. With isPhoto false, the delete image becomes GONE.
            ViewAdapter.setReportImage(this.reportImage, viewModelFilePath);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.reportImage, viewModelMAdd, false);
            this.deleteImage.setVisibility(viewModelIsPhotoViewVISIBLEViewGONE);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.deleteImage, viewModelMDelete, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
