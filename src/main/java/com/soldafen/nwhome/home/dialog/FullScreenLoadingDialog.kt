/*
 * Provides a blocking overlay that covers the whole screen, including the system bar and cutout
 * areas, while work is in progress. onCreate sets the full-screen theme and onCreateDialog builds
 * a dialog that cannot be cancelled. onStart then stretches the window edge to edge with a
 * transparent background and lets its content extend behind the system bars. Callers close it only
 * through dismissSelf, which does nothing unless the fragment is attached and not already being
 * removed.
 */
package com.soldafen.nwhome.home.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.soldafen.nwhome.R

class FullScreenLoadingDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 关键：设置自定义全屏主题
        setStyle(
            STYLE_NORMAL,
            R.style.FullScreenDialog_MIUI
        ) // 设置对话框样式和主题
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 使用自定义的主题Dialog
        val dialog = Dialog(requireContext(), R.style.FullScreenDialog_MIUI)
        dialog.setContentView(R.layout.dialog_loading) // 设置布局
        dialog.setCancelable(false)
        // Both the dialog and the fragment are made non-cancelable, so back presses and outside
        // touches cannot close the overlay.
        isCancelable = false
        return dialog
    }

    override fun onStart() {
        super.onStart()

        // 设置窗口宽高
        dialog?.window?.apply {
            // This runs in onStart because the window exists only after the dialog is created.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ) // 设置窗口尺寸为全屏

            // 移除背景，确保透明背景生效
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

            // These flags let the content lay out under the status and navigation bars instead of
            // being inset by them.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

            // 半透明导航栏，并由窗口绘制系统栏背景
            attributes.flags = attributes.flags or
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            attributes.flags = attributes.flags or
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS

            // layoutInDisplayCutoutMode exists only from API 28, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // 允许窗口布局延伸到刘海区域
                attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // Assigning the attributes back makes the window apply the changed flags and cutout
            // mode.
            setAttributes(attributes)

            // 移除可能导致布局裁剪的默认 padding 或 systemWindows 设置
            // Dialog 的 DecorView 可能会自带一些内边距，这里可以设置 fitsSystemWindows 为 false
            decorView.findViewById<ViewGroup>(android.R.id.content)!!.apply {
                fitsSystemWindows = false
                setPadding(0, 0, 0, 0)
            }
        }
    }

    fun dismissSelf() {
        // A call made before the dialog is shown, or a second call during dismissal, is a no-op.
        if (isAdded && !isRemoving) {
            dismiss()
        }
    }
}
