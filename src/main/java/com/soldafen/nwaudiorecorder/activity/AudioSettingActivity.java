/*
 * Provides the edit screen for one recording scene's capture settings: sample rate, low cut, input
 * channel, bit depth, noise reduction, voice enhancement, wind noise, input source and file
 * format. The scene arrives as the "model" extra and is copied; every edit goes into collectInfo,
 * which is serialized back into the copy's setup detail and written to preferences after each
 * pick. Leaving by back press, the back button or an upward swipe runs saveAudioSceneInfo. It
 * either updates the stored scene list (no login or no network) or hands the copy to the view
 * model, then posts a sticky event and finishes. Saving as a new scene and deleting go through the
 * view model, and its LiveData observers dismiss the loading popup and close the screen.
 */
package com.soldafen.nwaudiorecorder.activity;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.GsonUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.soldafen.nwaudiorecorder.AudioDefValue;
import com.soldafen.nwaudiorecorder.BR;
import com.soldafen.nwaudiorecorder.R;
import com.soldafen.nwaudiorecorder.audioutils.AudioDeviceManager;
import com.soldafen.nwaudiorecorder.databinding.ActivityAudioSettingBinding;
import com.soldafen.nwaudiorecorder.entity.AudioCollectInfo;
import com.soldafen.nwaudiorecorder.entity.AudioDeviceEntry;
import com.soldafen.nwaudiorecorder.entity.AudioSettingInfo;
import com.soldafen.nwaudiorecorder.view.AudioOperationView;
import com.soldafen.nwaudiorecorder.view.SwipeGestureListener;
import com.soldafen.nwaudiorecorder.viewModel.AudioSettingViewModel;
import com.soldafen.nwbase.event.CommonEvent;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.ui.dialog.CustomAttachPopupView;
import com.soldafen.nwbase.ui.dialog.OnRenameListener;
import com.soldafen.nwbase.ui.dialog.RenameDialog;
import com.soldafen.nwbase.ui.view.CustomSwitchView;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

public class AudioSettingActivity extends BaseActivity<ActivityAudioSettingBinding, AudioSettingViewModel> {

    public final static String TAG = "AudioSettingActivity";

    private GestureDetector gestureDetector;
    private List<AudioDeviceEntry> micDeviceList = new ArrayList<>();
    private AudioManager mAudioManager;
    private LoadingPopupView loadingPopup;
    /**
     * Scenes loaded from preferences in initData. They are used for the duplicate-name check, for
     * the index lookup, and as the list rewritten on a local save or after a view model error.
     */
    private List<AudioSettingInfo>audioSettingInfoList = new ArrayList<>();
    private int currentIndex = 0;
    /**
     * Set true each time the save-as dialog opens and cleared by the first accepted name, so
     * repeated confirm taps on the same dialog start only one save.
     */
    private boolean canSaveMode = false;
    private AudioSettingInfo reviseAudioSettingInfo; //修改后的参数
    /**
     * The scene exactly as received. It is kept unedited so getMicSceneIndex can find it in the
     * stored list by comparing JSON.
     */
    private AudioSettingInfo audioSettingInfo;
    /**
     * Fetched once from the edited copy and mutated in place. Each change reaches the copy only
     * when it is serialized with setSetupDetail.
     */
    private AudioCollectInfo collectInfo;

