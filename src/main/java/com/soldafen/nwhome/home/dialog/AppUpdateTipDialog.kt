/*
 * Shows an update prompt as a dialog fragment whose changelog text and listener are set by the
 * caller before it is shown. onCreateView inflates the layout and copies the text and click
 * handlers in once, and onStart then places the window near the top over a transparent background.
 * The upgrade button notifies the listener and then dismisses; the other button only dismisses.
 * Every dismissal, including a back press since the dialog is cancelable, reaches the listener's
 * onDismiss.
 */
package com.soldafen.nwhome.home.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.lxj.xpopup.util.XPopupUtils
import com.soldafen.nwhome.databinding.DialogAppUpdateTipBinding

class AppUpdateTipDialog : DialogFragment {
    private lateinit var binding: DialogAppUpdateTipBinding
    var onDialogListener: OnDialogListener? = null
    private var mContext: Context? = null
    /**
     * Read only once, when the view is built, so setUpdateLog must be called before the dialog is
     * shown; later calls do not change a dialog already on screen.
     */
    private var updateLog = ""

    constructor()

    constructor(context: Context) {
        mContext = context
    }

    /**
     * Returns the host activity only while the fragment is attached, and null otherwise.
     */
    fun getSafeActivity(): Activity? {
        return if (isAdded && getActivity() != null) getActivity() else null
    }

    fun setUpdateLog(log: String) {
        updateLog = log
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAppUpdateTipBinding.inflate(inflater, container, false)
        initEvent()
        return binding.getRoot()
    }

    private fun initEvent() {
        val dialog = this
        binding.tvUpdateLog.setText(updateLog)
        // onUpdateBtnClick runs before dismiss, so the listener always sees the click first and
        // then its onDismiss.
        binding.btnUpgradeNow.setOnClickListener {
            onDialogListener?.onUpdateBtnClick()
            dialog.dismiss()
        }
        binding.tvNottoUpgrade.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Runs for every way the dialog closes, so the listener's onDismiss follows an upgrade click
     * as well as a plain close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDialogListener?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        fillTheInterface()
    }

    private fun fillTheInterface() {
        // Called from onStart, when the fragment shows as a dialog and its window exists; the
        // non-null assertions rely on that.
        val window = getDialog()!!.getWindow()
        getDialog()!!.setCancelable(true)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = window.attributes
        lp.gravity = Gravity.TOP
        // Pins the dialog 150dp below the top edge instead of centering it.
        lp.y = XPopupUtils.dp2px(requireContext(), 150f)
        window.setAttributes(lp)
    }

    interface OnDialogListener {
        fun onUpdateBtnClick()
        fun onDismiss()
    }

    companion object {
        fun newInstance(context: Context): AppUpdateTipDialog {
            return AppUpdateTipDialog(context)
        }
    }
}
