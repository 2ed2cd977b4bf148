/*
 * Shows the app's locally stored .jpg and .mp4 files grouped by day, and lets the user select,
 * share and delete them. loadDate walks the DCIM external files folder on an IO thread, groups
 * files by the date in the first 14 characters of their names, sorts days newest first, and
 * flattens them into mDemoPhotoInfoList for the adapter. That list holds, per day, a 4097 entry
 * with all the day's items followed by 4098 row entries of up to four items, plus one 4099 entry
 * at the end. Selection state lives in both the items' check flags and mSelectPhotoInfoList, and
 * the view model's LiveData values drive the toolbar and album menu.
 */
package com.soldafen.nweyepiece.photo.local;

import com.didi.drouter.annotation.Router;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.GsonUtils;
import com.lxj.xpopup.XPopup;
import com.soldafen.nwbase.entity.ItemTestPhotoInfo;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.utils.FileUtil;
import com.soldafen.nwbase.utils.LogUtil;
import com.soldafen.nwbase.utils.download.core.db.IDownloadDao;
import com.soldafen.nwbase.utils.download.manager.DownloadConfig;
import com.soldafen.nweyepiece.BR;
import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.databinding.LocalPhotoLayoutBinding;
import com.soldafen.nweyepiece.photo.SpaceItemDecoration;
import com.soldafen.nweyepiece.photo.TaShareManager;
import com.soldafen.nweyepiece.photo.TestPhotoInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;

@Router(path = "/nwEyepiece/LocalPhotoActivity")
public class LocalPhotoActivity extends BaseActivity<LocalPhotoLayoutBinding, LocalPhotoViewModel> {

    /**
     * Replaced on every testRecyclerView call, so callbacks and notify calls always reach the
     * adapter built from the latest load.
     */
    private LocalPhotoAdapter mAdapter;

    /**
     * Cleared and refilled by getFiles on the IO thread; no other shown code reads it.
     */
    private List<File> noneFileList = new ArrayList<>();

    /**
     * Flat display list that is mutated in place, never reassigned, so the same object handed to
     * the adapter constructor is the one changed before each notify call.
     */
    private ArrayList<TestPhotoInfo> mDemoPhotoInfoList = new ArrayList<>();

    /**
     * Items the user has selected; the add paths compare by path to avoid duplicates, and share
     * and delete both work from this list.
     */
    private ArrayList<ItemTestPhotoInfo> mSelectPhotoInfoList = new ArrayList<>();

    /**
     * Flattened list of every item in display order, rebuilt each time an image is opened and
     * passed to the detail screen.
     */
    private ArrayList<ItemTestPhotoInfo> allItemList = new ArrayList<>();

