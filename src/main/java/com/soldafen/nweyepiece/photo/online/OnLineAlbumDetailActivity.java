/*
 * Shows the device's files in a swipeable pager opened at a given index. initData reads the list
 * and index from the intent, builds one DetailAlbumFragment per file, and keeps the page in view
 * in currentPosition, which both menu buttons read. Delete sends a remove command; when the view
 * model reports removed items, the list shrinks, the pages are rebuilt and the index is clamped,
 * or the screen closes once nothing is left.
 */
package com.soldafen.nweyepiece.photo.online;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.entity.ItemTestPhotoInfo;
import com.soldafen.nweyepiece.BR;
import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.control.viewmodel.OnLineAlbumDetailViewModel;
import com.soldafen.nweyepiece.databinding.ActivityOnLineAlbumDetailBinding;
import com.soldafen.nweyepiece.photo.DetailAlbumFragment;
import com.soldafen.nweyepiece.photo.EyeAlbumPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jzvd.Jzvd;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Pages through the eyepiece's files; the menu downloads the shown file to the phone or deletes it on the device.
 */
public class OnLineAlbumDetailActivity extends BaseActivity<ActivityOnLineAlbumDetailBinding, OnLineAlbumDetailViewModel> {
    private ArrayList<ItemTestPhotoInfo> data;
    private EyeAlbumPagerAdapter adapter;
    private int currentPosition;

    /**
     * The list travels as parcelables under "data" and the index under "pos"; initData reads the
     * same keys.
     */
    public static void start(Context context, ArrayList<ItemTestPhotoInfo> list, int position) {
        Intent intent = new Intent(context, OnLineAlbumDetailActivity.class);
        intent.putParcelableArrayListExtra("data", list);
        intent.putExtra("pos", position);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_on_line_album_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.init(this);
        data = getIntent().getParcelableArrayListExtra("data");
        // A missing list becomes empty, so the menu buttons return at once instead of reading from
        // null.
        if (data == null) data = new ArrayList<>();
        currentPosition = getIntent().getIntExtra("pos", 0);
        adapter = new EyeAlbumPagerAdapter(getSupportFragmentManager());
        // Sets the initial pages; the same call rebuilds them after a delete.
        adapter.removeFragment(null, pages());
        binding.detailAlbumVp.setAdapter(adapter);
        binding.detailAlbumVp.setCurrentItem(currentPosition);
        binding.detailAlbumVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Stops any playing video when the user swipes to another page.
                Jzvd.releaseAllVideos();
            }
        });
        binding.detailBack.setOnClickListener(v -> finish());
        binding.menuLandscape.ivShare.setOnClickListener(v -> {
            if (data.isEmpty()) return;
            ItemTestPhotoInfo info = data.get(currentPosition);
            // When the view model reports a download state for this file's id, a wait message is
            // shown and no new download starts.
            if (viewModel.checkTaskDownLoadState(info.id())) {
                ToastUtils.showShort(getString(R.string.download_wait));
                return;
            }
            viewModel.downloadFile(info);
        });
        binding.menuLandscape.ivDelete.setOnClickListener(v -> {
            if (data.isEmpty()) return;
            ItemTestPhotoInfo info = data.get(currentPosition);
            List<String> names = new ArrayList<>();
            names.add(info.getName());
            if (info.isVideo()) {
                // A video also sends the last segment of its video URL, e.g. "dir/clip.mp4" gives
                // "clip.mp4"; with no slash the whole string is used.
                names.add(info.getVideoUrl().substring(info.getVideoUrl().lastIndexOf('/') + 1));
            }
            EyepieceCMD.getInstance(this).remove_file_2(names, Collections.singletonList(info));
        });
        viewModel.notifyRemoveSingleEvent.observe(this, removed -> {
            data.removeAll(removed);
            if (data.isEmpty()) {
                finish();
                return;
            }
            // Keeps the index inside the shorter list, e.g. deleting the last of 5 pages at index
            // 4 leaves 4 pages and moves to index 3.
            currentPosition = Math.min(currentPosition, data.size() - 1);
            // Every page is recreated, so the pager drops all old fragments and builds the pages
            // it shows again.
            adapter.removeFragment(null, pages());
            binding.detailAlbumVp.setCurrentItem(currentPosition);
        });
    }

    private List<DetailAlbumFragment> pages() {
        List<DetailAlbumFragment> list = new ArrayList<>();
        for (ItemTestPhotoInfo item : data) {
            // A video page gets its video URL, any other file its stored path; DetailAlbumFragment
            // then chooses player or picture by whether the path ends with mp4.
            list.add(new DetailAlbumFragment(item.isVideo() ? item.getVideoUrl() : item.getmPath()));
        }
        return list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }
}
