/*
 * Shows a swipeable pager of local photos and videos passed in by intent, starting at a given
 * index, and lets the user share or delete the item on screen. initData builds one
 * DetailAlbumFragment per item into an EyeAlbumPagerAdapter, wires up the portrait and landscape
 * toolbars and menus, and tracks the page on screen in currentPosition. Delete goes through a
 * confirm dialog into notifyMoreAlbumRemove. That method removes the file, its download record,
 * its list entry and its fragment, then rebuilds the fragment list and moves the pager. The
 * launcher callback repeats the same removal when an IntentSender request returns OK. Both back
 * buttons post event 8002 carrying hasDel before finishing.
 */
package com.soldafen.nweyepiece.photo.local;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.lxj.xpopup.XPopup;
import com.soldafen.nwbase.entity.ItemTestPhotoInfo;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.utils.FileUtil;
import com.soldafen.nwbase.utils.download.manager.DownloadConfig;
import com.soldafen.nweyepiece.BR;
import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.databinding.ActivityAlbumDetailBinding;
import com.soldafen.nweyepiece.photo.AlbumDetailViewModel;
import com.soldafen.nweyepiece.photo.DetailAlbumFragment;
import com.soldafen.nweyepiece.photo.EyeAlbumPagerAdapter;
import com.soldafen.nweyepiece.photo.TaShareManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

public class LocalAlbumDetailActivity extends BaseActivity<ActivityAlbumDetailBinding, AlbumDetailViewModel> {
    public static final String TAG = "AlbumDetailActivity";
    /**
     * Items received under the "data" extra. The pager, localDetailAlbumFragmentList and
     * currentPosition all index into this list, so any removal here must be mirrored in the
     * fragment list and the adapter.
     */
    private List<ItemTestPhotoInfo> data;

    /**
     * Index of the page on screen. It starts from the "pos" extra, is updated by onPageSelected,
     * and is read by share and delete to pick the item.
     */
    private int currentPosition = 0;
    /**
     * Scratch slot that each build loop overwrites, so it only ever holds the most recently built
     * fragment.
     */
    private DetailAlbumFragment localDetailAlbumFragment;
    private EyeAlbumPagerAdapter adapter;
    /**
     * One fragment per entry of data, in the same order, so index i here and index i in data refer
     * to the same item. It is rebuilt after each delete.
     */
    private List<DetailAlbumFragment> localDetailAlbumFragmentList = new ArrayList();