    /**
     * Decides whether the select-all image checks everything or clears everything on its next tap.
     */
    private boolean isSelectAll = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.local_photo_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        // The status bar and both placeholders use the same dark color, so the screen edges match
        // the toolbar.
        setStatusBarColor(R.color.color_282828,false);
        setFullScreen(false);

    }

    /**
     * top状态栏背景色
     */
    @Override
    protected int getTopPlaceholderColor() {
        return Color.parseColor("#282828");
    }

    /**
     * 底部placeholder的颜色
     */
    @Override
    protected int getBottomPlaceholderColor() {
        return Color.parseColor("#282828");
    }

    @Override
    public void initData() {
        // The initial layout and the file scan both start before the observers are attached; the
        // scan's result arrives later on the main thread.
        super.initData();
        loadView();
        loadDate();

        // viewState true shows the share and delete menu; it is set true whenever something gets
        // selected and false when the selection empties.
        viewModel.viewState.observe(this, aBoolean -> {
            if (aBoolean) {
                binding.albumMenu.setVisibility(View.VISIBLE);
            } else {
                binding.albumMenu.setVisibility(View.GONE);
            }
        });

        // Mirrors the toolbar changes of entering or leaving select mode, so other code can switch
        // modes by posting to refreshTopView.
        viewModel.refreshTopView.observe(this, aBoolean -> {
            if (aBoolean) {
                viewModel.isClose = false;
                binding.toolBar.toolBarLeftImg.setImageResource(R.mipmap.icon_drawlayout_close);
                binding.toolBar.toolBarRightTv.setVisibility(View.GONE);
                binding.toolBar.toolBarRightImg.setImageResource(R.mipmap.icon_select_all);
                binding.toolBar.toolBarRightImg.setVisibility(View.VISIBLE);
            } else {
                viewModel.isClose = true;
                binding.toolBar.toolBarLeftImg.setImageResource(R.mipmap.icon_back);
                binding.toolBar.toolBarRightTv.setVisibility(View.VISIBLE);
                binding.toolBar.toolBarRightImg.setVisibility(View.GONE);
                binding.albumMenu.setVisibility(View.GONE);
            }
        });

        viewModel.deleteNotify.observe(this, aBoolean -> {
            // A delete elsewhere triggers a full rescan rather than a local list edit.
            if (aBoolean) loadDate();
        });
    }

    private void loadView() {
        // The same button either closes the screen or, in select mode, leaves select mode and
        // clears every check and the selection.
        binding.toolBar.toolBarLeftImg.setOnClickListener(v -> {
            if (viewModel.isClose) {
                finish();
            } else {
                viewModel.isClose = true;
                isSelectAll = false;
                binding.toolBar.toolBarLeftImg.setImageResource(R.mipmap.icon_back);
                binding.toolBar.toolBarRightTv.setVisibility(View.VISIBLE);
                binding.toolBar.toolBarRightImg.setVisibility(View.GONE);
                dealWithAllExitSelect();
                viewModel.viewState.setValue(false);
            }
        });

        binding.toolBar.toolBarCenterTv.setText(R.string.home_photo_album);
        binding.toolBar.toolBarRightImg.setVisibility(View.GONE);
        binding.toolBar.toolBarRightTv.setVisibility(View.VISIBLE);
        binding.toolBar.toolBarRightTv.setText(R.string.home_photo_select);
        binding.toolBar.toolBarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select mode cannot be entered when there is nothing to show.
                if (mDemoPhotoInfoList.size() == 0) {
                    return;
                }
                // Compares the button text with the resource string, so the label set below is
                // what enables this branch.
                if (binding.toolBar.toolBarRightTv.getText().equals(getResources().getString(R.string.home_photo_select))) {
                    viewModel.isClose = false;
                    binding.toolBar.toolBarLeftImg.setImageResource(R.mipmap.icon_drawlayout_close);
                    binding.toolBar.toolBarRightTv.setVisibility(View.GONE);
                    binding.toolBar.toolBarRightImg.setImageResource(R.mipmap.icon_select_all);
                    binding.toolBar.toolBarRightImg.setVisibility(View.VISIBLE);
                    dealWithAllInSelect();
                }
            }
        });

        binding.toolBar.toolBarRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap selects all items and shows the menu; second tap clears them and hides
                // it.
                if (!isSelectAll) {
                    dealWithAllSelect();
                    isSelectAll = true;
                    viewModel.viewState.setValue(true);
                } else {
                    dealWithAllCancel();
                    isSelectAll = false;
                    mSelectPhotoInfoList.clear();
                    viewModel.viewState.setValue(false);
                }
            }
        });
        binding.ivShare.setOnClickListener(v -> processShare());
        binding.ivDelete.setOnClickListener(v -> showConfirmDelete());
    }

    /**
     * 单个删除和多个删除统一处理
     */
    private void showConfirmDelete() {
        // The first button has no action of its own; only the second one deletes the selected
        // files.
        ConfirmDialog confirmDialog = new ConfirmDialog(this).setConfirmContent(R.string.control_content_del)
                .setConfirmTv2(R.string.control_del).setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                    @Override
                    public void OnOneClick() {

                    }

                    @Override
                    public void OnTwoClick() {
                        notifyMoreAlbumRemove();
                    }
                });
        // The popup draws without a dimmed background and keeps the navigation bar in the screen's
        // dark color.
        new XPopup.Builder(this).hasShadowBg(false).navigationBarColor(getResources().getColor(R.color.color_282828, null)).asCustom(confirmDialog).show();
    }

    /**
     * 分享图片
     */
    private void processShare() {
        ArrayList<String> list = new ArrayList<>();
        LogUtil.e("TAG", "processShare: " + mSelectPhotoInfoList.size());
        // The mode passed to the share manager is 1 when the first selected path ends in "mp4" and
        // 0 otherwise, so only the first item decides it.
        boolean isVertical = mSelectPhotoInfoList.get(0).getmPath().endsWith("mp4");
        boolean isVideo = false;
        for (ItemTestPhotoInfo info : mSelectPhotoInfoList) {
            if (!isVideo && info.getmPath().endsWith(".mp4")) {
                isVideo = true;
            }
            list.add(info.getmPath());
        }

        TaShareManager.getInstance().shareMultipleFiles(this, list, isVertical ? 1 : 0);
    }

    // 多个删除通知观察者设置刷新
    private void notifyMoreAlbumRemove() {
        List<String> list = new ArrayList<>();
        for(ItemTestPhotoInfo info : mSelectPhotoInfoList) {
            list.add(info.getmPath());
        }
        // Download records are removed and the list is rebuilt only when file deletion reports
        // success; on false nothing on screen changes.
        boolean b = FileUtil.deletePrivateMediaFiles(LocalPhotoActivity.this, list);
        if(b) {
            // The lookup key is the part after the last slash, for example "/a/b/c.jpg" gives
            // "c.jpg"; the DAO is fetched once and reused for the rest of the loop.
            runOnUiThread(() -> {
                IDownloadDao dao = null;
                for(ItemTestPhotoInfo info :  mSelectPhotoInfoList) {
                    String mPath = info.getmPath();
                    if (!TextUtils.isEmpty(mPath)) {
                        int lastIndexOf = mPath.lastIndexOf("/");
                        if (lastIndexOf != -1) {
                            String substring = mPath.substring(lastIndexOf + 1);
                            if (dao == null)
                                dao = DownloadConfig.getInstance().getDao();
                            if (dao != null) {
                                dao.deleteName(substring);
                            }
                        }
                    }
                }
                // Rebuilding the rows comes after the record cleanup, because
                // dealWithDelSelectPhoto clears mSelectPhotoInfoList.
                dealWithDelSelectPhoto();
                // noFile is set true when entries remain and false when the list is empty.
                if(mDemoPhotoInfoList.size() > 0) {
                    viewModel.noFile.set(true);
                } else {
                    viewModel.noFile.set(false);
                }

            });
        }
    }

    //点击删除之后
    private void dealWithDelSelectPhoto() {
        LogUtil.e("---点击删除---", "用户点击删除");
        // Matched by date and then by file name, selected items are removed from the full lists
        // held by the day entries; row entries are rebuilt afterwards instead of being edited.
        for (ItemTestPhotoInfo mSelectInfo : mSelectPhotoInfoList) {
            for (TestPhotoInfo testPhotoInfo : mDemoPhotoInfoList) {
                if (testPhotoInfo.getViewType() == 4097) {
                    if (testPhotoInfo.getDate().equals(mSelectInfo.getmDate())) {
                        // 遍历 mDemoPhotoInfoList 列表
                        Iterator<ItemTestPhotoInfo> iterator = testPhotoInfo.getPathList().iterator();
                        while (iterator.hasNext()) {
                            ItemTestPhotoInfo item = iterator.next();
                            if (mSelectInfo.getName().equals(item.getName())) {
                                // 移除找到的项
                                iterator.remove();
                            }
                        }
                    }
                }
            }
        }
        // All row entries are dropped, because their groups of four no longer match the shortened
        // day lists.
        Iterator<TestPhotoInfo> iterator = mDemoPhotoInfoList.iterator();
        while (iterator.hasNext()) {
            TestPhotoInfo item = iterator.next();
            if (item.getViewType() == 4098) {
                // 移除符合条件的元素
                iterator.remove();
            }
        }
        // Days whose lists became empty are dropped here.
        Iterator<TestPhotoInfo> ii = mDemoPhotoInfoList.iterator();
        while (ii.hasNext()) {
            TestPhotoInfo item = ii.next();
            if (item.getPathList().isEmpty()) {
                // 移除符合条件的元素
                ii.remove();
            }
        }
        // When nothing is left, selection and select mode are reset and the toolbar returns to its
        // normal state through refreshTopView.
        if (mDemoPhotoInfoList.size() == 0) {
            mSelectPhotoInfoList.clear();
            mDemoPhotoInfoList.clear();
            viewModel.viewState.setValue(false);
            viewModel.refreshTopView.setValue(false);
            mAdapter.notifyDataSetChanged();
        } else {
            // The rebuild works on a copy, so mDemoPhotoInfoList can be cleared and refilled from
            // dealList afterwards.
            ArrayList<TestPhotoInfo> cleanList = new ArrayList<>();
            cleanList.addAll(mDemoPhotoInfoList);
            Iterator<TestPhotoInfo> iii = cleanList.iterator();
            while (iii.hasNext()) {
                TestPhotoInfo item = iii.next();
                if (item.getPathList().isEmpty()) {
                    // 移除符合条件的元素
                    iii.remove();
                }
            }
            ArrayList<TestPhotoInfo> dealList = new ArrayList<>();
            for (TestPhotoInfo itee : cleanList) {
                dealList.add(itee);
                List<ItemTestPhotoInfo> chil = new ArrayList<>();
                // With fewer than four items the whole day list becomes one row; otherwise it is
                // cut into rows of four, so 10 items give rows of 4, 4 and 2 (count reaches 4 at
                // indexes 3 and 7, and index 9 is the last).
                if (itee.getPathList().size() < 4) {
                    TestPhotoInfo rowInfo = new TestPhotoInfo();
                    rowInfo.setViewType(4098);
                    // Rebuilt rows stay in select mode while the day entries keep whatever mode
                    // they had.
                    rowInfo.setInSelectMode(true);
                    rowInfo.setDate(itee.getDate());
                    rowInfo.setPathList(itee.getPathList());
                    dealList.add(rowInfo);
                } else {
                    int count = 0;
                    for (int i1 = 0; i1 < itee.getPathList().size(); i1++) {
                        chil.add(itee.getPathList().get(i1));
                        count++;
                        if (count == 4 || i1 == itee.getPathList().size() - 1) {
                            //满足条件后，重置chil和count
                            TestPhotoInfo rowInfo = new TestPhotoInfo();
                            rowInfo.setViewType(4098);
                            rowInfo.setInSelectMode(true);
                            rowInfo.setDate(itee.getDate());
                            // A copy is taken because chil is cleared right after for the next
                            // row.
                            rowInfo.setPathList(new ArrayList<>(chil));
                            dealList.add(rowInfo);
                            chil.clear();
                            count = 0;
                        }
                    }
                }
            }
            // The end entry is added again because the row removal above drops every 4098 entry
            // but not it, and the emptiness filter may remove it.
            dealList.add(newEndRow());
            // After a delete the selection is emptied and the menu hidden, but select mode itself
            // is kept.
            isSelectAll = false;
            mSelectPhotoInfoList.clear();
            mDemoPhotoInfoList.clear();
            mDemoPhotoInfoList.addAll(dealList);
            viewModel.viewState.setValue(false);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void loadDate() {
        //本地存储的文件夹。
        String path = AppGlobalValues.getInstance().getAppContext().getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath();//单机版

        // Created per call, so repeated loads do not add to the previous sort results.
        ArrayList<TestPhotoInfo> demoPhotoInfoListNowSort = new ArrayList<>();

        // 调用RxJava方法
        getFilesObservable(path)
                .subscribeOn(Schedulers.io()) // 在IO线程执行耗时操作
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程更新UI
                .subscribe(
                        classifiedFiles -> {
                            for (Map.Entry<String, TestPhotoInfo> entry : classifiedFiles.entrySet()) {
                                demoPhotoInfoListNowSort.add(entry.getValue());
                            }
                            // Days are ordered newest first by their timestamp; within one day the
                            // timestamps all fall on that date, so any file's time orders the day
                            // correctly.
                            Collections.sort(demoPhotoInfoListNowSort, new Comparator<TestPhotoInfo>() {
                                @Override
                                public int compare(TestPhotoInfo obj1, TestPhotoInfo obj2) {
                                    return Long.compare(obj2.getTimestamp(), obj1.getTimestamp());
                                }
                            });
                            //需要原始日期类表取两个数据进行处理，一个是多选框按钮的操作，一个是多选时候数据的操作
                            dealWithDataGather(demoPhotoInfoListNowSort);
                            // A new adapter is built on every load, which also picks up the
                            // rebuilt list after a rescan.
                            testRecyclerView(mDemoPhotoInfoList);
                            Log.e("TAG", "initData: 加载完成---开始刷新");
                            // noFile is set true when entries exist, so its value is the reverse
                            // of its name.
                            if (mDemoPhotoInfoList.size() > 0) {
                                viewModel.noFile.set(true);
                            } else {
                                viewModel.noFile.set(false);
                            }
                        },
                        throwable -> Log.e("TestPhotoInfo", "读取文件失败", throwable)
                );

    }

    /**
     * 处理数据数据
     */
    private void dealWithDataGather(ArrayList<TestPhotoInfo> demoPhotoInfoListNowSort) {
        // Rebuilt from scratch on every load, which also drops any selection flags held by the old
        // entries.
        mDemoPhotoInfoList.clear();
        boolean isUpdata = false;
        for (TestPhotoInfo oldData : demoPhotoInfoListNowSort) {
            TestPhotoInfo parentDate = new TestPhotoInfo();
            parentDate.setClick(false);
            parentDate.setInSelectMode(false);
            parentDate.setDate(oldData.getDate());
            parentDate.setTimestamp(oldData.getTimestamp());
            parentDate.setViewType(4097);
            // The day entry gets its own list, but it holds the same item objects as the rows
            // below, so checking an item through either one marks it in both.
            parentDate.setPathList(new ArrayList<>(oldData.getPathList()));
            mDemoPhotoInfoList.add(parentDate);
            Log.e("TAG", "onCreate: 子数据长度 " + oldData.getPathList().size());
            List<ItemTestPhotoInfo> childTemp = new ArrayList<>();
            int count = 0;
            for (int i = 0; i < oldData.getPathList().size(); i++) {
                childTemp.add(oldData.getPathList().get(i));
                count++;
                // Rows are cut every four items, with the last row taking the rest: 6 items give
                // rows of 4 and 2.
                if (count == 4 || i == oldData.getPathList().size() - 1) {
                    addTestPhotoInfo(oldData, childTemp);
                    //满足条件后，重置childTemp和count
                    childTemp.clear();
                    count = 0;
                }
            }
            isUpdata = true;
        }
        // The end entry is added only when there is at least one day, so an empty folder gives an
        // empty list.
        if (isUpdata) {
            mDemoPhotoInfoList.add(newEndRow());
        }

    }

    /**
     * Builds the 4099 entry that closes the list; its empty date keeps it out of the date matches
     * in the day select and cancel callbacks.
     */
    private TestPhotoInfo newEndRow() {
        TestPhotoInfo add = new TestPhotoInfo();
        add.setClick(false);
        add.setViewType(4099);
        add.setInSelectMode(false);
        add.setDate("");
        add.setTimestamp(0);
        return add;
    }

    /**
     * Copies childTemp because the caller clears and reuses it for the next row.
     */
    private void addTestPhotoInfo(TestPhotoInfo oldData, List<ItemTestPhotoInfo> childTemp) {
        TestPhotoInfo child = new TestPhotoInfo();
        child.setViewType(4098);
        child.setInSelectMode(false);
        child.setDate(oldData.getDate());
        child.setPathList(new ArrayList<>(childTemp));
        mDemoPhotoInfoList.add(child);
    }

    private void testRecyclerView(ArrayList<TestPhotoInfo> mDemoPhotoInfoList) {
        mAdapter = new LocalPhotoAdapter(this, mDemoPhotoInfoList);

        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(0, 8);
        // Decorations pile up on a RecyclerView, so spacing is added only on the first load and
        // not on later reloads.
        if (binding.recyclerview.getItemDecorationCount() == 0) {
            binding.recyclerview.addItemDecoration(spaceItemDecoration);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(layoutManager);//这里用线性显示 类似于listview
        // Item animations are turned off, so the many change notifications redraw rows without
        // animating them.
        binding.recyclerview.setItemAnimator(null);
        binding.recyclerview.setAdapter(mAdapter);

        mAdapter.setOnDayPhotoItemClickListener(new LocalPhotoAdapter.OnDayPhotoItemClick() {
            @Override
            public void onImageClick(int position, ItemTestPhotoInfo info) {
                LogUtil.e("", "跳转至详情");
                // The position comes from the flattened list of all day entries; an item that is
                // not found (-1) opens the first item instead.
                int pos = dealWithAllItemData(info);
                if (pos == -1) {
                    pos = 0;
                }
                Intent intent = new Intent(LocalPhotoActivity.this, LocalAlbumDetailActivity.class);
                intent.putParcelableArrayListExtra("data", allItemList);
                intent.putExtra("pos", pos);
                // Request code 2 is the one handled in onActivityResult when the detail screen
                // returns.
                startActivityForResult(intent, 2);
            }

            // 呼叫 select all
            @Override
            public void onDayAllSelect(String date, ArrayList<ItemTestPhotoInfo> chid) {
                // Both the day entry and its row entries carry the date, so the day's items are
                // checked through every entry that matches it.
                for (TestPhotoInfo oldData : mDemoPhotoInfoList) {
                    if (!TextUtils.isEmpty(oldData.getDate()) && oldData.getDate().equals(date)) {
                        oldData.setClick(true);
                        if (oldData.getPathList().size() > 0) {
                            for (ItemTestPhotoInfo chidItem : oldData.getPathList()) {
                                chidItem.setCheck(true);
                            }
                        }
                    }
                }
                // Selecting a whole day also puts every entry into select mode and switches the
                // toolbar, the same as tapping the select label.
                dealWithAllInSelect();
                viewModel.viewState.setValue(true);
                viewModel.refreshTopView.setValue(true);
                dealWithSelectPhoto(chid);

            }

            // 呼叫 select none
            @Override
            public void onDayAllCancel(String date, ArrayList<ItemTestPhotoInfo> chid) {
                // Clears the check flags of the day's items through every entry with that date,
                // then removes those items from the selection by name.
                for (TestPhotoInfo oldData : mDemoPhotoInfoList) {
                    if (!TextUtils.isEmpty(oldData.getDate()) && oldData.getDate().equals(date)) {
                        oldData.setClick(false);
                        if (oldData.getPathList().size() > 0) {
                            for (ItemTestPhotoInfo chidItem : oldData.getPathList()) {
                                chidItem.setCheck(false);
                                Log.e("TAG", "onDayAllCancel: 设置 false ");
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                dealWithCancelPhoto(date, chid);
                // When the last selected item goes, the menu is hidden and the next select-all tap
                // will check everything again.
                if (mSelectPhotoInfoList.size() == 0) {
                    isSelectAll = false;
                    viewModel.viewState.setValue(false);
                }
            }

            @Override
            public void onDaySingleSelect(int position, ItemTestPhotoInfo info) {
                // Items are added only when no selected item has the same path, so tapping an item
                // twice leaves one entry.
                if (mSelectPhotoInfoList == null || mSelectPhotoInfoList.size() <= 0) {
                    mSelectPhotoInfoList.add(info);
                } else {
                    boolean isHaveSelect = false;
                    for (ItemTestPhotoInfo itemm : mSelectPhotoInfoList) {
                        if (info.getmPath().equals(itemm.getmPath())) {//这个是源数据 避免重复添加
                            isHaveSelect = true;
                            break;
                        }
                    }
                    if (!isHaveSelect) {//不存在就添加 ，存在就跳过
                        mSelectPhotoInfoList.add(info);
                    }
                }

                // Only the row at the given position is searched, by name, and the item is marked
                // in place, so one adapter position is refreshed instead of the whole list.
                for (int k = 0; k < mDemoPhotoInfoList.get(position).getPathList().size(); k++) {
                    ItemTestPhotoInfo pathItem = mDemoPhotoInfoList.get(position).getPathList().get(k);
                    if (info.getName().equals(pathItem.getName())) {
                        pathItem.setCheck(true);
                        break;
                    }
                }

                mAdapter.notifyItemChanged(position);
                viewModel.viewState.setValue(true);
            }

            @Override
            public void onDaySingleCancel(int position, ItemTestPhotoInfo info) {
                if (mSelectPhotoInfoList == null || mSelectPhotoInfoList.size() <= 0) {
                } else {
                    // The loop stops right after removal; going on iterating a list changed inside
                    // a for-each loop would throw ConcurrentModificationException.
                    for (ItemTestPhotoInfo itemm : mSelectPhotoInfoList) {
                        if (info.getmPath().equals(itemm.getmPath())) {
                            mSelectPhotoInfoList.remove(itemm);
                            break;
                        }
                    }
                    for (int k = 0; k < mDemoPhotoInfoList.get(position).getPathList().size(); k++) {
                        ItemTestPhotoInfo pathItem = mDemoPhotoInfoList.get(position).getPathList().get(k);
                        if (info.getName().equals(pathItem.getName())) {
                            pathItem.setCheck(false);
                            break;
                        }
                    }
                }
                mAdapter.notifyItemChanged(position);
                // The menu is hidden once nothing is selected, but select mode is left on.
                if (mSelectPhotoInfoList.size() == 0) {
                    viewModel.viewState.setValue(false);
                }
            }

        });
    }

    private Observable<Map<String, TestPhotoInfo>> getFilesObservable(String path) {
        // fromCallable defers the directory walk and grouping until subscription, so they run on
        // the scheduler set in loadDate.
        return Observable.fromCallable(() -> {
            List<File> files = getFiles(path);
            return classifyFilesByDate(files);
        });
    }

    private List<File> getFiles(String path) {
        noneFileList.clear();
        List<File> files = new ArrayList<>();
        File dir = new File(path);

        // A missing path, a non-directory or a null listFiles result gives an empty list rather
        // than an error.
        if (dir.exists() && dir.isDirectory()) {
            File[] fileList = dir.listFiles();
            if (fileList != null) {
                for (File file : fileList) {
                    if (file.isFile()) {
                        files.add(file);
                    } else if (file.isDirectory()) {
                        // Subfolders are searched recursively, so files at any depth are included.
                        files.addAll(getFiles(file.getAbsolutePath()));
                    }
                }
            }
        }
        noneFileList.addAll(files);
        return files;
    }

    /**
     * Map.getOrDefault needs API level 24, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private Map<String, TestPhotoInfo> classifyFilesByDate(List<File> files) {
        Map<String, TestPhotoInfo> resultMap = new HashMap<>();

        // SimpleDateFormat is not thread-safe, so both formatters are created on each call instead
        // of being shared.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");

        for (File file : files) {
            String fileName = file.getName();

            // Only names ending in .jpg or .mp4, longer than 14 characters and not starting with
            // "_." are grouped; other files are skipped without logging.
            if (fileName.endsWith(".jpg") || fileName.endsWith(".mp4")) {

                if (fileName.length() > 14) {
                    if (!fileName.startsWith("_.")) {
                        String datePart = fileName.substring(0, 14); // 获取前14位作为日期时间
                        try {
                            // A prefix that cannot be parsed throws and is caught below, so that
                            // file is logged and skipped while the others are kept.
                            Date fileDate = inputFormat.parse(datePart);
                            String outputDate = outputFormat.format(fileDate);

                            // Files of one day gather into the same entry; each file overwrites
                            // the timestamp, which still falls on that day.
                            TestPhotoInfo photoInfo = resultMap.getOrDefault(outputDate, new TestPhotoInfo());
                            photoInfo.setClick(false);
                            photoInfo.setInSelectMode(false);
                            photoInfo.setDate(outputDate);
                            photoInfo.setTimestamp(fileDate.getTime());
                            photoInfo.setViewType(4097);
                            ItemTestPhotoInfo it = new ItemTestPhotoInfo();
                            it.setCheck(false);
                            it.setmPath(file.getAbsolutePath());
                            it.setmDate(photoInfo.getDate());
                            it.setName(fileName);
                            it.setImageLoad(false);
                            it.setViewType(4098);
                            photoInfo.getPathList().add(it);
                            resultMap.put(outputDate, photoInfo);
                        } catch (Exception e) {
                            Log.e("TestPhotoInfo", "日期解析失败: " + datePart, e);
                        }
                    }
                }
            }
        }

        return resultMap;
    }


    /**
     * 所有按钮切换状态
     */
    private void dealWithAllInSelect() {
        // Switches every entry, including the end entry, into select mode and redraws the whole
        // list.
        for (TestPhotoInfo children : mDemoPhotoInfoList) {
            children.setInSelectMode(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 处理全选
     */
    private void dealWithAllSelect() {
        // The selection is rebuilt from the rows only; each item sits in exactly one row, so it is
        // added once.
        mSelectPhotoInfoList.clear();
        for (TestPhotoInfo children : mDemoPhotoInfoList) {
            children.setClick(true);
            if (children.getViewType() == 4098) {
                children.setClick(true);
                for (ItemTestPhotoInfo item : children.getPathList()) {
                    item.setCheck(true);
                    mSelectPhotoInfoList.add(item);
                }
            }
        }
        LogUtil.e("TAG", GsonUtils.toJson(mSelectPhotoInfoList).toString());
        mAdapter.notifyDataSetChanged();

    }

    /**
     * 全部取消
     */
    private void dealWithAllCancel() {
        // Only row items are unchecked, but they are the same objects held by the day entries, so
        // those are cleared too.
        for (TestPhotoInfo children : mDemoPhotoInfoList) {
            if (children.getViewType() == 4098) {
                for (ItemTestPhotoInfo item : children.getPathList()) {
                    item.setCheck(false);
                }
            }
        }
        mSelectPhotoInfoList.clear();
        mAdapter.notifyDataSetChanged();

    }

    //退出多选状态
    private void dealWithAllExitSelect() {
        // Resets day and row entries to normal mode and clears every check and the selection; the
        // end entry is left as it is.
        for (TestPhotoInfo children : mDemoPhotoInfoList) {
            if (children.getViewType() == 4097) {
                children.setClick(false);
                children.setInSelectMode(false);
            } else if (children.getViewType() == 4098) {
                children.setClick(false);
                children.setInSelectMode(false);
                for (ItemTestPhotoInfo item : children.getPathList()) {
                    item.setCheck(false);
                }
            }
        }
        mSelectPhotoInfoList.clear();
        mAdapter.notifyDataSetChanged();
    }

    //取消的处理
    private void dealWithCancelPhoto(String findDate, ArrayList<ItemTestPhotoInfo> chid) {
        // Uses the day's date to find its entries and removes each of their items from the
        // selection by name.
        for (TestPhotoInfo testPhotoInfo : mDemoPhotoInfoList) {
            if (testPhotoInfo.getDate().equals(findDate)) {
                for (ItemTestPhotoInfo pathItem : testPhotoInfo.getPathList()) {
                    pathItem.setCheck(false);
                    for (ItemTestPhotoInfo chil : mSelectPhotoInfoList) {
                        if (pathItem.getName().equals(chil.getName())) {
                            // Breaking right after removal avoids ConcurrentModificationException
                            // from the for-each over the list being changed.
                            mSelectPhotoInfoList.remove(chil);
                            break;
                        }
                    }
                }
            }
        }

    }

    // 选择的添加进去

    private void dealWithSelectPhoto(ArrayList<ItemTestPhotoInfo> chid) {
        // Items already in the selection (same path) are skipped, so selecting a day whose items
        // were picked singly adds no duplicates.
        if (mSelectPhotoInfoList != null && mSelectPhotoInfoList.size() > 0) {
            for (ItemTestPhotoInfo item : chid) {//循环添加的列表
                boolean isHave = false;
                for (ItemTestPhotoInfo itemm : mSelectPhotoInfoList) {//原数据
                    if (item.getmPath().equals(itemm.getmPath())) {//这个是源数据 避免重复添加
                        isHave = true;
                        break;
                    }
                }
                if (!isHave) {//不存在就添加 ，存在就跳过
                    mSelectPhotoInfoList.add(item);
                }
            }
        } else {
            for (ItemTestPhotoInfo item : chid) {//循环添加的列表
                mSelectPhotoInfoList.add(item);
            }
        }

    }


    private int dealWithAllItemData(ItemTestPhotoInfo info) {
        allItemList.clear();

        // Only the 4097 entries are used, so each item appears once and in display order.
        for (TestPhotoInfo childrenItem : mDemoPhotoInfoList) {
            if (childrenItem.getViewType() == 4097) {
                allItemList.addAll(childrenItem.getPathList());
            }
        }

        // indexOf relies on ItemTestPhotoInfo.equals to find the tapped item.
        return allItemList.indexOf(info);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any playing Jzvd videos so they do not outlive the screen.
        Jzvd.releaseAllVideos();

    }

    /**
     * Registered as a field initializer, so it is set up before the activity starts, as the
     * Activity Result API requires.
     */
    ActivityResultLauncher<IntentSenderRequest> launcher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
        // On success it runs the same record cleanup and list rebuild as notifyMoreAlbumRemove;
        // any other result is only logged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            LogUtil.e("TAG", "---删除成功回调---");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    IDownloadDao dao = null;
                    for (ItemTestPhotoInfo info : mSelectPhotoInfoList) {
                        String mPath = info.getmPath();
                        if (!TextUtils.isEmpty(mPath)) {
                            int lastIndexOf = mPath.lastIndexOf("/");
                            if (lastIndexOf != -1) {
                                String substring = mPath.substring(lastIndexOf + 1);
                                if (dao == null)
                                    dao = DownloadConfig.getInstance().getDao();
                                if (dao != null) {
                                    dao.deleteName(substring);
                                }
                            }
                        }
                    }
                    dealWithDelSelectPhoto();
                    if(mDemoPhotoInfoList.size() > 0) {
                        viewModel.noFile.set(true);
                    } else {
                        viewModel.noFile.set(false);
                    }
                }
            });
        } else {
            LogUtil.e("TAG", "IntentSender request failed");
        }
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the detail screen's return: a true "nofile" extra hides the list and sets noFile
        // false, anything else shows it again.
        if (requestCode == 2) {//详情页回来的的请求码
            if (resultCode == Activity.RESULT_OK) {
                boolean nofile = data.getBooleanExtra("nofile", false);
                if (nofile) {
                    binding.recyclerview.setVisibility(View.GONE);
                    viewModel.noFile.set(false);
                } else {
                    binding.recyclerview.setVisibility(View.VISIBLE);
                    viewModel.noFile.set(true);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
