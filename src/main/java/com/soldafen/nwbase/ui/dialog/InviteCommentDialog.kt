/*
 * Shows a prompt dialog with a positive-review option, a bad-review option and a close icon, and
 * reports choices through the settable onDialogListener. onCreateView inflates the layout, binds
 * the three views and wires their clicks. onStart then places the window near the top of the
 * screen. Each click dismisses the dialog, and every dismissal also reaches the listener's
 * onDismiss.
 */
package com.soldafen.nwbase.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.lxj.xpopup.util.XPopupUtils
import com.soldafen.nwbase.R

import java.util.Objects

/**
 * 提示Fragment对话框
 */
class InviteCommentDialog : DialogFragment {

    private var mContext: Context? = null

    /**
     * Used when the system recreates the fragment. mContext then stays null; fillTheInterface
     * sizes with the fragment's own context either way.
     */
    constructor() : super()

    constructor(context: Context) : super() {
        mContext = context
    }

    /**
     * Gives the host activity only while the fragment is added and null otherwise, so callers must
     * handle null once the dialog is detached.
     */
    fun getSafeActivity(): Activity? {
        return if (isAdded && activity != null) {
            activity
        } else {
            null
        }
    }

    private var tvPositiveReview: TextView? = null
    private var tvBadReview: TextView? = null
    private var ivExit: ImageView? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        //填充布局
        val inflate = inflater.inflate(
                R.layout.dialog_invite_comment,
                container,
                false
        )
        //获取控件
        tvPositiveReview = inflate.findViewById(R.id.tv_positive_review)
        tvBadReview = inflate.findViewById(R.id.tv_bad_review)
        ivExit = inflate.findViewById(R.id.iv_exit)
        // initEvent uses !! on the three views, so it must run after the lookups above, which find
        // them only if the layout holds those ids.
        initEvent()
        return inflate

    }

    private fun initEvent() {
        // The listener hears the choice before dismiss runs, so onPositiveReviewClick is followed
        // by onDismiss; with no listener set, the dialog just closes.
        tvPositiveReview!!.setOnClickListener {
            onDialogListener?.onPositiveReviewClick()
            dismiss()
        }
        tvBadReview!!.setOnClickListener {
            onDialogListener?.onBadReviewClick()
            dismiss()
        }
        ivExit!!.setOnClickListener { dismiss() }
    }

    /**
     * Runs for every way the dialog closes, including the buttons, the close icon and a back-key
     * cancel, since onStart makes the dialog cancelable.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (onDialogListener != null) {
            onDialogListener!!.onDismiss()
        }
    }

    /**
     * 设置dialog窗口的背景和位置
     */
    override fun onStart() {
        super.onStart()
        fillTheInterface()
    }

    private fun fillTheInterface() {
        // dialog exists while a shown DialogFragment starts, so requireNonNull passes here.
        // ColorDrawable(0) gives a transparent background, and y of 150 dp moves the top-anchored
        // window down, e.g. 450 px at density 3.
        val window = Objects.requireNonNull(dialog)!!.window
        Objects.requireNonNull(dialog)!!.setCancelable(true)
        // 点击边界可以消失
        window!!.setBackgroundDrawable(ColorDrawable(0))
        val params = window.attributes
        params.gravity = Gravity.TOP
        params.y = XPopupUtils.dp2px(requireContext(), 150f)
        window.attributes = params

    }

    interface OnDialogListener {
        fun onPositiveReviewClick()
        fun onBadReviewClick()
        fun onDismiss()
    }

    var onDialogListener: OnDialogListener? = null

    companion object {
        /**
         * The listener is a plain field and is not kept in fragment state, so it must be set again
         * on any instance the system recreates.
         */
        fun newInstance(context: Context): InviteCommentDialog {
            return  InviteCommentDialog(context)
        }
    }
}
