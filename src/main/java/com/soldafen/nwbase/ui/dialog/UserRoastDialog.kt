/*
 * Shows a feedback dialog pinned near the top of the screen and hands its buttons to an
 * OnDialogListener. Back and close both dismiss it. Back also calls onBackClick, and submit passes
 * the trimmed text before dismissing. Because onDismiss is overridden, the listener's onDismiss
 * fires on every closing path, in addition to onBackClick or onSubmitClick.
 */
package com.soldafen.nwbase.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.lxj.xpopup.util.XPopupUtils
import com.soldafen.nwbase.databinding.DialogUserRoastBinding

/**
 * 吐槽反馈对话框：返回回到邀评框，提交把输入的文字交给监听者
 */
class UserRoastDialog : DialogFragment {

    private var mContext: Context? = null

    constructor() : super()

    constructor(context: Context) : super() {
        mContext = context
    }

    private lateinit var binding: DialogUserRoastBinding

    var onDialogListener: OnDialogListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogUserRoastBinding.inflate(inflater, container, false)
        binding.ivBack.setOnClickListener {
            dismiss()
            onDialogListener?.onBackClick()
        }
        binding.ivClose.setOnClickListener { dismiss() }
        // The text is trimmed and may be empty, e.g. "  ok \n" gives "ok" and blank input gives
        // "". The listener is told before the dialog closes.
        binding.tvSubmit.setOnClickListener {
            onDialogListener?.onSubmitClick(binding.etContent.text.toString().trim())
            dismiss()
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDialogListener?.onDismiss()
    }

    /**
     * Window settings are applied here because the dialog's window exists by onStart. The
     * transparent drawable lets the layout's own background show, and gravity TOP with the y
     * offset places the dialog 150 dp below the top.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        dialog!!.setCancelable(true)
        window!!.setBackgroundDrawable(ColorDrawable(0))
        val params = window.attributes
        params.gravity = Gravity.TOP
        params.y = XPopupUtils.dp2px(requireContext(), 150f)
        window.attributes = params
    }

    interface OnDialogListener {
        fun onBackClick()
        fun onSubmitClick(text: String)
        fun onDismiss()
    }

    companion object {
        fun newInstance(context: Context): UserRoastDialog {
            return UserRoastDialog(context)
        }
    }
}