    @Override
    public int initContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_audio_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        this.setStatusBarColor(R.color.black, false);//状态栏颜色及是否沉浸式
        this.setFullScreen(false);
    }

    @Override
    public void initData() {
        super.initData();
        // Needed so notifyAudio receives microphone-state events. It is balanced by the unregister
        // in onDestroy.
        EventBusUtil.register(this);
        // Built once and reused. It is shown only while a save-as request runs, and every view
        // model observer dismisses it before closing.
        loadingPopup = new XPopup.Builder(this)
                .isViewMode(true)
                .asLoading();

        // Back presses are taken over entirely. saveAudioSceneInfo finishes the activity itself,
        // except while a save-as is in progress, when the press does nothing.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
               saveAudioSceneInfo();
            }
        });

        //获取当前麦克风类型
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Must come after mAudioManager is assigned, because getCurrentMicrophoneType reads
        // devices through it.
        String micType = getCurrentMicrophoneType();
        audioSettingInfo = (AudioSettingInfo) getIntent().getSerializableExtra("model");
        // Edits go to this copy, so the received object stays unchanged for the JSON match in
        // getMicSceneIndex.
        reviseAudioSettingInfo = new AudioSettingInfo(audioSettingInfo);
        Log.e(TAG, "initData: 参数ID  "+reviseAudioSettingInfo.getId() + " 参数类型 人声增强 "+reviseAudioSettingInfo.getCollectInfo().getVoiceEnhancement() );
        collectInfo = reviseAudioSettingInfo.getCollectInfo();
        // The stored input source is replaced by the device detected now, so the source row shows
        // the current microphone rather than the saved one.
        collectInfo.setAudioSource(micType);
        // Built-in scene names are swapped for localized titles. Any other name is shown as
        // stored.
        binding.audioSettingTitle.setText(getTitleName(reviseAudioSettingInfo.getName()));
        initItemView();
        // Only an upward swipe saves and closes; a downward swipe is ignored. Events reach this
        // detector through onTouchEvent.
        gestureDetector = new GestureDetector(this, new SwipeGestureListener()  {

            @Override
            public void onSwipeUp() {
                saveAudioSceneInfo();
            }

            @Override
            public void onSwipeDown() {
            }
        });
        binding.audioBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAudioSceneInfo();
            }
        });
        audioSettingInfoList.addAll(SharedPreferencesUtils.getDataList("默认场景信息列表", AudioSettingInfo.class));
        // The collect button is changed once more than 20 scenes are stored: 21 entries trigger
        // it, 20 do not.
        if(audioSettingInfoList.size()>20){
            binding.audioSettingOperationView.setCollectedClickEnable();
        }
        currentIndex = getMicSceneIndex();
        //仅登录后可以保存和修改场景
        if(AppGlobalValues.getInstance().getCurrentUser()==null||TextUtils.isEmpty(AppGlobalValues.getInstance().getCurrentUser().getEmail())){
            binding.audioSettingOperationView.setVisibility(View.GONE);
        }
        //如果是默认信息则不能删
        if(reviseAudioSettingInfo.getType()==0){
            binding.audioSettingOperationView.setDelClickEnable();
        }
        //类型1和3隐藏操作栏
        if(reviseAudioSettingInfo.getType()==1||reviseAudioSettingInfo.getType()==3){
            binding.audioSettingOperationView.setVisibility(View.GONE);
        }
        binding.audioSettingOperationView.setOnOperationClickListener(new AudioOperationView.OnOperationClickListener() {
            @Override
            public void onCollectClick(View view) {
                canSaveMode = true;
                RenameDialog dialog = new RenameDialog.Builder()
                        .setTitle(getResources().getString(R.string.audio_model_name))
                        .setTitleTextColor(Color.BLACK)
                        .setMaxLengthFilter(16)
                        .setInputTextColor(Color.BLACK)
                        .setHintTextColor(Color.GRAY)
                        .setCancelText(getResources().getString(R.string.home_cancel))
                        .setCancelTextColor(Color.BLACK)
                        .setConfirmText(getResources().getString(R.string.home_sure))
                        .setConfirmTextColor(getColor(R.color.color_007FFA))
                        .setCancelable(true)
                        .build();

                dialog.setOnRenameListener(new OnRenameListener() {
                    @Override
                    public void onRename() {
                        // An empty name shows a prompt toast and leaves the dialog open.
                        if(!TextUtils.isEmpty(dialog.getFinalName())){
                            // Names are compared without case against every stored scene, so a
                            // clash keeps the dialog open with a toast.
                            if(checkName(dialog.getFinalName())){
                                ToastUtils.showShort(getResources().getString(R.string.audio_rename));
                                return;
                            }else {
                                // A second confirm after a save has started is dropped here,
                                // because canSaveMode was cleared by the first one.
                                if(!canSaveMode){
                                    return;
                                }
                                canSaveMode = false;
                                // Setting isCollect makes saveAudioSceneInfo return at once, so
                                // back presses and swipes cannot close the screen while the new
                                // scene is being saved.
                                viewModel.isCollect = true;
                                collectInfo.setSceneName(dialog.getFinalName());
                                reviseAudioSettingInfo.setSetupDetail(GsonUtils.toJson(collectInfo));
                                // Id -1 and type 2 turn the edited copy into a new scene rather
                                // than an update of the original. The true flag tells the view
                                // model this is a collect save.
                                reviseAudioSettingInfo.setId(-1);
                                reviseAudioSettingInfo.setName(dialog.getFinalName());
                                reviseAudioSettingInfo.setType(2);
                                viewModel.saveAndEditMicSetting(reviseAudioSettingInfo, true);
                                dialog.dismiss();
                                loadingPopup.show();
                            }
                        }else {
                            ToastUtils.showShort(getResources().getString(R.string.audio_input_rename));
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), "rename_dialog");
            }

            @Override
            public void onDeleteClick(View view) {
                new XPopup.Builder(AudioSettingActivity.this)
                        .hasShadowBg(true)
                        .navigationBarColor(getResources().getColor(R.color.black,null))
                        .asCustom(new ConfirmDialog(AudioSettingActivity.this)
                                .setConfirmContent(R.string.audio_del_model)
                                .setConfirTv1Color(R.color.color_ff0000)
                                .setConfirTv2Color(R.color.color_808080)
                                .setConfirmTv2(R.string.control_del)
                                .isDismissClick(false)
                                .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                                    @Override
                                    public void OnTwoClick() {
                                        // Only the second dialog option deletes. The result
                                        // arrives through delAudioSceneEvent, which closes the
                                        // screen on success.
                                        viewModel.delMicScene(reviseAudioSettingInfo.getId());

                                    }
                                    @Override
                                    public void OnOneClick() {
                                    }
                                })).show();
            }
        });


        viewModel.addCollectEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // An empty message counts as success and triggers a reload of scene list 0.
                // Closing is left to the getCollectEvent observer.
                if (TextUtils.isEmpty(s))
                    viewModel.getMicSceneList(0);
            }
        });
        viewModel.getCollectEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Closes without checking the message. The sticky event carries the new scene so a
                // listener that registers later still receives it.
                loadingPopup.dismiss();
                EventBusUtil.sendStickyEvent(new EyepieceEvent(CommonEvent.NOTIFY_AUDIO_SETTING_ADD_INFO,reviseAudioSettingInfo));
                // The activity finishes 100 ms after the event is posted, with the
                // slide-out-bottom exit animation.
                new Handler().postDelayed(() -> {
                    loadingPopup.dismiss();
                    finish();
                    overridePendingTransition(0, R.anim.slide_out_bottom);
                }, 100);
            }
        });

        viewModel.delAudioSceneEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                loadingPopup.dismiss();
                // Only an empty message is handled as success; any other message dismisses the
                // loading popup and leaves the screen open.
                if(TextUtils.isEmpty(s)){
                    // A delete is announced with a null payload, unlike the add event that carries
                    // the scene.
                    EventBusUtil.sendStickyEvent(new EyepieceEvent(CommonEvent.NOTIFY_AUDIO_SETTING_DEL_INFO,null));
                    new Handler().postDelayed(() -> {
                        loadingPopup.dismiss();
                        finish();
                        overridePendingTransition(0, R.anim.slide_out_bottom);
                    }, 100);
                }
            }
        });
        viewModel.reviseMicEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                loadingPopup.dismiss();
                if(TextUtils.isEmpty(s)){
                    EventBusUtil.sendStickyEvent(new EyepieceEvent(CommonEvent.NOTIFY_AUDIO_SETTING_ADD_INFO,reviseAudioSettingInfo));
                    new Handler().postDelayed(() -> {
                        loadingPopup.dismiss();
                        finish();
                        overridePendingTransition(0, R.anim.slide_out_bottom);
                    }, 100);
                }
            }
        });

        viewModel.errorEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // On a view model error the edit is still kept locally. The stored entry with the
                // same id gets the current settings, the list is saved, and the add event is
                // posted before closing. If no id matches, the list is saved unchanged, but the
                // copy is still sent.
                loadingPopup.dismiss();
                for (int i = 0; i < audioSettingInfoList.size(); i++) {
                    if(audioSettingInfoList.get(i).getId()== reviseAudioSettingInfo.getId()){
                        audioSettingInfoList.get(i).setSetupDetail(GsonUtils.toJson(collectInfo));
                        break;
                    }
                }
                reviseAudioSettingInfo.setSetupDetail(GsonUtils.toJson(collectInfo));
                SharedPreferencesUtils.setDataList("默认场景信息列表", audioSettingInfoList);
                EventBusUtil.sendStickyEvent(new EyepieceEvent(CommonEvent.NOTIFY_AUDIO_SETTING_ADD_INFO,reviseAudioSettingInfo));
                new Handler().postDelayed(() -> {
                    loadingPopup.dismiss();
                    finish();
                    overridePendingTransition(0, R.anim.slide_out_bottom);
                }, 100);

            }
        });

    }

    /**
     * Fills each row's icon and label, shows the current values, then wires the rows to pickers.
     * Type 1 scenes block every edit. Type 3 also blocks sample rate and bit depth. The numbers
     * passed to showAttachPopup select the branch in its item handler.
     */
    private void initItemView(){
        //采样率
        binding.itemSampling.itemSettingImg.setImageResource(R.mipmap.icon_audio_setting_sr);
        binding.itemSampling.itemSettingText.setText(R.string.audio_setting_sr);
        //低切滤波
        binding.itemLowcut.itemSettingImg.setImageResource(R.mipmap.icon_audio_setting_low_cut);
        binding.itemLowcut.itemSettingText.setText(R.string.audio_setting_low_cut);
        //输入通道
        binding.itemInput.itemSettingImg.setImageResource(R.mipmap.icon_audio_setting_ic);
        binding.itemInput.itemSettingText.setText(R.string.audio_setting_ic);
        //位深
        binding.itemBit.itemSettingImg.setImageResource(R.mipmap.icon_audio_setting_bit);
        binding.itemBit.itemSettingText.setText(R.string.audio_bit_depth);
        //噪声抑制
        binding.itemNoise.itemSettingImg.setImageResource(R.mipmap.icon_audio_setting_anr);
        binding.itemNoise.itemSettingText.setText(R.string.audio_setting_anr);
        //人声增强
        binding.itemVoice.itemSettingImg.setImageResource(R.mipmap.icon_audio_setting_ve);
        binding.itemVoice.itemSettingText.setText(R.string.audio_setting_ve);
        //风噪
        binding.itemVns.itemSettingImg.setImageResource(R.mipmap.icon_audio_setting_wns);
        binding.itemVns.itemSettingText.setText(R.string.audio_setting_wns);
        //输入源
        binding.itemSource.itemSettingImg.setImageResource(R.mipmap.icon_audio_setting_ans);
        binding.itemSource.itemSettingText.setText(R.string.audio_setting_ans);
        //输出格式
        binding.itemFormat.itemSettingImg.setImageResource(R.mipmap.icon_audio_setting_ff);
        binding.itemFormat.itemSettingText.setText(R.string.audio_setting_ff);

        // Values are filled before any listener exists, so the wind switch is set to the stored
        // state before its change listener is attached.
        refreshItemValue();
        /******** 采样率*********/
        binding.itemSampling.itemCardview.setOnClickListener(v -> {
            if (reviseAudioSettingInfo.getType() == 1 || reviseAudioSettingInfo.getType() == 3) return;
            showAttachPopup(collectInfo.getSampRrate(),0,AudioDefValue.getAudioHz(),v);
        });

        /******** 低切滤波*********/
        binding.itemLowcut.itemCardview.setOnClickListener(v -> {
            if (reviseAudioSettingInfo.getType() == 1) return;
            showAttachPopup(collectInfo.getLowCut(),1,AudioDefValue.getLowCut(),v);
        });

        /*********输入通道*********/
        binding.itemInput.itemCardview.setOnClickListener(v -> {
            if (reviseAudioSettingInfo.getType() == 1) return;
            showAttachPopup(collectInfo.getInputChanel(),2,AudioDefValue.getIc(AudioSettingActivity.this), v);
        });
        /*******位深**********/
        binding.itemBit.itemCardview.setOnClickListener(v -> {
            if (reviseAudioSettingInfo.getType() == 1 || reviseAudioSettingInfo.getType() == 3) return;
            showAttachPopup(collectInfo.getBitDepth(),3,AudioDefValue.getBitDepth(), v);
        });
        /***********噪声抑制*********/
        binding.itemNoise.itemCardview.setOnClickListener(v -> {
            if (reviseAudioSettingInfo.getType() == 1) return;
            showAttachPopup(collectInfo.getAudioReduce(),4,AudioDefValue.getAnr(), v);
        });

        /***********人声增强*********/
        binding.itemVoice.itemCardview.setOnClickListener(v -> {
            if (reviseAudioSettingInfo.getType() == 1) return;
            showAttachPopup(collectInfo.getVoiceEnhancement(),5,AudioDefValue.getVe(), v);
        });
        /***********输入源*********/
        binding.itemSource.itemCardview.setOnClickListener(v -> {
            if (reviseAudioSettingInfo.getType() == 1) return;
            // Inside the lambda this is the activity, which AudioDefValue.getAns receives as its
            // context.
            showAttachPopup(collectInfo.getAudioSource(),7,AudioDefValue.getAns(this), v);
        });

        /**********风噪*********/
        binding.itemVns.itemSettingSwitch.setOnCheckedChangeListener(new CustomSwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CustomSwitchView switchView, boolean isChecked, int id, Object tag) {
                if (reviseAudioSettingInfo.getType() == 1) return;
                collectInfo.setWindRate(isChecked);
            }
        });
        binding.itemFormat.itemCardview.setOnClickListener(v -> {
            if (reviseAudioSettingInfo.getType() == 1) return;
            showAttachPopup(collectInfo.getFileFormat(),8,AudioDefValue.getFf(), v);
        });
    }
    /**
     * Renders collectInfo into the rows, and runs again after each pick. Low cut "OFF" is shown
     * bare, while "80" becomes "80Hz". Sample rate "48" becomes "48kHz".
     */
    private void refreshItemValue(){
        binding.itemSampling.itemSettingValue.setText(collectInfo.getSampRrate()+"kHz");
        binding.itemLowcut.itemSettingValue.setText(collectInfo.getLowCut()+(collectInfo.getLowCut().equals("OFF")?"":"Hz"));
        // Input channel codes "0" to "4" map to auto, two-channel, left, right and mono labels.
        // Any other code leaves the row's previous text in place.
        if(collectInfo.getInputChanel().equals("0")){
            binding.itemInput.itemSettingValue.setText(R.string.audio_setting_auto);
        }else if(collectInfo.getInputChanel().equals("1")){
            binding.itemInput.itemSettingValue.setText(R.string.audio_setting_td);
        }else if(collectInfo.getInputChanel().equals("2")){
            binding.itemInput.itemSettingValue.setText(R.string.audio_setting_lc);
        }else if(collectInfo.getInputChanel().equals("3")){
            binding.itemInput.itemSettingValue.setText(R.string.audio_setting_rc);
        }else if(collectInfo.getInputChanel().equals("4")){
            binding.itemInput.itemSettingValue.setText(R.string.audio_setting_mono);
        }
        binding.itemBit.itemSettingValue.setText(collectInfo.getBitDepth());
        binding.itemNoise.itemSettingValue.setText(collectInfo.getAudioReduce());
        binding.itemVoice.itemSettingValue.setText(collectInfo.getVoiceEnhancement());
        binding.itemVns.itemSettingSwitch.setChecked(collectInfo.isWindRate());
        binding.itemSource.itemSettingValue.setText(collectInfo.getAudioSource());
        binding.itemFormat.itemSettingValue.setText(collectInfo.getFileFormat());
    }

    /**
     * Finds the received scene by comparing each stored entry's full JSON with the original's. The
     * first equal entry wins, and 0 is returned both for a match at index 0 and for no match at
     * all.
     */
    private int getMicSceneIndex(){
        int index = 0;
        for (int i = 0; i < audioSettingInfoList.size(); i++) {
            if(GsonUtils.toJson(audioSettingInfoList.get(i)).toString().equals(GsonUtils.toJson(audioSettingInfo).toString())){
                index = i;
                break;
            }
        }
        return index;
    }


    /**
     * A case-insensitive match against the scene name of every stored entry, so "Podcast" clashes
     * with a stored "podcast". Each stored entry needs a non-null scene name.
     */
    private boolean checkName(String name){
        boolean isSame = false;
        for (AudioSettingInfo info : audioSettingInfoList) {
            if (info.getCollectInfo().getSceneName().toLowerCase().equals(name.toLowerCase())) {
                isSame = true;
                break;
            }
        }
        return isSame;
    }



    @Override
    public boolean onSupportNavigateUp() {
        // Returning false leaves up navigation unhandled; leaving goes through the back callback,
        // the back button or a swipe.
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed reach here, so swipes are detected on uncovered
        // areas of the screen.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Shows a list anchored to the tapped row, 15 dp higher, with str as the current value. The
     * handler checks format and bit depth rules, then stores the copy under the single-scene
     * preferences key and redraws the rows.
     */
    private void showAttachPopup(String str,int type,List<String>dataList,View view){
        new XPopup.Builder(this)
                .atView(view)
                .navigationBarColor(Color.BLACK)
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .offsetY(-DensityUtils.dip2px(this,15))
                .asCustom(new CustomAttachPopupView(this).setData(type,dataList,str).setOnItemClickListener(new CustomAttachPopupView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String item) {
                        switch(type){
                            case 0://采样率
                                // 96 kHz is refused while the format is MP3. Any other rate is
                                // accepted.
                                if(item.equals("96")){
                                    if(collectInfo.getFileFormat().equals("MP3")){
                                        ToastUtils.showShort(getResources().getString(R.string.audio_not_support_96));
                                    }else {
                                        collectInfo.setSampRrate(item);
                                    }
                                }else {
                                    collectInfo.setSampRrate(item);
                                }
                                break;
                            case 1://低切滤波
                                collectInfo.setLowCut(item);
                                break;
                            case 2://输入通道
                                collectInfo.setInputChanel(item);
                                break;
                            case 3: //位深

                                // Any 16-bit option is accepted. Deeper options are refused for
                                // MP3, AAC, OGG and M4A, and 32-bit is also refused for FLAC. For
                                // example, "24bit" with FLAC is stored, while "32bit" with FLAC
                                // shows a toast naming FLAC and "32", the first two characters of
                                // the option.
                                if(item.contains("16")){
                                    collectInfo.setBitDepth(item);
                                }else {
                                    if(collectInfo.getFileFormat().equals("MP3")||collectInfo.getFileFormat().equals("AAC")
                                            ||collectInfo.getFileFormat().equals("OGG")||collectInfo.getFileFormat().equals("M4A")||
                                            (item.contains("32")&&collectInfo.getFileFormat().equals("FLAC"))){
                                        ToastUtils.showShort(getString(R.string.audio_not_support_bit,String.format("%s",collectInfo.getFileFormat()),String.format("%s",item.substring(0,2))));

                                    }else {
                                        collectInfo.setBitDepth(item);
                                    }
                                }
                                break;
                            case 4: //噪声抑制
                                collectInfo.setAudioReduce(item);
                                break;
                            case 5: //人声增强
                                collectInfo.setVoiceEnhancement(item);
                                break;
                            case 7: //输入源
                                // The picked item itself is not written. USB and headset
                                // microphones end the handler here, skipping the save and redraw
                                // below.
                                String  micType = getCurrentMicrophoneType();
                                if(micType.equals(getResources().getString(R.string.audio_usb_mic))){  //USB麦克风时不处理
                                    return;
                                }
                                if(micType.equals(getResources().getString(R.string.audio_headset_mic))){ //耳机麦克风时不处理
                                    return;
                                }
                                // After one second the device is read again and the detected type
                                // is stored as the source. This write happens outside the normal
                                // save at the end of the handler.
                                new Handler().postDelayed(() -> {
                                    String type = getCurrentMicrophoneType();
                                    collectInfo.setAudioSource(type);
                                    reviseAudioSettingInfo.setSetupDetail(GsonUtils.toJson(collectInfo));
                                    SharedPreferencesUtils.setData("音乐场景信息", reviseAudioSettingInfo);
                                },1000);
                                break;
                            case 8: //输出格式
                                // Lossy formats need a 16-bit depth, and MP3 additionally needs a
                                // rate other than 96. For example, picking AAC at 24-bit shows a
                                // toast naming AAC and "24", and the format is left unchanged.
                                if(item.equals("MP3")||item.equals("AAC")||item.equals("OGG")||item.equals("M4A")){
                                    if(!collectInfo.getBitDepth().contains("16")){
                                        ToastUtils.showShort(getString(R.string.audio_not_support_bit,String.format("%s",item),String.format("%s",collectInfo.getBitDepth().substring(0,2))));
                                    }else {
                                        if(item.equals("MP3")&&collectInfo.getSampRrate().equals("96")){
                                            ToastUtils.showShort(getResources().getString(R.string.audio_not_support_96));
                                        }else {
                                            collectInfo.setFileFormat(item);
                                        }
                                    }


                                }else if(item.equals("FLAC")){ //编码不兼容
                                    // FLAC is refused only at 32-bit. Any other format in the list
                                    // is accepted as is.
                                    if(collectInfo.getBitDepth().contains("32")){
                                        ToastUtils.showShort(getString(R.string.audio_not_support_bit,String.format("%s",item),String.format("%s",collectInfo.getBitDepth().substring(0,2))));
                                    }else {
                                        collectInfo.setFileFormat(item);
                                    }
                                }else {
                                    collectInfo.setFileFormat(item);
                                }

                                reviseAudioSettingInfo.setSetupDetail(GsonUtils.toJson(collectInfo));
                                break;
                        }
                        // Runs for every branch that did not return, including refused picks. In
                        // that case the unchanged values are stored again and the rows redraw as
                        // they were.
                        reviseAudioSettingInfo.setSetupDetail(GsonUtils.toJson(collectInfo));
                        SharedPreferencesUtils.setData("音乐场景信息", reviseAudioSettingInfo);
                        refreshItemValue();
                    }
                }))
                .show();
    }


    /******************** 获取当前使用的麦克***********************/

    private void setCommunicationDevice(int deviceId) {
        Log.e(TAG, "setCommunicationDevice: "+deviceId);
        AudioDeviceInfo[] devices = mAudioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        for (AudioDeviceInfo device : devices) {
            if (device.getId() == deviceId) {
                mAudioManager.setCommunicationDevice(device);
                break;
            }
        }
    }
    /**
     * On Android 12 and up, the device comes from getCommunicationDevice. On older versions it is
     * the first input device that passes isDeviceActive. When nothing is found, or an exception is
     * thrown, fixed message strings are returned. These do not equal the USB or headset resource
     * strings, so the source picker treats them like a built-in microphone.
     */
    public String getCurrentMicrophoneType() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12及以上使用新的 API
                AudioDeviceInfo device = mAudioManager.getCommunicationDevice();
                if (device != null) {
                    int deviceType = device.getType();
                    Log.d("TAG", "getCurrentMicrophoneType: "+device.getProductName());
                    return getDeviceTypeName(device,deviceType);
                }
            } else {
                // 对于 Android 11 及以下版本，检查各种可能的输入设备
                AudioDeviceInfo[] devices = mAudioManager.getDevices(
                        AudioManager.GET_DEVICES_INPUTS);
                for (AudioDeviceInfo device : devices) {
                    if (isDeviceActive(device)) {
                        int deviceType = device.getType();
                        Log.d("TAG", "getCurrentMicrophoneType: "+  ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? device.getProductName():"Unknown"));
                        return getDeviceTypeName(device,deviceType);
                    }
                }
            }
            return "未找到可用的麦克风设备";
        } catch (Exception e) {
            Log.e("TAG", "获取麦克风类型时出错: " + e.getMessage());
            return "获取麦克风类型时出错";
        }
    }

    /**
     * A device passes if it can record and either the audio mode is MODE_NORMAL or its type is one
     * of the four listed. In normal mode, the first recording-capable input therefore wins.
     */
    private boolean isDeviceActive(AudioDeviceInfo device) {
        // 检查设备是否可能正在使用
        return device.isSource() && // 支持录音
                (mAudioManager.getMode() == AudioManager.MODE_NORMAL ||
                        device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                        device.getType() == AudioDeviceInfo.TYPE_BUILTIN_MIC ||
                        device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                        device.getType() == AudioDeviceInfo.TYPE_USB_HEADSET);
    }

    private String getLegacyMicrophoneType() {
        boolean isHeadsetOn = mAudioManager.isWiredHeadsetOn();
        boolean isBluetoothScoOn = mAudioManager.isBluetoothScoOn();

        if (isBluetoothScoOn) {
            return getResources().getString(R.string.audio_ble_mic);  //蓝牙麦克风
        } else if (isHeadsetOn) {
            return getResources().getString(R.string.audio_headset_mic);  //耳机麦克风
        }
        return  isCurrentMicUSB(this)?getResources().getString(R.string.audio_usb_mic):getResources().getString(R.string.audio_local_mic);
    }

    //判断是否是USB转接口
    public static boolean isCurrentMicUSB(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);

        for (AudioDeviceInfo device : devices) {
            if (device.getType() == AudioDeviceInfo.TYPE_USB_HEADSET ||
                    device.getType() == AudioDeviceInfo.TYPE_USB_DEVICE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Built-in microphones and unlisted types report a USB microphone when AudioDeviceManager sees
     * a USB input, and the local microphone otherwise. TYPE_USB_HEADSET falls into that default
     * branch. Both Bluetooth types map to the Bluetooth label.
     */
    private String getDeviceTypeName(AudioDeviceInfo device,int type) {
        String value;
        switch (type) {
            case AudioDeviceInfo.TYPE_BUILTIN_MIC:
                value = AudioDeviceManager.isCurrentMicUSB(AudioSettingActivity.this)?getResources().getString(R.string.audio_usb_mic):getResources().getString(R.string.audio_local_mic);
                break;
            case AudioDeviceInfo.TYPE_USB_DEVICE:
                value = getResources().getString(R.string.audio_usb_mic);
                break;

            case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                value = getResources().getString(R.string.audio_ble_mic);
                break;
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                value = getResources().getString(R.string.audio_headset_mic);
                break;
            default:
                value = AudioDeviceManager.isCurrentMicUSB(AudioSettingActivity.this)?getResources().getString(R.string.audio_usb_mic):getResources().getString(R.string.audio_local_mic);
                break;
        }
        return value;

    }

    //更新麦克风
    @Subscribe
    public void notifyAudio(EyepieceEvent event){
        // Only the source row's text is updated; collectInfo keeps its old source until a pick or
        // the next load. With @Subscribe's default mode the handler runs on the poster's thread,
        // so the view update depends on the event being posted from the main thread.
        if(event.getCode() == CommonEvent.NOTIFY_MIC_DEVICE_STATE){
            Log.e(TAG, "notifyAudio: 监听mic");
            String micType = (String) event.getData();
            binding.itemSource.itemSettingValue.setText(micType);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

   private void saveAudioSceneInfo(){
        // During a save-as, the collect observers own closing the screen, so leaving is ignored
        // here.
        if(viewModel.isCollect) return;
       //离线模式 保存至本地
       if(AppGlobalValues.getInstance().getCurrentUser()==null||TextUtils.isEmpty(AppGlobalValues.getInstance().getCurrentUser().getEmail())||!isNetworkAvailable(this)){
           for (int i = 0; i < audioSettingInfoList.size(); i++) {
               if(audioSettingInfoList.get(i).getId() == reviseAudioSettingInfo.getId()){
                   audioSettingInfoList.get(i).setSetupDetail(GsonUtils.toJson(collectInfo));
                   break;
               }
           }
           reviseAudioSettingInfo.setSetupDetail(GsonUtils.toJson(collectInfo));
           SharedPreferencesUtils.setDataList("默认场景信息列表",audioSettingInfoList);
           EventBusUtil.sendStickyEvent(new EyepieceEvent(CommonEvent.NOTIFY_AUDIO_SETTING_ADD_INFO,reviseAudioSettingInfo));
           finish();
           overridePendingTransition(0, R.anim.slide_out_bottom);
       }else {
           Log.e(TAG, "saveAudioSceneInfo: ---开始保存数据---");
           reviseAudioSettingInfo.setSetupDetail(GsonUtils.toJson(collectInfo));
           // The false flag marks an edit of the existing scene. The screen finishes right after
           // the call without waiting for reviseMicEvent or errorEvent.
           viewModel.saveAndEditMicSetting(reviseAudioSettingInfo,false);
           EventBusUtil.sendStickyEvent(new EyepieceEvent(CommonEvent.NOTIFY_AUDIO_SETTING_ADD_INFO,reviseAudioSettingInfo));
           finish();
           overridePendingTransition(0, R.anim.slide_out_bottom);
       }
    }

   /**
    * Only the nine fixed built-in scene names are replaced with localized strings. User names pass
    * through unchanged, even when they look like a built-in name in another case.
    */
   private String getTitleName(String title){
        String titleName = title;
        if(title.equals("默认")){
            titleName = getResources().getString(R.string.audio_control_title);
        }else if (title.equals("通用")) {
            titleName = getResources().getString(R.string.audio_control_universal);
        }else if(title.equals("AI降噪")){
            titleName = getResources().getString(R.string.audio_ai_noise);
        }else if (title.equals("音乐")){
            titleName = getResources().getString(R.string.audio_control_music);
        }else if(title.equals("采访")){
            titleName = getResources().getString(R.string.audio_control_interview);
        }else if(title.equals("内录")){
            titleName = getResources().getString(R.string.audio_control_ir);
        }else if(title.equals("会议")){
            titleName = getResources().getString(R.string.audio_control_meeting);
        }else if(title.equals("播客")){
            titleName = getResources().getString(R.string.audio_control_podcast);
        }else if(title.equals("户外")){
            titleName = getResources().getString(R.string.audio_control_outdoor);
        }
        return titleName;
    }


    //判断网络是否可用（WiFi、蜂窝或以太网）
    public static boolean isNetworkAvailable(Context context) {
        // A null context, missing service, no active network or missing capabilities all give
        // false. Otherwise the network counts only when it has Wi-Fi, cellular or Ethernet
        // transport.
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    private boolean isValidDeviceType(int type) {
        return type == AudioDeviceInfo.TYPE_BUILTIN_MIC ||
                type == AudioDeviceInfo.TYPE_USB_DEVICE ||
                type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                type == AudioDeviceInfo.TYPE_WIRED_HEADSET;
    }

}
