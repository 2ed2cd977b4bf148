/*
 * Gives typed access to the views of the rename dialog layout through eight public final fields
 * that are set once by the protected constructor and point at the same views for the binding's
 * whole life. The static factories either inflate R.layout.nwbase_dialog_rename or attach to a
 * view that is already inflated. Every overload ends in the data binding library's inflateInternal
 * or bind call with that layout id. So the object handed back is whatever concrete binding the
 * library maps that layout to, and the overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.soldafen.nwaudiorecorder.databinding;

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

import com.soldafen.nwaudiorecorder.R;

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
     * Subclasses pass in views they have already found in the layout, and _localFieldCount tells
     * the base class how many observable fields it must watch for changes.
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
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the app-wide default component so callers that don't use a custom component
        // never have to pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NwbaseDialogRenameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NwbaseDialogRenameBinding>inflateInternal(inflater, R.layout.nwbase_dialog_rename, root, attachToRoot, component);
    }

    @NonNull
    public static NwbaseDialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no container supplies layout params to
        // the dialog's root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NwbaseDialogRenameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<NwbaseDialogRenameBinding>inflateInternal(inflater, R.layout.nwbase_dialog_rename, null, false, component);
    }

    public static NwbaseDialogRenameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NwbaseDialogRenameBinding bind(@NonNull View view, @Nullable Object component) {
        // The library call returns a general ViewDataBinding for this layout id, and the cast
        // narrows it to this type so callers get the typed view fields.
        return (NwbaseDialogRenameBinding)bind(component, view, R.layout.nwbase_dialog_rename);
    }
}
