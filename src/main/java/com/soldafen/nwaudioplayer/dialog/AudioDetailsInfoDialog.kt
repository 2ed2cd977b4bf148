/*
 * Shows the recorded details of one audio file in a dialog and lets the user rename it.
 * onCreateView inflates the binding, takes the file info from saved state if there is any, wires
 * the rename icon and fills the labels, and onStart then sizes the window. Renaming opens a
 * RenameDialog and checks the stored list for a title clash. It then renames the audio file and
 * the .json and .pcm files that carry the old title, updates the stored list and the in-memory
 * info, and notifies audioDetailsInfoListener. Every step reads musicFileInfo with !!, so it must
 * come from the constructor or the saved state before the view is created.
 */
package com.soldafen.nwaudioplayer.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.util.XPopupUtils
import com.soldafen.nwaudioplayer.R
import com.soldafen.nwaudioplayer.databinding.DialogAudioDetailsInfoBinding
import com.soldafen.nwbase.entity.AudioMusicFileInfo
import com.soldafen.nwbase.global.AppGlobalValues
import com.soldafen.nwbase.ui.dialog.RenameDialog
import com.soldafen.nwbase.utils.AudioEditController
import com.soldafen.nwbase.utils.FileOperations
import com.soldafen.nwbase.utils.FileUtil
import com.soldafen.nwbase.utils.TimeUtil
import java.io.File
import java.util.Locale
import me.goldze.mvvmhabit.utils.ToastUtils

class AudioDetailsInfoDialog(private val mContext: Context?, private var musicFileInfo: AudioMusicFileInfo?) : DialogFragment() {
    // Used when the system recreates the dialog; the file info then comes from the saved state.
    constructor() : this(null, null)

