/*
 * Shows a bottom sheet where the user picks, edits, saves, resets or deletes six-band equalizer
 * entries, and reports every change to an optional listener. getData builds the entry list from
 * SharedPreferences, or from five built-in presets when nothing is stored, and a parallel list of
 * display names. The UI handlers change entries at currentPosition, and setEqualizerViewInfo then
 * redraws the view, stores the index and notifies the listener. The full list is written back to
 * SharedPreferences only in onDismiss.
 */
package com.soldafen.nwadevice.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.soldafen.nwadevice.R;
import com.soldafen.nwadevice.databinding.DialogEqualizerBinding;
import com.soldafen.nwadevice.entity.EqualizerInfo;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.ui.dialog.CustomAttachPopupView;
import com.soldafen.nwbase.ui.dialog.RenameDialog;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class EqualizerBottomDialog extends BottomSheetDialogFragment {

    /**
     * Created in onCreateView; the handlers and setEqualizerViewInfo rely on it being set.
     */
    private DialogEqualizerBinding binding;
    /**
     * Optional; every callback site checks it for null first.
     */
    private EqualizerValueChangeListener equalizerValueChangeListener;
    /**
     * Used for string lookups and popups; a context passed to the constructor takes precedence
     * over the one from onAttach.
     */
    private Context mContext;
    /**
     * The five presets in fixed order, kept apart from equalizerInfoList so reset has unedited
     * values to copy.
     */
    private ArrayList<EqualizerInfo> defaultInfoList = new ArrayList<>();
    /**
     * Entries the user edits; indexes 0 to 4 hold the presets as long as the stored list starts
     * with them, because new entries are appended and deletion below index 5 is refused.
     */
    private ArrayList<EqualizerInfo> equalizerInfoList = new ArrayList<>();
    /**
     * Display names at the same indexes as equalizerInfoList; every add and remove touches both
     * lists so they stay aligned.
     */
    private List<String> equalizerNameList = new ArrayList<>();

    private int currentPosition = 0;//当前选中的均衡器下标

    public EqualizerBottomDialog() {
    }

    /**
     * Stores the context at once so getData can resolve localized names before the fragment is
     * attached.
     */
    public EqualizerBottomDialog(Context context) {
        this.mContext = context;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (mContext == null) {
            mContext = context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置dialog背景
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //关闭dialog滑动
        view.post(new Runnable() {
            @Override
            public void run() {
                BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
                if (dialog != null) {
                    dialog.getBehavior().setDraggable(false);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogEqualizerBinding.inflate(inflater, container, false);
        // Loads only when the list is empty, so a recreated view keeps in-memory edits and data
        // already loaded by an external getData call.
        if (equalizerInfoList.isEmpty()) {
            getData();
        }
        initEvent();
        return binding.getRoot();
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        //均衡器变化
        binding.equalizerView.setOnEqualizerValueChangeListener((index, value) -> {
            // Stores the moved band's value in the selected entry, then reports the band and its
            // value followed by the whole entry.
            equalizerInfoList.get(currentPosition).setValue(index, value);
            //改变对应position均衡器参数
            EqualizerInfo equalizerInfo = equalizerInfoList.get(currentPosition);
            equalizerInfo.setValue(index, value);
            equalizerInfoList.set(currentPosition, equalizerInfo);
            if (equalizerValueChangeListener != null) {
                equalizerValueChangeListener.onConfirm(index, value);
                equalizerValueChangeListener.onSelected(currentPosition, equalizerInfoList.get(currentPosition));
            }
        });
        //弹出均衡器切换列表
        binding.rlModeSelect.setOnClickListener(v -> {
            // The arrow flips up here and is set back down by the popup's dismiss callback.
            binding.ivArrow.setImageResource(R.mipmap.icon_while_arrow_up);
            showAttachPopup(equalizerNameList.get(currentPosition), equalizerNameList, binding.rlModeSelect);
        });
        //收藏当前均衡器信息
        binding.llCollect.setOnClickListener(v -> {

            showRenameDialog();
        });
        //删除当前均衡器信息，默认的5个均衡器不可删除
        binding.llDelete.setOnClickListener(v -> {
            // Indexes 0 to 4 are the built-in presets and cannot be deleted.
            if (currentPosition < 5) {
                return;
            }
            showDeleteDialog();
        });
        //重置当前均衡器信息，仅默认的5个均衡器可重置
        binding.ivReset.setOnClickListener(v -> {
            // Only presets have defaults to restore; for example at index 2 the entry becomes a
            // fresh copy of the preset with values -6, -3, -2, 4, 0, -1.
            if (currentPosition > 4) {
                return;
            }
            // Builds a new object rather than reusing the default, so later edits never change
            // defaultInfoList.
            EqualizerInfo equalizerInfo = new EqualizerInfo(defaultInfoList.get(currentPosition).getName(), defaultInfoList.get(currentPosition).getValue(0), defaultInfoList.get(currentPosition).getValue(1), defaultInfoList.get(currentPosition).getValue(2),
                    defaultInfoList.get(currentPosition).getValue(3), defaultInfoList.get(currentPosition).getValue(4), defaultInfoList.get(currentPosition).getValue(5));
            equalizerInfoList.set(currentPosition, equalizerInfo);
            setEqualizerViewInfo(currentPosition);
        });

        //页面初始化显示对应position的均衡器信息
        setEqualizerViewInfo(currentPosition);
    }


    /**
     * 加载数据
     */
    public void getData() {
        // Clears both lists first so repeated calls do not append duplicates.
        equalizerInfoList.clear();
        equalizerNameList.clear();
        //加载默认展示均衡器信息列表
        setDefEqualizerInfoList();
        //当前均衡器选中下标
        currentPosition = SharedPreferencesUtils.getInt("均衡器信息选中下标", 0);
        if (SharedPreferencesUtils.getDataList("默认均衡器信息列表", EqualizerInfo.class).isEmpty()) {
            //本地获取均衡器信息列表为空时，添加默认的系列
            for (EqualizerInfo df : defaultInfoList) {
                equalizerInfoList.add(new EqualizerInfo(df.getName(), df.getValue(0), df.getValue(1), df.getValue(2), df.getValue(3), df.getValue(4), df.getValue(5)));
            }
            SharedPreferencesUtils.setDataList("默认均衡器信息列表", defaultInfoList);
        } else {
            //加载本地的均衡器信息列表
            equalizerInfoList.addAll(SharedPreferencesUtils.getDataList("默认均衡器信息列表", EqualizerInfo.class));
        }
        // Names are rebuilt from the entries, so built-in names are localized and user names are
        // kept as typed.
        for (EqualizerInfo equalizerInfo : equalizerInfoList) {
            equalizerNameList.add(getRealInfoName(equalizerInfo.getName()));
        }
    }

    /**
     * 本地默认均衡器信息
     */
    private void setDefEqualizerInfoList() {
        defaultInfoList.clear();
        EqualizerInfo df0 = new EqualizerInfo("自定义", 0, 0, 0, 0, 0, 0);
        EqualizerInfo df1 = new EqualizerInfo("人声增强", -5, -2, -1, 3, 2, 1);
        EqualizerInfo df2 = new EqualizerInfo("直播", -6, -3, -2, 4, 0, -1);
        EqualizerInfo df3 = new EqualizerInfo("会议", -6, -4, -3, 5, -2, -3);
        EqualizerInfo df4 = new EqualizerInfo("电台", -2, 2, -1, 1, 0, -1);
        defaultInfoList.add(df0);
        defaultInfoList.add(df1);
        defaultInfoList.add(df2);
        defaultInfoList.add(df3);
        defaultInfoList.add(df4);
    }



    //应用获取默认添加的5个均衡器名匹配多语言
    private String getRealInfoName(String name) {
        // Compares the stored preset names exactly; any other name, such as a user-saved one, is
        // returned unchanged. mContext must be set before this runs.
        if (name.equals("自定义")) {
            return mContext.getString(R.string.mic_custom);
        } else if (name.equals("人声增强")) {
            return mContext.getString(R.string.audio_setting_ve);
        } else if (name.equals("直播")) {
            return mContext.getString(R.string.mic_eq_mode_live);
        } else if (name.equals("会议")) {
            return mContext.getString(R.string.audio_control_meeting);
        } else if (name.equals("电台")) {
            return mContext.getString(R.string.mic_eq_mode_radio);
        }
        return name;
    }

    /**
     * 设置均衡器信息
     */
    private void setEqualizerViewInfo(int position) {
        // Every caller passes currentPosition, so the values, label, saved index and callback all
        // refer to the same entry.
        binding.equalizerView.setEqualizerValues(equalizerInfoList.get(position).getValue(0), equalizerInfoList.get(position).getValue(1), equalizerInfoList.get(position).getValue(2), equalizerInfoList.get(position).getValue(3),
                equalizerInfoList.get(position).getValue(4), equalizerInfoList.get(position).getValue(5));
        binding.tvMode.setText(equalizerNameList.get(currentPosition));
        // Saves the selection at once, while the entry list itself is saved only on dismiss.
        SharedPreferencesUtils.putInt("均衡器信息选中下标", currentPosition);
        // Dims delete and shows reset for presets; for user entries (index 5 and up) delete is
        // full strength and reset is hidden.
        binding.llDelete.setAlpha(currentPosition < 5 ? 0.3f : 1f);
        binding.ivReset.setVisibility(currentPosition < 5 ? View.VISIBLE : View.GONE);
        if (equalizerValueChangeListener != null) {
            equalizerValueChangeListener.onSelected(currentPosition, equalizerInfoList.get(currentPosition));
        }
    }


    /**
     * 切换均衡器弹框
     */
    private void showAttachPopup(String modeString, List<String> list, View view) {
        // Anchors a selection list under the mode row with the current name marked; picking an
        // item selects that index and redraws through setEqualizerViewInfo.
        new XPopup.Builder(mContext)
                .navigationBarColor(Color.BLACK)
                .hasShadowBg(false)
                .atView(view)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(new CustomAttachPopupView(mContext)
                        .setCurrentItemStyle(CustomAttachPopupView.AudioItemStyle.EQUALIZER_MODE)
                        .setCurrentBgStyle(CustomAttachPopupView.SelectBgStyle.MODE_1)
                        .setData(1000, list, modeString)
                        .setOnItemClickListener(new CustomAttachPopupView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, String item) {
                                currentPosition = position;
                                setEqualizerViewInfo(currentPosition);
                            }

                            @Override
                            public void dismiss() {
                                binding.ivArrow.setImageResource(R.mipmap.icon_while_arrow_down);
                            }
                        })
                ).show();
    }

    /**
     * 收藏当前均衡器信息
     */
    private void showRenameDialog() {
        // Input is limited to 16 characters; the dialog stays open after an empty or duplicate
        // name so the user can try again.
        RenameDialog renameDialog = new RenameDialog.Builder()
                .setTitle(getResources().getString(R.string.audio_model_name))
                .setTitleTextColor(Color.BLACK)
                .setMaxLengthFilter(16)
                .setInputTextColor(Color.BLACK)
                .setHintTextColor(Color.GRAY)
                .setCancelText(getResources().getString(R.string.home_cancel))
                .setCancelTextColor(Color.BLACK)
                .setConfirmText(getResources().getString(R.string.home_sure))
                .setConfirmTextColor(mContext.getColor(R.color.color_007FFA))
                .setCancelable(true)
                .build();
        renameDialog.setOnRenameListener(() -> {
            String name = renameDialog.getFinalName();
            if (!TextUtils.isEmpty(name)) {
                // A duplicate is rejected with a toast and nothing is added.
                if (checkName(renameDialog.getFinalName())) {
                    ToastUtils.showShort(getResources().getString(R.string.audio_rename));
                    return;
                } else {
                    // The new entry copies the six values of the entry now selected, so edits made
                    // to a preset can be kept under a new name.
                    EqualizerInfo curEqualizerInfo = equalizerInfoList.get(currentPosition);
                    equalizerInfoList.add(new EqualizerInfo(renameDialog.getFinalName(), curEqualizerInfo.getValue(0), curEqualizerInfo.getValue(1), curEqualizerInfo.getValue(2), curEqualizerInfo.getValue(3),
                            curEqualizerInfo.getValue(4), curEqualizerInfo.getValue(5)));
                    equalizerNameList.add(renameDialog.getFinalName());
                    // Selects the entry just appended, which is the last index.
                    currentPosition = equalizerInfoList.size() - 1;
                    setEqualizerViewInfo(currentPosition);
                    renameDialog.dismiss();
                }
            } else {
                ToastUtils.showShort(getResources().getString(R.string.audio_input_rename));
            }
        });
        renameDialog.show(getChildFragmentManager(), "rename_dialog");
    }

    /**
     * 删除均衡器信息弹框
     */
    private void showDeleteDialog() {
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .navigationBarColor(getResources().getColor(R.color.black, null))
                .asCustom(new ConfirmDialog(mContext)
                        .setConfirmContent(R.string.audio_del_model)//内容设置
                        .setConfirTv1Color(R.color.color_ff0000)//TV1颜色
                        .setConfirTv2Color(R.color.color_808080)//TV2颜色
                        .setConfirmTv2(R.string.control_del)
                        .isDismissClick(false)
                        .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                            @Override
                            public void OnOneClick() {

                            }

                            @Override
                            public void OnTwoClick() {
                                // Removes from both lists at the same index to keep them aligned,
                                // then falls back to the first preset, because the old index may
                                // now be past the end.
                                equalizerInfoList.remove(currentPosition);
                                equalizerNameList.remove(currentPosition);
                                currentPosition = 0;
                                setEqualizerViewInfo(currentPosition);
                            }
                        })).show();
    }


    /**
     * 检测当前输入均衡器名称是否重复
     */
    private boolean checkName(String finalName) {
        boolean isRepeat = false;
        for (EqualizerInfo equalizerInfo : equalizerInfoList) {
            if (equalizerInfo.getName().toLowerCase().equals(finalName.toLowerCase())) {
                isRepeat = true;
                break;
            }
        }
        return isRepeat;
    }


    /**
     * 均衡器变化监听回调
     */
    public interface EqualizerValueChangeListener {
        /**
         * Called for each band change with the band index and its new value.
         */
        void onConfirm(int index, int value);

        /**
         * Called with the selected index and entry after a selection, reset, save, delete or band
         * change, and once more on dismiss.
         */
        void onSelected(int position, EqualizerInfo eqInfo);
    }

    public void setEqualizerValueChangeListener(EqualizerValueChangeListener equalizerValueChangeListener) {
        this.equalizerValueChangeListener = equalizerValueChangeListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        //更新均衡器信息列表
        if (equalizerValueChangeListener != null) {
            equalizerValueChangeListener.onSelected(currentPosition, equalizerInfoList.get(currentPosition));
        }
        SharedPreferencesUtils.setDataList("默认均衡器信息列表", equalizerInfoList);
    }

    /**
     * Returns the live list, so callers see later edits and any change they make affects this
     * dialog.
     */
    public ArrayList<EqualizerInfo> getEqualizerInfoList() {
        return equalizerInfoList;
    }

    /**
     * Live list, aligned index for index with getEqualizerInfoList.
     */
    public List<String> getEqualizerNameList() {
        return equalizerNameList;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
