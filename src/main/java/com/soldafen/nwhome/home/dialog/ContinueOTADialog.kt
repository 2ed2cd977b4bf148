/*
 * Shows a one-button prompt, positioned near the top of the screen, that asks the host to continue
 * an OTA. Clicking the button calls onOTABtnClick and then dismisses the dialog. Any dismissal,
 * whether by the button or by a user cancel, then calls onDismiss, so a click always produces both
 * callbacks in that order. onStart sizes and places the window.
 */
package com.soldafen.nwhome.home.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lxj.xpopup.util.XPopupUtils
import com.soldafen.nwbase.R
import com.soldafen.nwhome.databinding.DialogContinueOtaBinding

class ContinueOTADialog() : DialogFragment() {

    // 静态创建方法（持有 Context，有内存泄露的风险）
    companion object {
        fun newInstance(context: Context): ContinueOTADialog {
            return ContinueOTADialog(context)
        }
    }

    private lateinit var binding: DialogContinueOtaBinding

    var onDialogListener: OnDialogListener? = null
    private var mContext: Context? = null


    constructor(context: Context) : this() {
        mContext = context
    }

    /**
     * Returns the host activity only while the fragment is attached, and null otherwise.
     */
    val safeActivity: Activity?
        get() = if (isAdded && activity != null) activity else null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogContinueOtaBinding.inflate(inflater, container, false)
        initEvent()
        return binding.root
    }

    private fun initEvent() {
        binding.btnContinueOta.setOnClickListener {
            // The listener runs before dismiss, so onOTABtnClick always comes before onDismiss.
            onDialogListener?.onOTABtnClick()
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDialogListener?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        fillTheInterface()
    }

    private fun fillTheInterface() {
        val window = dialog!!.window
        dialog!!.setCancelable(true)
        // Width is the screen width minus 140dp; on a 1080px screen at density 3 that is 1080 −
        // 420 = 660px.
        window!!.setLayout(
            XPopupUtils.getScreenWidth(requireContext()) - XPopupUtils.dp2px(
                requireContext(), 140f
            ), ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window!!.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_rename_background))

        val attributes = window.attributes
        // With TOP gravity, y is measured down from the top edge: 200dp, which is 600px at density
        // 3.
        attributes.gravity = Gravity.TOP
        attributes.y = XPopupUtils.dp2px(requireContext(), 200f)
        window.attributes = attributes
    }

    interface OnDialogListener {
        fun onOTABtnClick()
        fun onDismiss()
    }

}
