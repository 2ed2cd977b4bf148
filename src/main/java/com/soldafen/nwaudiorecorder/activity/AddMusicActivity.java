/*
 * Lists music files for the user to pick from: entries from the database come first, and files
 * found by scanning the music directories are added when the scan finishes. The combined list is
 * sorted newest first by time string and shown through a filtered copy that the search box narrows
 * by title. The "use" button returns the tapped item to the caller as a result with action
 * "addMusic". The play icon previews a track through the shared MusicPlayerManager, pausing,
 * resuming or switching tracks. If this page started a preview, it stops playback when destroyed.
 */
package com.soldafen.nwaudiorecorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.soldafen.nwaudiorecorder.BR;
import com.soldafen.nwaudiorecorder.MusicPlayerManager;
import com.soldafen.nwaudiorecorder.R;
import com.soldafen.nwaudiorecorder.adapter.AddMusicAdapter;
import com.soldafen.nwaudiorecorder.audioutils.MusicDirectoryManager;
import com.soldafen.nwaudiorecorder.databinding.ActivityAudioAddMusicBinding;
import com.soldafen.nwaudiorecorder.viewModel.AddMusicViewModel;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.AudioEditController;
import com.soldafen.nwbase.utils.MusicScanner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

public class AddMusicActivity extends BaseActivity<ActivityAudioAddMusicBinding, AddMusicViewModel> {
    private AddMusicAdapter adapter;
    private MusicScanner scanner;
    private LoadingPopupView loadingPopup;
    public static final String TAG = "AddMusicActivity";
    /**
     * Full list: database entries, then scan results; filterMusicList rebuilds the displayed list
     * from it.
     */
    private List<AudioMusicFileInfo> musicList = new ArrayList<>();
    /**
     * The adapter is built on this same list object, so clearing and refilling it in
     * filterMusicList changes what the adapter holds.
     */
    private ArrayList<AudioMusicFileInfo> filteredList = new ArrayList<>(); // 搜索过滤后的列表

    private int index = 0;
    /**
     * Set on the first preview tap, so onDestroy stops only playback that this page started.
     */
    private boolean isPagePlayMusic = false;

