/*
 * Shows a scan view bound to BleScanViewModel and reports the outcome of a device connection to
 * the host. The caller sets the device type before the dialog is shown, and onCreateView binds the
 * view model, restores the type from saved state, wires observers and then starts initData. The
 * showLoading codes drive a separate full-screen loading dialog and toasts, and codes 1 and 2 both
 * close this dialog. Connected devices go to onDialogListener, and every dismissal notifies the
 * listener and pauses the view model.
 */
package com.soldafen.nwhome.home.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.lxj.xpopup.util.XPopupUtils
import com.soldafen.nwble.BleDevice
import com.soldafen.nwhome.R
import com.soldafen.nwhome.databinding.ActivityBleScanBinding
import com.soldafen.nwhome.home.viewmodel.BleScanViewModel
import me.goldze.mvvmhabit.utils.ToastUtils

class BleScanDialog() : DialogFragment() {


    // 静态创建方法（持有 Context，有内存泄露的风险）
    companion object {
        fun newInstance(context: Context): BleScanDialog {
            return BleScanDialog(context)
        }
    }

    private lateinit var binding: ActivityBleScanBinding

    private lateinit var viewModel: BleScanViewModel

    private lateinit var deviceType: String

    var onDialogListener: OnDialogListener? = null

    // 在弹出后需要对整个app进行屏蔽，不让用户进行其他操作
    // 写到FullScreenLoadingDialog中，具体实现方法查看FullScreenLoadingDialog内部
    private lateinit var loadingDialog: FullScreenLoadingDialog

    private var mContext: Context? = null

    constructor(context: Context) : this() {
        mContext = context
    }

    /**
     * Must be called before the view is created. onCreateView passes deviceType to initData, and
     * an unset lateinit throws there. A dialog recreated by the system takes it from its saved state.
     */
    fun setDeviceType(device: String) {
        deviceType = device
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityBleScanBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes but is cleared when the fragment is destroyed.
        viewModel = ViewModelProvider(this).get(BleScanViewModel::class.java)
        binding.viewModel = viewModel
        savedInstanceState?.getString("deviceType")?.let { deviceType = it }

        initEvent()
        viewModel.initData(deviceType)

        return binding.root
    }

    private fun initEvent() {
        // A fresh overlay is built each time the view is created, and showFullScreenLoading and
        // dismissLoading rely on it already being assigned.
        loadingDialog = FullScreenLoadingDialog()

        // Code 0 means a connection is in progress, 1 means success and 2 means failure; any other
        // value is ignored.
        viewModel.showLoading.observe(this) { id ->
            when (id) {
                0 -> showFullScreenLoading()
                1 -> {
                    dismissLoading()
                    ToastUtils.showShort(getString(R.string.connect_success))
                    // Dismissing runs onDismiss below, so the listener is notified and the view
                    // model is paused.
                    dismiss()
                }

                2 -> {
                    dismissLoading()
                    ToastUtils.showShort(getString(R.string.connect_failed))
                    dismiss()
                }
            }
        }

        // If no listener is set, the connected device is dropped here.
        viewModel.deviceConnected.observe(this) { device ->
            onDialogListener?.onDeviceConnected(device)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDialogListener?.onDismiss()

        // This runs for both explicit dismissals and user cancels, because the dialog is
        // cancelable.
        viewModel.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read back in onCreateView.
        outState.putString("deviceType", deviceType)
    }

    override fun onStart() {
        super.onStart()
        // Sizing is done in onStart because the dialog and its window exist by then.
        fillTheInterface()
    }

    private fun showFullScreenLoading() {

        // The overlay is added to the activity's fragment manager, so it covers the whole activity
        // rather than only this dialog.
        loadingDialog.show(requireActivity().supportFragmentManager, "loading")
    }

    private fun dismissLoading() {
        loadingDialog.dismissSelf()
    }

    private fun fillTheInterface() {
        val window = dialog!!.window
        dialog!!.setCancelable(true)
        // Width is the screen width minus 120dp; on a 1080px screen at density 3 that is 1080 −
        // 360 = 720px.
        window!!.setLayout(
            XPopupUtils.getScreenWidth(requireContext()) - XPopupUtils.dp2px(
                requireContext(), 120f
            ), ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window!!.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_rename_background))
    }

    interface OnDialogListener {
        fun onDeviceConnected(bleDevice: BleDevice)
        fun onDismiss()
    }
}