    /**
     * Becomes true after the first successful delete and is sent with event 8002 when a toolbar
     * back button closes the screen.
     */
    private boolean hasDel = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_album_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        setStatusBarColor(R.color.black, false);
        setFullScreen(false);
    }

    @Override
    public void initData() {
        super.initData();
        // Stops any video still playing before the new pages are built.
        Jzvd.releaseAllVideos();
        binding.toolBar.toolBarLeftImg.setOnClickListener(v -> {
            EventBusUtil.sendStickyEvent(new EyepieceEvent(8002, hasDel));
            finish();
        });
        binding.toolBar.topRl.setBackgroundColor(Color.BLACK);
        binding.toolBarLand.toolBarLeftImg.setOnClickListener(v -> {
            EventBusUtil.sendStickyEvent(new EyepieceEvent(8002, hasDel));
            finish();
        });
        binding.menuLandscape.abMenu.setVisibility(View.GONE);
        binding.menuVertical.abMenu.setVisibility(View.VISIBLE);
        // Portrait rotate button: after asking the view model to switch orientation, it swaps to
        // the landscape toolbar and menu. The landscape button below does the reverse, so one
        // toolbar and one menu are visible at a time.
        binding.toolBar.toolBarRightImg.setOnClickListener(v -> {
            viewModel.toggleScreenOrientation(this);
            binding.toolBar.topRl.setVisibility(View.GONE);
            binding.toolBarLand.topRl.setVisibility(View.VISIBLE);
            binding.menuLandscape.abMenu.setVisibility(View.VISIBLE);
            binding.menuVertical.abMenu.setVisibility(View.GONE);
        });
        binding.toolBarLand.toolBarRightImg.setOnClickListener(v -> {
            viewModel.toggleScreenOrientation(this);
            binding.toolBar.topRl.setVisibility(View.VISIBLE);
            binding.toolBarLand.topRl.setVisibility(View.GONE);
            binding.menuLandscape.abMenu.setVisibility(View.GONE);
            binding.menuVertical.abMenu.setVisibility(View.VISIBLE);
        });

        // The caller must supply the "data" extra, because the loop below reads its size directly;
        // "pos" falls back to 0.
        data = getIntent().getParcelableArrayListExtra("data");
        currentPosition = getIntent().getIntExtra("pos", 0);
        adapter = new EyeAlbumPagerAdapter(getSupportFragmentManager());

        // Videos are built from their video URL and photos from their file path, so each page gets
        // the source it displays.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isVideo()) {
                localDetailAlbumFragment = new DetailAlbumFragment(data.get(i).getVideoUrl());
            } else {
                localDetailAlbumFragment = new DetailAlbumFragment(data.get(i).getmPath());
            }
            localDetailAlbumFragmentList.add(localDetailAlbumFragment);
            adapter.addFragment(localDetailAlbumFragment);
        }
        // A limit of 0 is below ViewPager's minimum and is raised to 1, so one neighbour on each
        // side stays loaded.
        binding.detailAlbumVp.setOffscreenPageLimit(0);
        binding.detailAlbumVp.setAdapter(adapter);
        // This runs before the listener is added, so the initial jump does not fire
        // onPageSelected; currentPosition already holds the same index.
        binding.detailAlbumVp.setCurrentItem(currentPosition);
        binding.detailAlbumVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Releasing on selection and on every scroll-state change stops a video on the
                // page being left.
                Jzvd.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Jzvd.releaseAllVideos();
            }
        });
        binding.menuVertical.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wraps the single item on screen in a list because the delete path takes a list.
                ItemTestPhotoInfo info = data.get(currentPosition);
                List<ItemTestPhotoInfo> selectedInfos = new ArrayList<>();
                selectedInfos.add(info);
                showConfirmDelete(selectedInfos);
            }
        });
        binding.menuVertical.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ItemTestPhotoInfo info = data.get(currentPosition);
                ArrayList<Uri> uris = new ArrayList<>();
                // Shares a FileProvider content URI under a fixed authority. getUriForFile throws
                // IllegalArgumentException if the path is outside the locations that provider
                // exposes. Video items are also shared by getmPath.
                uris.add(FileProvider.getUriForFile(LocalAlbumDetailActivity.this, "com.soldafen.neewervideo", new File(info.getmPath())));
                TaShareManager.getInstance().openShare(LocalAlbumDetailActivity.this, uris);
            }
        });
        // The landscape delete and share buttons mirror the portrait handlers, so both menus act
        // on currentPosition.
        binding.menuLandscape.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ItemTestPhotoInfo info = data.get(currentPosition);
                List<ItemTestPhotoInfo> selectedInfos = new ArrayList<>();
                selectedInfos.add(info);
                showConfirmDelete(selectedInfos);
            }
        });
        binding.menuLandscape.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ItemTestPhotoInfo info = data.get(currentPosition);
                ArrayList<Uri> uris = new ArrayList<>();
                uris.add(FileProvider.getUriForFile(LocalAlbumDetailActivity.this, "com.soldafen.neewervideo", new File(info.getmPath())));
                TaShareManager.getInstance().openShare(LocalAlbumDetailActivity.this, uris);
            }
        });
    }

    /**
     * Only the second button deletes; the first has an empty handler.
     */
    private void showConfirmDelete(List<ItemTestPhotoInfo> selectedInfos) {
        new XPopup.Builder(this).hasShadowBg(false).navigationBarColor(getResources().getColor(com.soldafen.nweyepiece.R.color.color_282828, null)).asCustom(new ConfirmDialog(this).setConfirmContent(R.string.control_content_del).setConfirmTv2(R.string.control_del).setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
            @Override
            public void OnOneClick() {
            }

            @Override
            public void OnTwoClick() {
                notifyMoreAlbumRemove(selectedInfos);
            }
        })).show();
    }

    /**
     * Deletes the files behind selectedInfos, then updates the UI only for the item at
     * currentPosition. Both callers pass just that item, so the two agree.
     */
    private void notifyMoreAlbumRemove(List<ItemTestPhotoInfo> selectedInfos) {
        List<String> needDeleteFiles = new ArrayList<>();
        for (ItemTestPhotoInfo selectedInfo : selectedInfos) {
            needDeleteFiles.add(selectedInfo.getmPath());
        }
        // On failure the list, pager and download records stay unchanged and only a log line is
        // written.
        if (FileUtil.deletePrivateMediaFiles(this, needDeleteFiles)) {
            // The fragment transaction and pager updates below run on the UI thread.
            runOnUiThread(() -> {
                ItemTestPhotoInfo info = data.get(currentPosition);
                // Uses the same index as data, relying on the matching order set up in initData.
                DetailAlbumFragment detailAlbumFragment = localDetailAlbumFragmentList.get(currentPosition);
                detailAlbumFragment.removeVideo();
                // The file name is the text after the last '/'; for "/a/b/c.jpg" that is "c.jpg",
                // which is passed to the download dao's deleteName. A path ending in '/' gives an
                // empty name and skips that call.
                String name = info.getmPath().substring(info.getmPath().lastIndexOf("/") + 1);
                if (!TextUtils.isEmpty(name) && DownloadConfig.getInstance().getDao() != null) {
                    DownloadConfig.getInstance().getDao().deleteName(name);
                }
                // Removed by object before the rebuild, so the new fragments cover only the
                // remaining items.
                data.remove(info);
                Log.e(TAG, "onClick: " + adapter.getFragmentList().size());
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(detailAlbumFragment);
                // commitNow runs the removal at once, so the old fragment is gone before the
                // adapter gets its new list.
                fragmentTransaction.commitNow();
                localDetailAlbumFragmentList.clear();
                // Builds fresh fragments for every remaining item instead of reusing the old ones,
                // which keeps indices aligned with data.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isVideo()) {
                        localDetailAlbumFragment = new DetailAlbumFragment(data.get(i).getVideoUrl());
                    } else {
                        localDetailAlbumFragment = new DetailAlbumFragment(data.get(i).getmPath());
                    }
                    localDetailAlbumFragmentList.add(localDetailAlbumFragment);
                }
                // Passes the rebuilt list to the adapter together with the transaction that was
                // already committed.
                adapter.removeFragment(fragmentTransaction, localDetailAlbumFragmentList);
                // 如果删除的不是第一张
                if (currentPosition > 0 && currentPosition < data.size()) {
                    // Steps back one page when the removed item was neither first nor last;
                    // deleting index 2 of 5 leaves 4 items and shows index 1. Deleting index 0
                    // keeps 0. Deleting the last index leaves currentPosition equal to the new
                    // size, and setCurrentItem then clamps to the new last page.
                    currentPosition--;
                }
                Log.e(TAG, "onClick: " + adapter.getFragmentList().size());

                // When nothing is left, it returns RESULT_OK with "nofile" set to true and
                // finishes.
                if (adapter.getFragmentList().size() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("nofile", true);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                binding.detailAlbumVp.setCurrentItem(currentPosition);
                // Marks that a delete happened so the back buttons report it.
                hasDel = true;
            });
        } else {
            Log.e(TAG, "部分或全部文件删除失败");
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the video players as the screen is destroyed so playback does not outlive it.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        int orientation = getResources().getConfiguration().orientation;

    }

    /**
     * Handles the result of an IntentSender request. On RESULT_OK it repeats the removal done by
     * notifyMoreAlbumRemove for the item at currentPosition, except that an emptied album finishes
     * without setting a result.
     */
    ActivityResultLauncher<IntentSenderRequest> launcher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            Log.d(TAG, "IntentSender request succeeded");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ItemTestPhotoInfo info = data.get(currentPosition);
                    DetailAlbumFragment detailAlbumFragment = localDetailAlbumFragmentList.get(currentPosition);
                    detailAlbumFragment.removeVideo();
                    String name = info.getmPath().substring(info.getmPath().lastIndexOf("/") + 1);
                    if (!TextUtils.isEmpty(name) && DownloadConfig.getInstance().getDao() != null) {
                        DownloadConfig.getInstance().getDao().deleteName(name);
                    }
                    data.remove(info);
                    Log.e(TAG, "onClick: " + adapter.getFragmentList().size());
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(detailAlbumFragment);
                    fragmentTransaction.commitNow();
                    localDetailAlbumFragmentList.clear();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).isVideo()) {
                            localDetailAlbumFragment = new DetailAlbumFragment(data.get(i).getVideoUrl());
                        } else {
                            localDetailAlbumFragment = new DetailAlbumFragment(data.get(i).getmPath());
                        }
                        localDetailAlbumFragmentList.add(localDetailAlbumFragment);
                    }
                    adapter.removeFragment(fragmentTransaction, localDetailAlbumFragmentList);
                    // 如果删除的不是第一张
                    if (currentPosition > 0 && currentPosition < data.size()) {
                        currentPosition--;
                    }
                    Log.e(TAG, "onClick: " + adapter.getFragmentList().size());

                    if (adapter.getFragmentList().size() == 0) finish();
                    binding.detailAlbumVp.setCurrentItem(currentPosition);
                    hasDel = true;

                }
            });
        } else {
            Log.e(TAG, "IntentSender request failed");
        }
    });
}