    private lateinit var binding: DialogAudioDetailsInfoBinding
    // 初始化对话框视图
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAudioDetailsInfoBinding.inflate(inflater, container, false)
        // This runs before setViewByInfo because a saved copy replaces the constructor value, and
        // the labels must be filled from whichever value wins.
        savedInstanceState?.let { musicFileInfo = it.getSerializable("musicFileInfo") as AudioMusicFileInfo? }
        initEvent()
        setViewByInfo()
        return binding.root
    }

    private fun setViewByInfo() {
        binding.tvAudioName.text = musicFileInfo!!.title
        binding.tvRecordTime.text=musicFileInfo!!.timeStr
        // Any code outside 0 to 3 gets the same local-mic label as 0.
        binding.tvRecordDevice.text=when(musicFileInfo!!.recordEquipment){
            1 -> getString(R.string.audio_headset_mic)
            2 -> getString(R.string.audio_usb_mic)
            3 -> getString(R.string.audio_ble_mic)
            0 -> getString(R.string.audio_local_mic)
            else -> getString(R.string.audio_local_mic)
        }
        binding.tvFileType.text=musicFileInfo!!.mimeType
        binding.tvFileSize.text=FileUtil.formateFileSize(requireContext(), musicFileInfo!!.size)
        binding.tvRecordDuration.text=TimeUtil.formatMillisecondsToTime(musicFileInfo!!.duration)
        // bitDepth holds a code, not a bit count: 0 is 16Bit, 1 is 24Bit and 2 is 32Bit, and
        // unknown codes also show 16Bit.
        binding.tvBitDepth.text=when(musicFileInfo!!.bitDepth){
            1 -> "24Bit"
            2 -> "32Bit"
            0 -> "16Bit"
            else -> "16Bit"
        }
        binding.tvSampleRate.text=convertToKHz(musicFileInfo!!.sampleRate)
        // Unknown channelMode codes show the same auto label as 0.
        binding.tvChannelMode.text=when(musicFileInfo!!.channelMode){
            1 ->  getString(R.string.audio_setting_lc)//左
            2 ->  getString(R.string.audio_setting_rc)//右
            3 ->  getString(R.string.mic_stereo)//立体声
            4 ->  getString(R.string.mic_mono)//单声道
            0 ->  getString(R.string.audio_setting_auto)//auto
            else -> getString(R.string.audio_setting_auto)
        }
    }

    private fun convertToKHz(sampleRate: Int): String {
        // Dividing by 1000.0 keeps the fraction, so 44100 gives 44.1 and is shown as "44.1kHz",
        // while 48000 gives "48.0kHz"; Locale.US keeps the dot as the decimal separator on every
        // device locale.
        val sampleRateInKHz: Double = (sampleRate / 1000.0)
        return String.format(Locale.US, "%.1fkHz", sampleRateInKHz)
    }

    private fun initEvent() {
        binding.ivAudioRename.setOnClickListener {
            audioRename()
        }
    }

    private fun audioRename() {
        // The field starts with the current title, and input is capped at 55 characters.
        val renameDialog=RenameDialog.Builder()
            .setFirstName(musicFileInfo!!.title)
            .setMaxLengthFilter(55)// 限制名称为55个字符
            .build()
        renameDialog.setOnRenameListener {
            val newName= renameDialog.finalName
            val recordFileList=AudioEditController.getDBAudioMusicFileInfoList()
            for (i in 0..<recordFileList.size) {
                // Titles are compared ignoring case, skipping this file's own title, and the first
                // match returns without dismissing, so the rename dialog stays open.
                if (recordFileList[i].title.equals(newName, ignoreCase = true) && recordFileList[i].title != musicFileInfo!!.title) {
                    ToastUtils.showShort(getString(R.string.file_name_exists_tips))
                    return@setOnRenameListener
                }
            }
            // When the name is unchanged nothing is renamed, but the rename dialog is still
            // dismissed below.
            if (!StringUtils.equals(newName, renameDialog.firstName)) {
                // The audio file keeps its current extension, so for a path ending in a.wav and a
                // new name b, the new file name passed is b.wav.
                val success = FileOperations.renameFile(
                    musicFileInfo!!.path, getFinalRename(
                        java.lang.String.valueOf(newName)
                    )
                )
             if(success){
                 // Both sidecar paths are built from the old title, so they must be built before
                 // the title is reassigned further down; the results of these two renames are not
                 // checked.
                 val jsonFilePath = "${AppGlobalValues.getInstance().appContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC)}${File.separator}${musicFileInfo!!.title}" + ".json"
                 val pcmFilePath = "${AppGlobalValues.getInstance().appContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC)}${File.separator}${musicFileInfo!!.title}" + ".pcm"
                 FileOperations.renameFile(jsonFilePath,newName+".json")
                 FileOperations.renameFile(pcmFilePath,newName+".pcm")
                 // The stored list is keyed by the old title, so it is updated before the
                 // in-memory title changes.
                 AudioEditController.renameAudioFileInfo(musicFileInfo!!.title,newName)
                 musicFileInfo!!.title=newName
                 // The new title is already set here, while the extension is still read from the
                 // old path before the assignment replaces it.
                 musicFileInfo!!.path = "${AppGlobalValues.getInstance().appContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC)}${File.separator}${musicFileInfo!!.title}" + ".${FileUtil.getFileExtension(musicFileInfo!!.path)}"
                 binding.tvAudioName.text=newName
                 musicFileInfo?.let { audioDetailsInfoListener?.onRename(it) }
             }else{
                 ToastUtils.showShort("重命名失败")
             }
            }
            // This is reached after both success and failure, but not after a name clash, which
            // returns earlier.
            renameDialog.dismiss()
        }
        renameDialog.show(parentFragmentManager,"AudioDetailsInfoDialog")
    }

    private fun getFinalRename(rename: String): String {
        var finalRename = rename
        // A path with no dot gives an empty suffix, so the result then ends in a bare dot.
        val suffix = musicFileInfo!!.path.substringAfterLast('.', "")
        finalRename += ".$suffix"
        return finalRename
    }

    /**
     * The caller sets this listener, and it fires after every dismissal of this dialog.
     */
    var onDismissListener: OnDismissListener? = null
    // 定义回调接口
    interface OnDismissListener {
        fun onDismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss() // 调用回调
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A copy without the waveform samples, which this dialog does not show and which can be large.
        outState.putSerializable("musicFileInfo", musicFileInfo?.let { AudioMusicFileInfo(it).apply { pcmDataList = null } })
    }

    override fun onStart() {
        super.onStart()
        fillTheInterface()
    }

    private fun fillTheInterface() {
        // The dialog exists by onStart, which is the only place this method is called.
        val window = dialog!!.window

        dialog!!.setCancelable(true)
        // The width is the screen width minus 70dp, so a 1080px screen at density 3 gives 1080 −
        // 210 = 870px, and the height wraps the content.
        window!!.setLayout(
            XPopupUtils.getScreenWidth(requireContext()) - XPopupUtils.dp2px(
                requireContext(),
                70f
            ), ViewGroup.LayoutParams.WRAP_CONTENT
        ) //w,h
        window.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_rename_background)) //设置window背景
    }

    /**
     * This listener is called only after the audio file itself was renamed successfully, and it
     * receives the same updated info object.
     */
    var audioDetailsInfoListener: AudioDetailsInfoListener? = null
    interface AudioDetailsInfoListener {
        fun onRename(musicFileInfo: AudioMusicFileInfo)
    }
}
