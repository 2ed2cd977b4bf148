/*
 * Rename dialog built from a Builder that holds its texts, colours, length limit, starting name
 * and type. onCreateView applies only the values the Builder set and otherwise keeps the layout's
 * own. When a listener is set, the confirm tap calls it and leaves the dialog open; without one
 * the tap just dismisses. getFinalName reads the current input, so the listener can check it and
 * then dismiss the dialog itself.
 */
package com.soldafen.nwbase.ui.dialog;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lxj.xpopup.util.XPopupUtils;
import com.soldafen.nwbase.R;
import com.soldafen.nwbase.databinding.NwbaseDialogRenameBinding;
import com.soldafen.nwbase.utils.CustomLengthFilter;
import com.soldafen.nwbase.utils.DeviceRenameFilter;

/**
 * 重命名对话框：输入框带初始名称、长度过滤；确认时回调 OnRenameListener，由调用方读取 getFinalName() 并决定是否 dismiss。
 */
public class RenameDialog extends DialogFragment {

    /**
     * The type chooses the input filter and whether an empty device name falls back to the first
     * name.
     */
    public enum DialogType {
        FILE_RENAME, DEVICE_RENAME
    }

    /**
     * Used as is when the no-argument constructor creates the dialog: no title, no length filter
     * and FILE_RENAME.
     */
    private Builder builder = new Builder();
    private NwbaseDialogRenameBinding binding;
    private OnRenameListener onRenameListener;
    /**
     * Holds the first name (or "") until a view exists, so getFinalName works before onCreateView.
     */
    private String finalName = "";

    public RenameDialog() {
    }

    private RenameDialog(Builder builder) {
        this.builder = builder;
        this.finalName = builder.firstName == null ? "" : builder.firstName;
    }

    public void setOnRenameListener(OnRenameListener listener) {
        this.onRenameListener = listener;
    }

    public String getFirstName() {
        return builder.firstName;
    }

    /** The trimmed input; a device name left empty keeps the first name. */
    public String getFinalName() {
        // Once the view exists, each call re-reads and trims the input, so "  a " becomes "a".
        if (binding != null) finalName = binding.etName.getText().toString().trim();
        // Example: DEVICE_RENAME with first name "Mic1" and input "   " trims to "" and returns
        // "Mic1"; FILE_RENAME returns "" in the same case.
        if (builder.dialogType == DialogType.DEVICE_RENAME && TextUtils.isEmpty(finalName) && builder.firstName != null) {
            return builder.firstName;
        }
        return finalName;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = NwbaseDialogRenameBinding.inflate(inflater, container, false);
        Builder b = builder;
        if (b.title != null) binding.tvTitle.setText(b.title);
        if (b.titleTextColor != null) binding.tvTitle.setTextColor(b.titleTextColor);
        if (b.inputTextColor != null) binding.etName.setTextColor(b.inputTextColor);
        if (b.hintTextColor != null) binding.etName.setHintTextColor(b.hintTextColor);
        if (b.cancelText != null) binding.tvCancel.setText(b.cancelText);
        if (b.cancelTextColor != null) binding.tvCancel.setTextColor(b.cancelTextColor);
        if (b.confirmText != null) binding.tvSure.setText(b.confirmText);
        if (b.confirmTextColor != null) binding.tvSure.setTextColor(b.confirmTextColor);
        // A maxLength of 0 or less adds no filter; a positive one replaces any filters from the
        // layout.
        if (b.maxLength > 0) {
            binding.etName.setFilters(new InputFilter[]{b.dialogType == DialogType.DEVICE_RENAME
                    ? new DeviceRenameFilter(b.maxLength) : new CustomLengthFilter(b.maxLength)});
        }
        if (b.firstName != null) {
            binding.etName.setText(b.firstName);
            // Puts the cursor after the starting name.
            binding.etName.setSelection(binding.etName.getText().length());
        }
        // false blocks both the back key and outside taps from closing the dialog.
        setCancelable(b.cancelable);
        // Clears the text without dismissing.
        binding.ivClear.setOnClickListener(v -> binding.etName.setText(""));
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvSure.setOnClickListener(v -> {
            if (onRenameListener != null) {
                onRenameListener.onRename();
            } else {
                dismiss();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so the window is sized
        // only when there is one.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // The width is the screen width less 70dp. At density 3 on a 1080px screen that is
            // 1080 - 210 = 870px; the height wraps the content.
            window.setLayout(XPopupUtils.getScreenWidth(requireContext()) - XPopupUtils.dp2px(requireContext(), 70f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(R.drawable.dialog_confirm_bg);
        }
    }

    /**
     * Each setter returns the Builder for chaining. Colours are boxed, so null means the layout's
     * colour is kept.
     */
    public static class Builder {
        private String title;
        private Integer titleTextColor;
        private Integer inputTextColor;
        private Integer hintTextColor;
        private String cancelText;
        private Integer cancelTextColor;
        private String confirmText;
        private Integer confirmTextColor;
        private boolean cancelable = true;
        private int maxLength;
        private String firstName;
        private DialogType dialogType = DialogType.FILE_RENAME;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleTextColor(int color) {
            this.titleTextColor = color;
            return this;
        }

        public Builder setInputTextColor(int color) {
            this.inputTextColor = color;
            return this;
        }

        public Builder setHintTextColor(int color) {
            this.hintTextColor = color;
            return this;
        }

        public Builder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public Builder setCancelTextColor(int color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder setConfirmText(String text) {
            this.confirmText = text;
            return this;
        }

        public Builder setConfirmTextColor(int color) {
            this.confirmTextColor = color;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Values of 0 or less leave the input unfiltered.
         */
        public Builder setMaxLengthFilter(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        /**
         * With null the field starts empty and getFinalName starts from "".
         */
        public Builder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder setDialogType(DialogType dialogType) {
            this.dialogType = dialogType;
            return this;
        }

        /**
         * The dialog keeps this Builder by reference, so setter calls made after build still apply
         * if they come before onCreateView.
         */
        public RenameDialog build() {
            return new RenameDialog(this);
        }
    }
}
