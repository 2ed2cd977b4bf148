/*
 * Binds the user-message screen to a UserMsgViewModel. It looks up the layout's views and four
 * included item_user_profile bindings by index, then shows either the container mboundView3 or
 * userMsgLi depending on the view model's showBigAvatar flag. Setters and change callbacks record
 * what changed as bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits, recomputes only the affected values and finally runs the included bindings. After
 * construction, every read and write of mDirtyFlags is done under synchronized(this).
 */
package com.soldafen.nwaccount.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaccount.BR;

/**
 * Concrete binding for the user-message layout; the superclass holds the public view fields and
 * mViewModel, this class fills them and keeps them in sync.
 */
public class ActivityUserMsgBindingImpl extends ActivityUserMsgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 is the total number of binding slots (indices 0 to 14) that mapBindings fills for
        // this layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The four item_user_profile layouts included inside the view at index 2 take slots 4 to
        // 7; the constructor reads those slots as ItemUserProfileBinding objects rather than plain
        // views.
        sIncludes.setIncludes(2, 
            new String[] {"item_user_profile", "item_user_profile", "item_user_profile", "item_user_profile"},
            new int[] {4, 5, 6, 7},
            new int[] {com.soldafen.nwaccount.R.layout.item_user_profile, com.soldafen.nwaccount.R.layout.item_user_profile,
                com.soldafen.nwaccount.R.layout.item_user_profile, com.soldafen.nwaccount.R.layout.item_user_profile});
        // Views that have an id but no binding expression get slots 8 to 14 so mapBindings can
        // still return them for the superclass fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.soldafen.nwaccount.R.id.user_msg_toolbar, 8);
        sViewsWithIds.put(com.soldafen.nwaccount.R.id.tv_username, 9);
        sViewsWithIds.put(com.soldafen.nwaccount.R.id.iv_gender, 10);
        sViewsWithIds.put(com.soldafen.nwaccount.R.id.user_click_avatar, 11);
        sViewsWithIds.put(com.soldafen.nwaccount.R.id.iv_avatar, 12);
        sViewsWithIds.put(com.soldafen.nwaccount.R.id.tv_view_photo, 13);
        sViewsWithIds.put(com.soldafen.nwaccount.R.id.big_avatar_img, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * mapBindings walks the inflated tree once and returns a 15-element array indexed by the slot
     * numbers set up in the static block.
     */
    public ActivityUserMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityUserMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, which matches onFieldChange cases 0 to 4.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.soldafen.nwaccount.databinding.ItemUserProfileBinding) bindings[5]
            , (com.soldafen.nwaccount.databinding.ItemUserProfileBinding) bindings[7]
            , (com.soldafen.nwaccount.databinding.ItemUserProfileBinding) bindings[4]
            , (com.soldafen.nwaccount.databinding.ItemUserProfileBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (com.soldafen.nwbase.ui.view.CustomToolbar) bindings[8]
            );
        // Registers each included binding as contained by this one so that its rebinds are tied to
        // this binding.
        setContainedBinding(this.itemGender);
        setContainedBinding(this.itemSoldafenId);
        setContainedBinding(this.itemNickname);
        setContainedBinding(this.itemRegion);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view, leaving the
        // tag free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.userMsgLi.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets the visibilities before
        // anything is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the initial-pass bit; it lies inside the 0x62 mask, so the next pass
                // recomputes the visibility of both containers.
                mDirtyFlags = 0x40L;
        }
        // Included bindings keep their own dirty state, so they are invalidated separately or they
        // would keep stale values.
        itemNickname.invalidateAll();
        itemGender.invalidateAll();
        itemRegion.invalidateAll();
        itemSoldafenId.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any bit set, or if any of the four included bindings
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemNickname.hasPendingBindings()) {
            return true;
        }
        if (itemGender.hasPendingBindings()) {
            return true;
        }
        if (itemRegion.hasPendingBindings()) {
            return true;
        }
        if (itemSoldafenId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.soldafen.nwaccount.setting.viewmodel.UserMsgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldafen.nwaccount.setting.viewmodel.UserMsgViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of the 0x62 mask, so a new or null view model makes the next pass
            // re-register showBigAvatar and redo both visibilities.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each included binding so that they observe with the same
        // lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.itemNickname.setLifecycleOwner(lifecycleOwner);
        this.itemGender.setLifecycleOwner(lifecycleOwner);
        this.itemRegion.setLifecycleOwner(lifecycleOwner);
        this.itemSoldafenId.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps an observable slot to its dirty bit: slot 1 is viewModel.showBigAvatar (registered
        // in executeBindings) and slots 0, 2, 3 and 4 are the included bindings. Any unknown slot
        // returns false and so causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemGender((com.soldafen.nwaccount.databinding.ItemUserProfileBinding) object, fieldId);
            case 1 :
                return onChangeViewModelShowBigAvatar((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemRegion((com.soldafen.nwaccount.databinding.ItemUserProfileBinding) object, fieldId);
            case 3 :
                return onChangeItemSoldafenId((com.soldafen.nwaccount.databinding.ItemUserProfileBinding) object, fieldId);
            case 4 :
                return onChangeItemNickname((com.soldafen.nwaccount.databinding.ItemUserProfileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemGender(com.soldafen.nwaccount.databinding.ItemUserProfileBinding ItemGender, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; a change reported under a specific
        // property id returns false and is ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is inside the 0x62 mask, so flipping showBigAvatar swaps which container is visible
     * on the next pass.
     */
    private boolean onChangeViewModelShowBigAvatar(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowBigAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRegion(com.soldafen.nwaccount.databinding.ItemUserProfileBinding ItemRegion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSoldafenId(com.soldafen.nwaccount.databinding.ItemUserProfileBinding ItemSoldafenId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemNickname(com.soldafen.nwaccount.databinding.ItemUserProfileBinding ItemNickname, int fieldId) {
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
        // Taking and clearing the flags in one locked step means a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowBigAvatarViewVISIBLEViewGONE = 0;
        com.soldafen.nwaccount.setting.viewmodel.UserMsgViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowBigAvatar = null;
        int viewModelShowBigAvatarViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelShowBigAvatarGet = null;
        boolean viewModelShowBigAvatarGetBoolean = false;

        // 0x62 combines showBigAvatar (0x2), viewModel (0x20) and the initial pass (0x40); a
        // change that affects only an included binding skips this block.
        if ((dirtyFlags & 0x62L) != 0) {



                // With a null view model the field stays null, which unboxes to false further
                // down.
                if (viewModel != null) {
                    // read viewModel.showBigAvatar
                    viewModelShowBigAvatar = viewModel.showBigAvatar;
                }
                // Points observer slot 1 at the current field (or at nothing when it is null), so
                // the field of a replaced view model no longer triggers rebinds.
                updateRegistration(1, viewModelShowBigAvatar);


                // A null field or a null stored value leaves the Boolean null, and safeUnbox turns
                // that into false.
                if (viewModelShowBigAvatar != null) {
                    // read viewModel.showBigAvatar.get()
                    viewModelShowBigAvatarGet = viewModelShowBigAvatar.get();
                }


                // read safeUnbox(viewModel.showBigAvatar.get())
                viewModelShowBigAvatarGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowBigAvatarGet);
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelShowBigAvatarGetBoolean) {
                        dirtyFlags |= 0x500L;
                }
                else {
                        dirtyFlags |= 0x280L;
                }
            }


                // read !safeUnbox(viewModel.showBigAvatar.get()) ? View.GONE : View.VISIBLE
                viewModelShowBigAvatarViewVISIBLEViewGONE = ((!androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowBigAvatarGet)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !safeUnbox(viewModel.showBigAvatar.get()) ? View.VISIBLE : View.GONE
                viewModelShowBigAvatarViewGONEViewVISIBLE = ((!androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowBigAvatarGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The two containers are always set to opposite states. For example, showBigAvatar true
        // gives mboundView3 VISIBLE and userMsgLi GONE, while false, a null field or a null view
        // model gives mboundView3 GONE and userMsgLi VISIBLE.
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView3.setVisibility(viewModelShowBigAvatarViewVISIBLEViewGONE);
            this.userMsgLi.setVisibility(viewModelShowBigAvatarViewGONEViewVISIBLE);
        }
        // Included bindings run on every pass, after this binding's own views, whatever bits were
        // set.
        executeBindingsOn(itemNickname);
        executeBindingsOn(itemGender);
        executeBindingsOn(itemRegion);
        executeBindingsOn(itemSoldafenId);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemGender
        flag 1 (0x2L): viewModel.showBigAvatar
        flag 2 (0x4L): itemRegion
        flag 3 (0x8L): itemSoldafenId
        flag 4 (0x10L): itemNickname
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): safeUnbox(viewModel.showBigAvatar.get()) is false
        flag 8 (0x100L): safeUnbox(viewModel.showBigAvatar.get()) is true
        flag 9 (0x200L): safeUnbox(viewModel.showBigAvatar.get()) is false
        flag 10 (0x400L): safeUnbox(viewModel.showBigAvatar.get()) is true
    flag mapping end*/
}
