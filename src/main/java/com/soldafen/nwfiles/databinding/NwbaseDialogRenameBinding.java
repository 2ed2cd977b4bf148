/*
 * Declares the typed view fields of the rename dialog layout and the static entry points that
 * produce a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.nwbase_dialog_rename, and both bind overloads end in ViewDataBinding.bind with that
 * same layout id. The overloads that take no component pass DataBindingUtil.getDefaultComponent().
 * Because the class is abstract, the object returned is a subclass instance created by the data
 * binding runtime for that layout.
 */
package com.soldafen.nwfiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwfiles.R;

public abstract class NwbaseDialogRenameBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clViewBackground;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View view4;
    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. The
     * view arguments are stored exactly as passed, so a subclass must supply them in this
     * parameter order.
     */
    protected NwbaseDialogRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clViewBackground, View divider, EditText etName, ImageView ivClear,
            TextView tvCancel, TextView tvSure, TextView tvTitle, View view4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clViewBackground = clViewBackground;
        this.divider = divider;
        this.etName = etName;
        this.ivClear = ivClear;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
        this.view4 = view4;
    }
    @NonNull
    public static NwbaseDialogRenameBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NwbaseDialogRenameBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NwbaseDialogRenameBinding>inflateInternal(inflater, R.layout.nwbase_dialog_rename, root, attachToRoot, component);
    }
    @NonNull
    public static NwbaseDialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NwbaseDialogRenameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the returned root is detached and the
        // caller must add it to a view hierarchy.
        return ViewDataBinding.<NwbaseDialogRenameBinding>inflateInternal(inflater, R.layout.nwbase_dialog_rename, null, false, component);
    }
    public static NwbaseDialogRenameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NwbaseDialogRenameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on view having been inflated from nwbase_dialog_rename, since the
        // runtime chooses the binding class by the layout id passed here.
        return (NwbaseDialogRenameBinding)bind(component, view, R.layout.nwbase_dialog_rename);
    }
}
