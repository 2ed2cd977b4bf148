/*
 * Sends the user to the system Bluetooth settings screen, showing a device name set beforehand and
 * a tip image chosen by the app's language setting. onCreateView inflates the layout and fills it
 * once, onStart sizes the window and sets its background, and the go-to button launches settings
 * and then closes the dialog. Every dismissal is forwarded to the listener's onDismiss.
 */
package com.soldafen.nwhome.home.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.lxj.xpopup.util.XPopupUtils
import com.soldafen.nwbase.utils.CustomLanguageUtils
import com.soldafen.nwhome.R
import com.soldafen.nwhome.databinding.DialogBleClassicTipsBinding

class BleClassicTipDialog : DialogFragment {
    constructor()

    constructor(context: Context) {
        mContext = context
    }

    /**
     * DATABINDING控件
     */
    private lateinit var binding: DialogBleClassicTipsBinding

    /**
     * 关闭回调
     */
    var onDialogListener: OnDialogListener? = null

    /**
     * Copied into tvDeviceType only in initEvent, so setDeviceName must be called before the view
     * is created.
     */
    private var deviceName = ""


    /**
     * 获取上下文
     */
    private var mContext: Context? = null

    fun getSafeActivity(): Activity? {
        return if (isAdded && getActivity() != null) getActivity() else null
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBleClassicTipsBinding.inflate(inflater, container, false)
        initEvent()
        return binding.getRoot()
    }

    private fun initEvent() {
        val dialog = this
        binding.tvDeviceType.text = deviceName
        // The English image is the default; only a language code starting with "zh", such as "zh"
        // from a zh-CN or zh-TW setting, switches to the Chinese image, and every other language
        // keeps the English one.
        var bluetooth_photo = R.mipmap.img_ble_classic_tips_en
        val currentLanguage: String =
            CustomLanguageUtils.getSetLanguageLocale().getLanguage()
        if (currentLanguage.startsWith("zh")) {
            bluetooth_photo = R.mipmap.img_ble_classic_tips_cn
        }

        binding.ivBleClassicTips.setImageResource(bluetooth_photo)

        binding.tvGoTo.setOnClickListener {
            val intent_one = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
            // startActivity goes through the fragment, so it needs the fragment attached;
            // dismissing right after the launch also triggers the listener's onDismiss.
            dialog.startActivity(intent_one)
            dialog.dismiss()
        }
    }

    fun setDeviceName(name: String) {
        deviceName = name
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
        val window = getDialog()!!.getWindow()
        getDialog()!!.setCancelable(true)
        // Holds the screen width in pixels; subtracting 138dp leaves side margins, e.g. a 1080px
        // screen at density 3 gives 1080 - 414 = 666px of dialog width.
        val displayMetrics = XPopupUtils.getScreenWidth(requireContext())
        val width = displayMetrics - XPopupUtils.dp2px(requireContext(), 138f)
        // Width is fixed from the value above while height wraps the content; the shape drawable
        // then replaces the default window background.
        window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_rename_background))
    }

    /**
     * 关闭回调接口
     */
    interface OnDialogListener {
        /**
         * Called once per dismissal, whether it comes from the go-to button or from cancelling the
         * dialog.
         */
        fun onDismiss()
    }

    companion object {
        /**
         * 初始化自定义弹窗
         */
        fun newInstance(context: Context): BleClassicTipDialog {
            return BleClassicTipDialog(context)
        }
    }
}