    private AudioMusicFileInfo currentMusicInfo;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_audio_add_music;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        setStatusBarColor(R.color.black,false);// 设置状态栏的颜色
        setFullScreen(false);
    }

    @Override
    public void initData() {
        super.initData();

        // 初始化加载动画
        loadingPopup = new XPopup.Builder(this)
                .isViewMode(true)
                .asLoading();
        // The loading popup stays up until the scanner reports finish or error.
        loadingPopup.show();

        scanner = new MusicScanner(this);
        SharedPreferencesUtils.getDataList("缓存音乐文件信息",AudioMusicFileInfo.class);


        // 设置RecyclerView
        adapter = new AddMusicAdapter(R.layout.item_audio_add_music,filteredList);
        binding.audioAddMusicRcv.setLayoutManager(new LinearLayoutManager(this));
        binding.audioAddMusicRcv.setAdapter(adapter);

        binding.addMusicToolbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddMusicActivity.this.finish();
            }
        });

        adapter.addChildClickViewIds(R.id.music_add_use);
        adapter.addChildClickViewIds(R.id.music_add_iv_music);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                if (view.getId() == R.id.music_add_use) {

                    // 返回选中的音频文件
                    AddMusicActivity.this.adapter.refreshLastPlayPosition();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // position indexes the adapter's current data, which is the filtered list, so
                    // the item returned is the one shown on screen even while a search is active.
                    bundle.putSerializable("audioMusicFileInfo", (Serializable) AddMusicActivity.this.adapter.getData().get(position));
                    intent.putExtra("action","addMusic");
                    intent.putExtra("bundle", bundle);
                    setResult(RESULT_OK,intent);
                    finish();
                } else if (view.getId() == R.id.music_add_iv_music) {

                    isPagePlayMusic = true;

                    // The manager holds its own AudioMusicFileInfo instance, so the same track is
                    // recognised by equal path, not by object identity.
                    if (MusicPlayerManager.getInstance().getCurrentMusic() != null && MusicPlayerManager.getInstance().getCurrentMusic().getPath().equals(AddMusicActivity.this.adapter.getItem(position).getPath()) ){

                        Log.e(TAG, "onItemChildClick: 同一首歌曲"+MusicPlayerManager.getInstance().isPlaying());
                        if (MusicPlayerManager.getInstance().isPlaying()){
                            Log.e(TAG, "onItemChildClick: 正在播放-- 暂停");
                            // 暂停音乐
                            AddMusicActivity.this.adapter.refreshLastPlayPosition();
                            MusicPlayerManager.getInstance().pause();
                        }else{
                            Log.e(TAG, "onItemChildClick: 正在播放-- 恢复播放 "+ MusicPlayerManager.getInstance().getCurrentMusic().isPlayer());
                            // 恢复音乐播放
                            AddMusicActivity.this.adapter.setAudioPlayMusic(position);
                            MusicPlayerManager.getInstance().resume();

                        }


                    } else {
                        Log.e(TAG,"onItemChildClick: 不同歌曲 ");

                        // A paused track is not stopped here; play() resets the player in any
                        // state anyway.
                        if (MusicPlayerManager.getInstance().isPlaying()){
                            MusicPlayerManager.getInstance().stop();
                        }

                        // Clears the player flag on every item in both lists, so no earlier track
                        // stays marked before the tapped one is played and marked.
                        for (AudioMusicFileInfo file:filteredList) {
                            file.setPlayer(false);
                        }
                        for (AudioMusicFileInfo file:musicList){
                            file.setPlayer(false);
                        }
                        MusicPlayerManager.getInstance().play(AddMusicActivity.this.adapter.getData().get(position));
                        AddMusicActivity.this.adapter.setAudioPlayMusic(position);
                    }
                }
            }
        });


        List<AudioMusicFileInfo> list = new ArrayList<>();
        // 先获取数据库中的音频数据源
        list.addAll(AudioEditController.getDBAudioMusicFileInfoList());
        for (AudioMusicFileInfo audioMusicFileInfo:list) {
            audioMusicFileInfo.setPlayer(false);
        }

        musicList.addAll(list);
        scanner.scanDirectories(MusicDirectoryManager.getValidMusicDirectories());
        scanner.setOnScanListener(new MusicScanner.OnScanListener() {
            @Override
            public void onStart() {
                Log.e(TAG,"onStart: 开始扫描");
            }

            @Override
            public void onProgress(int count, AudioMusicFileInfo music) {
                Log.e("", "已扫描到 " + count + " 个音乐文件");
            }

            @Override
            public void onFinish(List<AudioMusicFileInfo> musicList) {

                Log.e(TAG,"onStart: 扫描结束 "+musicList.size());
                loadingPopup.dismiss();
                // Scan results are appended to the database entries and the whole list is
                // re-sorted.
                AddMusicActivity.this.musicList.addAll(musicList);
                // 对 musicList 时间 字符串 排序
                Collections.sort(AddMusicActivity.this.musicList, new Comparator<AudioMusicFileInfo>() {
                    @Override
                    public int compare(AudioMusicFileInfo info, AudioMusicFileInfo t1) {
                        // A null item or a null time string sorts after all non-null ones, and two
                        // nulls compare equal.
                        String timeStr = info!=null? info.getTimeStr():null;
                        String timeStr1 = t1!=null? t1.getTimeStr():null;
                        if (timeStr == null) {
                            return (timeStr1 == null) ? 0 : 1;
                        } else if (timeStr1 == null) {
                            return -1;
                        }
                        // 倒序（最新的时间显示在最上面）
                        return timeStr1.compareTo(timeStr);
                    }
                });
                // An empty keyword refills the displayed list with the whole sorted list.
                filterMusicList("");
                // The sorted combined list is stored in SharedPreferences under the cache key.
                SharedPreferencesUtils.setDataList("缓存音乐文件信息",AddMusicActivity.this.musicList);

            }

            @Override
            public void onError(String error) {
                Log.e(TAG,"onStart: 错误");
                loadingPopup.dismiss();
            }
        });

        binding.etFileSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // 实时过滤音乐列表
                filterMusicList(s.toString());
            }
        });
    }

    /**
     * 根据关键字过滤音乐列表
     */
    private void filterMusicList(String keyword) {
        // Matching is a case-insensitive substring test on the title, so "love" matches a title
        // "My LOVE Song"; an empty keyword skips the test and shows every item.
        filteredList.clear();
        if (TextUtils.isEmpty(keyword)) {
            // 如果没有搜索关键字，显示完整列表
            filteredList.addAll(musicList);
            adapter.setList(filteredList);
            return;
        }

        // 过滤匹配的音乐文件
        for (AudioMusicFileInfo music : musicList) {
            if (music.getTitle().toLowerCase().contains(keyword.toLowerCase())) {
                filteredList.add(music);
            }
        }
        // 更新 RecyclerView
        adapter.setList(filteredList);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isPagePlayMusic){
            Log.e(TAG, "onDestroy: 销毁停止音乐");
            // Stops whatever track the shared manager holds, because the player outlives this
            // Activity.
            MusicPlayerManager.getInstance().stop();
        }
    }
}
