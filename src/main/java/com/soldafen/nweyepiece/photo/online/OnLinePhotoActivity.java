/*
 * Lists the photos and videos held on the connected eyepiece, grouped by day, and lets the user
 * select, queue downloads or delete them. On start a background thread asks EyepieceCMD for the
 * file list, and the view model posts the reply to mFileList. Its observer parses the names into
 * day groups (loadData) and flattens each group into one header entry plus rows of up to seven
 * items (dealWithDataGather), then binds them to a new adapter. Selection is kept in three places
 * that must change together: item check flags, entry click/inSelectMode flags, and
 * mSelectPhotoInfoList, which feeds both download and delete. A delete is sent through
 * EyepieceCMD, and viewModel.deleteState then triggers a local rebuild; viewModel.topState and
 * viewModel.isClose drive the toolbar and the back button.
 */
package com.soldafen.nweyepiece.photo.online;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.GsonUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.entity.FolderData;
import com.soldafen.nwbase.entity.ItemTestPhotoInfo;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.utils.LogUtil;
import com.soldafen.nweyepiece.BR;
import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.control.DownLoadActivity;
import com.soldafen.nweyepiece.databinding.OnlinePhotoLayoutBindingImpl;
import com.soldafen.nweyepiece.photo.SpaceItemDecoration;
import com.soldafen.nweyepiece.photo.TestPhotoInfo;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class OnLinePhotoActivity extends BaseActivity<OnlinePhotoLayoutBindingImpl, OnLinePhotoViewModel> {
    private OnLinePhotoAdapter mAdapter;
    private String[] mPermission;

    private List<File> noneFileList = new ArrayList<>();

    /**
     * Flat list the adapter draws; the same instance is given to the adapter, so changing it and
     * calling notifyDataSetChanged redraws. Entries of view type 4097 carry a whole day's
     * pathList, while entries of 4098 carry chunks of at most seven of the same item objects.
     */
    private ArrayList<TestPhotoInfo> mDemoPhotoInfoList = new ArrayList<>();
    /**
     * Items currently selected, which is the input for download and delete. Adds are de-duplicated
     * by mPath, and day-cancel removes items by name.
     */
    private ArrayList<ItemTestPhotoInfo> mSelectPhotoInfoList = new ArrayList<>();
    /**
     * Rebuilt on every image click from the 4097 entries and handed to the detail screen along
     * with a start index.
     */
    private ArrayList<ItemTestPhotoInfo> allItemList = new ArrayList<>();

    //判断折叠状态如果打开状态切换至下载按钮，关闭状态切换至选择按钮
    private boolean isSelectAll = false;
    /**
     * Created in loadView, so loadView must run before any show() call, including the one in
     * initData.
     */
    private LoadingPopupView loadingPopup;
    private static final String TAG = OnLinePhotoActivity.class.getSimpleName();

    /**
     * loadData appends one entry per parsed video, holding its video URL, and does so on every
     * reload.
     */
    private List<VideoCacheInfo> videoCacheInfoList = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.online_photo_layout;
    }

    @Override
    public int initVariableId() {
        return com.soldafen.nweyepiece.BR.viewModel;
    }


    @Override
    public void initData() {
        super.initData();
        //使用BaseViewModel方式，通过这个方法注册页面事件
        viewModel.init(this);
        // Must come before the observers and the show() call below, because it creates
        // loadingPopup and sets the click listeners.
        loadView();

        viewModel.refreshTopView.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isRefresh) {
            }
        });

        //网络数据监听处理
        viewModel.mFileList.observe(this, new Observer<List<FolderData>>() {
            @Override
            public void onChanged(List<FolderData> folderData) {
                // Each emission rebuilds mDemoPhotoInfoList from scratch and installs a fresh
                // adapter, so any selection state is dropped.
                loadData(folderData);
            }
        });

        // The Boolean is not inspected: any emission hides the spinner and removes the selected
        // items from the local rows.
        viewModel.deleteState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                //隐藏加载条
                if (loadingPopup != null) {
                    if (loadingPopup.isShow()) {
                        loadingPopup.dismiss();
                    }
                }

                // mAdapter stays null until the first file list has been bound, so a delete result
                // arriving earlier only hides the spinner.
                if (mAdapter != null) {
                    dealWithDelSelectPhoto();
                }
            }
        });

        viewModel.deleteNotify.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isDelete) {
                if (isDelete) {
                    // Shows the spinner and requests the list again, here on the main thread. The
                    // reply goes through mFileList to loadData, which dismisses the spinner.
                    loadingPopup.show();
                    EyepieceCMD.getInstance(OnLinePhotoActivity.this).getFileList();
                }
            }
        });


        //显示加载条
        loadingPopup.show();
        // The reply is not returned here; it arrives later through viewModel.mFileList.
        new Thread(() ->
                //获取文件列表
                EyepieceCMD.getInstance(OnLinePhotoActivity.this).getFileList()
        ).start();


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initParam() {
        super.initParam();
        setStatusBarColor(R.color.black, false);
        setFullScreen(true);

    }


    private void loadView() {
        binding.back.setOnClickListener(view -> {
            //点击开始时的close按钮为区别开始返回键功能不同
            if (viewModel.isClose) {
                // isClose true means the page is not in selection mode, so back leaves the screen;
                // otherwise back only resets selection mode and the toolbar.
                finish();
            } else {
                viewModel.isClose = true;
                isSelectAll = false;
                binding.back.setImageResource(R.mipmap.icon_back);
                viewModel.topState.set(0);
                //退出多选状态，隐藏所有多选框
                dealWithAllExitSelect();
            }
        });

        //进入多选状态
        binding.photoSelect.setOnClickListener(view -> {

            // Entering selection mode sets topState 1, clears isClose so back will exit selection,
            // swaps the back icon and flags every entry inSelectMode.
            viewModel.topState.set(1);            //将所有布局显示为多选框
            viewModel.isClose = false;
            binding.back.setImageResource(R.mipmap.icon_drawlayout_close);
            dealWithAllInSelect();

        });

        binding.albumSelectAll.setOnClickListener(view -> {
            //全选或取消全选
            if (!isSelectAll) {
                // dealWithAllSelect rebuilds mSelectPhotoInfoList from every row entry. The cancel
                // branch below empties it, although dealWithAllCancel has already cleared it as
                // well.
                dealWithAllSelect();
                isSelectAll = true;
                viewModel.topState.set(2);
            } else {
                dealWithAllCancel();
                isSelectAll = false;
                mSelectPhotoInfoList.clear();
                viewModel.topState.set(1);
            }

        });
        //下载按钮
        binding.photoGoDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //开启下载页面
                startActivity(DownLoadActivity.class);
            }
        });
        //加载添加下载队列
        binding.albumDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // downloadFile receives mSelectPhotoInfoList before dealWithAllExitSelect empties
                // it, so the reset steps must stay after this call.
                viewModel.downloadFile(mSelectPhotoInfoList);
                viewModel.isClose = true;
                isSelectAll = false;
                binding.back.setImageResource(R.mipmap.icon_back);
                viewModel.topState.set(0);
                //退出多选状态，隐藏所有多选框
                dealWithAllExitSelect();
                ToastUtils.showShort(getResources().getString(R.string.add_download_queue));
            }
        });
        //删除按钮
        binding.albumDel.setOnClickListener(view -> showConfirmDelete());

        //加载框
        loadingPopup = new XPopup.Builder(this)
                .isViewMode(true)
                .animationDuration(0)
                .navigationBarColor(getResources().getColor(R.color.color_282828,null))
                .isLightNavigationBar(true)
                .asLoading(getResources().getString(R.string.home_loading)
                        , LoadingPopupView.Style.Spinner);
    }

    //弹框删除
    private void showConfirmDelete() {
        new XPopup.Builder(OnLinePhotoActivity.this)
                .isViewMode(true)
                .hasShadowBg(false)
                .navigationBarColor(getResources().getColor(R.color.color_282828,null))
                .asCustom(new ConfirmDialog(OnLinePhotoActivity.this)
                        .setConfirmContent(R.string.control_content_del)
                        .setConfirmTv2(R.string.control_del)
                        .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                            @Override
                            public void OnOneClick() {

                            }

                            @Override
                            public void OnTwoClick() {
                                // Dismissed by the deleteState observer once the device answers.
                                loadingPopup.show();

                                //拼接要删除的图片和视频路径
                                List<String> deleteFiles = new ArrayList<String>();
                                // Each item's name is sent, and for a video also the last segment
                                // of its thumbnail path.
                                for (ItemTestPhotoInfo pathItem : mSelectPhotoInfoList) {
                                    deleteFiles.add(pathItem.getName());
                                    if (pathItem.isVideo()) {
                                        // For a video, mPath holds the thumbnail URL built in
                                        // loadData, so this adds a name of the form
                                        // ".<stamp>_tb.jpg" alongside the video's own name.
                                        deleteFiles.add(getFileNameFromUrl(pathItem.getmPath()));
                                    }
                                }
                                // No local change happens here; the rows are pruned only when
                                // viewModel.deleteState fires.
                                EyepieceCMD.getInstance(OnLinePhotoActivity.this).remove_file(deleteFiles);

                            }
                        }))
                .show();
    }

    //截取url中文件名
    public static String getFileNameFromUrl(String url) {
        // Returns the text after the last '/', for example "a/b/c.jpg" gives "c.jpg". Null, empty
        // and slash-free input, or a trailing slash, give "".
        if (url == null || url.isEmpty()) {
            return "";
        }

        int lastSlashIndex = url.lastIndexOf('/');
        if (lastSlashIndex == -1) {
            return ""; // 如果没有找到 '/'，返回空字符串
        }

        return url.substring(lastSlashIndex + 1); // 返回 '/' 之后的部分
    }


    /**
     * Rebuilds mDemoPhotoInfoList from day groups that are already sorted. For example, a day with
     * 16 items becomes one header, then rows of 7, 7 and 2. A day with no items gets only its
     * header.
     */
    private void dealWithDataGather(ArrayList<TestPhotoInfo> demoPhotoInfoLists) {
        //清空数据
        mDemoPhotoInfoList.clear();

        //对每个日期分组先添加标题项，再把其子数据每7个一组生成新的TestPhotoInfo，最后不足7个的余下数据也单独成组
        for (TestPhotoInfo demoPhotoInfo : demoPhotoInfoLists) {
            //建立第一个出现的categoryTitle头数据
            TestPhotoInfo parentInfo = new TestPhotoInfo();
            //存入选中状态
            parentInfo.setClick(false);
            parentInfo.setInSelectMode(false);
            parentInfo.setDate(demoPhotoInfo.getDate());
            parentInfo.setTimestamp(demoPhotoInfo.getTimestamp());
            parentInfo.setViewType(4097);
            // The header gets a copy of the list but the same item objects as the rows, so a check
            // flag set through either one shows in both.
            parentInfo.setPathList(new ArrayList<>(demoPhotoInfo.getPathList()));
            mDemoPhotoInfoList.add(parentInfo);
            // Logs the number of items in this day's group.
            Log.e("TAG", "onCreate: 子数据长度 " + demoPhotoInfo.getPathList().size());
            //用于存子数据数组
            ArrayList<ItemTestPhotoInfo> SonDemoPhotoInfoList = new ArrayList<>();
            //针对子数组处理
            int i = 0;
            for (int j = 0; j < demoPhotoInfo.getPathList().size(); j++) {
                SonDemoPhotoInfoList.add(demoPhotoInfo.getPathList().get(j));
                i++;

                //集合内长度达到7或已到最后一项时去处理新的TestPhotoInfo
                if ((i == 7 || j == demoPhotoInfo.getPathList().size() - 1)) {
                    addTestPhotoInfo(demoPhotoInfo, SonDemoPhotoInfoList);
                    // 清空缓存以进行下一个 TestPhotoInfo
                    SonDemoPhotoInfoList.clear();
                    i = 0; // 重置计数器
                }
            }

        }
    }


    /**
     * Appends one row entry for a day; unlike headers, rows get no timestamp or click flag.
     */
    private void addTestPhotoInfo(TestPhotoInfo demoPhotoInfo, List<ItemTestPhotoInfo> sonDemoPhotoInfoList) {
        TestPhotoInfo testPhotoInfo = new TestPhotoInfo();
        testPhotoInfo.setViewType(4098);
        testPhotoInfo.setInSelectMode(false);
        testPhotoInfo.setDate(demoPhotoInfo.getDate());
        // Copied because the caller clears its buffer right after this call; the items themselves
        // are shared.
        testPhotoInfo.setPathList(new ArrayList<>(sonDemoPhotoInfoList));
        mDemoPhotoInfoList.add(testPhotoInfo);
    }


    /**
     * @param demoPhotoInfoLists 初始化RecyclerView数据
     */
    private void testRecyclerView(ArrayList<TestPhotoInfo> demoPhotoInfoLists) {

        // Called on every reload with mDemoPhotoInfoList, so demoPhotoInfoLists in the callbacks
        // below is that same list.
        mAdapter = new OnLinePhotoAdapter(OnLinePhotoActivity.this, demoPhotoInfoLists);
        final int spacingInPixels = 8;
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(0, spacingInPixels);
        // The decoration survives adapter swaps, so it is added only once to keep spacing from
        // stacking on reloads.
        if (binding.recyclerview.getItemDecorationCount() == 0) {
            binding.recyclerview.addItemDecoration(spaceItemDecoration);
        }
        LinearLayoutManager manager = new LinearLayoutManager(OnLinePhotoActivity.this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.setItemAnimator(null);
        binding.recyclerview.setAdapter(mAdapter);
        //回调接口
        mAdapter.setOnDayPhotoItemClickListener(new OnLinePhotoAdapter.OnDayPhotoItemClick() {
            @Override
            public void onImageClick(int position, ItemTestPhotoInfo info) {
                //根据当前页面数据重新组合全部条目的集合allItemList

                int allItemListIndex = dealWithAllItemData(info);
                // indexOf relies on ItemTestPhotoInfo equality; when the item is not found, the
                // detail screen opens at the first item.
                if (allItemListIndex == -1) {
                    allItemListIndex = 0;
                }
                //跳入详情页面
                OnLineAlbumDetailActivity.start(OnLinePhotoActivity.this, allItemList, allItemListIndex);

            }

            @Override
            public void onDayAllSelect(String date, ArrayList<ItemTestPhotoInfo> selectList) {
                //将该日期下的数据全部设为选中
                for (TestPhotoInfo demo : demoPhotoInfoLists) {
                    // Matches both the header and the rows of that date; because they share item
                    // objects, the items are marked through both.
                    if (!TextUtils.isEmpty(demo.getDate()) && demo.getDate().equals(date)) {
                        demo.setClick(true);
                        if (demo.getPathList().size() > 0) {
                            for (ItemTestPhotoInfo pathItem : demo.getPathList()) {
                                pathItem.setCheck(true);
                            }
                        }
                    }
                }
                //将所有布局显示为多选框
                dealWithAllInSelect();
                //处理选中照片数据
                dealWithSelectPhoto(selectList);
                // topState 2 marks that something is selected; isClose false makes back leave
                // selection instead of the screen.
                viewModel.topState.set(2);
                viewModel.isClose = false;
                binding.back.setImageResource(R.mipmap.icon_drawlayout_close);

            }

            @Override
            public void onDayAllCancel(String date, ArrayList<ItemTestPhotoInfo> cancelList) {
                for (TestPhotoInfo demo : demoPhotoInfoLists) {
                    if (!TextUtils.isEmpty(demo.getDate()) && demo.getDate().equals(date)) {
                        demo.setClick(false);
                        if (demo.getPathList().size() > 0) {
                            for (ItemTestPhotoInfo pathItem : demo.getPathList()) {
                                pathItem.setCheck(false);
                            }
                        }
                    }
                }

                // Redraws every row, since the day's header and rows may lie at several positions.
                mAdapter.notifyDataSetChanged();
                // Clears the same check flags again and removes the day's items from
                // mSelectPhotoInfoList by name.
                dealWithCancelPhoto(date, cancelList);
                //便于当Select清零的时候变为SelectAll
                if (mSelectPhotoInfoList.size() == 0) {
                    isSelectAll = false;
                    viewModel.topState.set(1);
                }
            }

            @Override
            public void onDaySingleSelect(int position, ItemTestPhotoInfo info) {
                //当mSelectPhotoInfoList不为空时判断是否和之前选中的存在相同数据，避免重复添加
                if (mSelectPhotoInfoList != null && mSelectPhotoInfoList.size() > 0) {
                    //查询新数据是否在旧数据中存在，如果存在，跳出循环不要在添加，不存在才去添加到集合中
                    boolean exists = false;
                    for (ItemTestPhotoInfo existingItem : mSelectPhotoInfoList) {
                        if (info.getmPath().equals(existingItem.getmPath())) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        mSelectPhotoInfoList.add(info);
                    }
                } else {
                    //为空直接添加
                    mSelectPhotoInfoList.add(info);
                }

                //便于操作重新将选中样式反显回去
                for (int i = 0; i < demoPhotoInfoLists.get(position).getPathList().size(); i++) {
                    // Only the row at position is searched, by name; the header shares the object,
                    // so it sees the flag too.
                    ItemTestPhotoInfo itemTestPhotoInfo = demoPhotoInfoLists.get(position).getPathList().get(i);
                    if (info.getName().equals(itemTestPhotoInfo.getName())) {
                        itemTestPhotoInfo.setCheck(true);
                        break;
                    }
                }
                viewModel.topState.set(2);
                // Redraws only the tapped row.
                mAdapter.notifyItemChanged(position);


            }

            @Override
            public void onDaySingleCancel(int position, ItemTestPhotoInfo info) {
                if (mSelectPhotoInfoList != null && mSelectPhotoInfoList.size() > 0) {
                    for (ItemTestPhotoInfo item : mSelectPhotoInfoList) {
                        if (info.getmPath().equals(item.getmPath())) {
                            // Removing inside the for-each is safe only because the loop breaks
                            // immediately afterwards.
                            mSelectPhotoInfoList.remove(item);
                            break;
                        }
                    }

                    //便于操作重新将未选中样式反显回去
                    for (int i = 0; i < demoPhotoInfoLists.get(position).getPathList().size(); i++) {
                        ItemTestPhotoInfo itemTestPhotoInfo = demoPhotoInfoLists.get(position).getPathList().get(i);
                        if (info.getName().equals(itemTestPhotoInfo.getName())) {
                            itemTestPhotoInfo.setCheck(false);
                            break;
                        }
                    }
                }
                //重新显示选中
                mAdapter.notifyItemChanged(position);
                // An empty selection returns the toolbar to topState 1 while staying in selection
                // mode.
                if (mSelectPhotoInfoList.size() == 0) {
                    viewModel.topState.set(1);
                }
            }
        });

    }

    /**
     * Applies a finished delete locally in four steps: drop selected names from each header's
     * list, remove all rows, remove headers left empty, then rebuild rows from the surviving
     * headers. For example, a 9-item day with 2 deleted keeps 7 items and becomes one row of 7.
     */
    private void dealWithDelSelectPhoto() {
        //用户点击删除操作，需要将数据删除掉相同的数据，并更新数据显示到页面中
        LogUtil.e("---点击删除---", "用户点击删除");
        // 删除标题项 pathList 中被选中的项，按照 mDate 匹配
        for (ItemTestPhotoInfo itemTestPhotoInfo : mSelectPhotoInfoList) {
            for (TestPhotoInfo selectTestPhotoInfo : mDemoPhotoInfoList) {
                // Only headers are edited; an item's mDate equals its header's date because
                // loadData sets both from the same dateKey.
                if (selectTestPhotoInfo.getViewType() == 4097 && selectTestPhotoInfo.getDate().equals(itemTestPhotoInfo.getmDate())) {
                    Iterator<ItemTestPhotoInfo> iterator = selectTestPhotoInfo.getPathList().iterator();
                    while (iterator.hasNext()) {
                        ItemTestPhotoInfo itemTestPhotoInfo1 = iterator.next();
                        //查询name名称是否相同，如果相同删除
                        if (itemTestPhotoInfo.getName().equals(itemTestPhotoInfo1.getName())) {
                            iterator.remove();
                        }
                    }
                }
            }
        }

        // 删除所有子项分组
        Iterator<TestPhotoInfo> iterator = mDemoPhotoInfoList.iterator();
        // Rows are discarded rather than edited, since they are regenerated from the headers
        // below.
        while (iterator.hasNext()) {
            TestPhotoInfo testPhotoInfo = iterator.next();
            if (testPhotoInfo.getViewType() == 4098) {
                iterator.remove();
            }
        }

        // Only headers remain at this point; a day whose items were all deleted disappears here.
        Iterator<TestPhotoInfo> iterators = mDemoPhotoInfoList.iterator();
        while (iterators.hasNext()) {
            TestPhotoInfo testPhotoInfo = iterators.next();
            if (testPhotoInfo.getPathList().isEmpty()) {
                iterators.remove();
            }
        }

        //当存放数据的List为空时候，将数据全部清空
        if (mDemoPhotoInfoList.size() == 0) {
            // Nothing is left, so selection mode is fully reset and the empty list is redrawn.
            mSelectPhotoInfoList.clear();
            mDemoPhotoInfoList.clear();
            viewModel.isClose = true;
            isSelectAll = false;
            binding.back.setImageResource(R.mipmap.icon_back);
            viewModel.topState.set(0);
            viewModel.refreshTopView.setValue(false);
            mAdapter.notifyDataSetChanged();
            return;
        }

        //将数据源内没有数据的移除
        ArrayList<TestPhotoInfo> lastList = new ArrayList<>();
        lastList.addAll(mDemoPhotoInfoList);
        // 创建一个迭代器对象
        Iterator<TestPhotoInfo> iteratorList = lastList.iterator();
        // 遍历列表
        while (iteratorList.hasNext()) {
            TestPhotoInfo testPhotoInfo = iteratorList.next();
            if (testPhotoInfo.getPathList().isEmpty()) {
                // 从列表中移除符合条件的元素
                iteratorList.remove();
            }
        }


        //删除完记得将东西填上
        ArrayList<TestPhotoInfo> demoPhotoInfoListHeader = new ArrayList<>();
        // 更新 demoPhotoInfoListHeader 以反映删除后的状态
        for (TestPhotoInfo testPhotoInfo : lastList) {
            // Each header is reinserted first, followed by its rebuilt rows, which keeps the
            // header-then-rows order the adapter draws.
            demoPhotoInfoListHeader.add(testPhotoInfo);
            ArrayList<ItemTestPhotoInfo> SonDemoPhotoInfoList = new ArrayList<>();

            // 对 pathList 重新分组
            int i = 0;
            // With fewer than 7 items the single row reuses the header's list object itself, while
            // the chunked branch below copies its chunks.
            if (testPhotoInfo.getPathList().size() < 7) {
                TestPhotoInfo testPhotoInfo1 = new TestPhotoInfo();
                testPhotoInfo1.setViewType(4098);
                // Rebuilt rows stay in selection mode and topState is set to 1 below, so the page
                // remains selecting after a delete.
                testPhotoInfo1.setInSelectMode(true);
                testPhotoInfo1.setDate(testPhotoInfo.getDate());
                testPhotoInfo1.setPathList(testPhotoInfo.getPathList());
                demoPhotoInfoListHeader.add(testPhotoInfo1);
            } else {
                for (int j = 0; j < testPhotoInfo.getPathList().size(); j++) {
                    SonDemoPhotoInfoList.add(testPhotoInfo.getPathList().get(j));
                    i++;

                    // 集合内长度达到7或已到最后一项时去处理新的 TestPhotoInfo
                    if (i == 7 || j == testPhotoInfo.getPathList().size() - 1) {
                        TestPhotoInfo testPhotoInfo1 = new TestPhotoInfo();
                        testPhotoInfo1.setViewType(4098);
                        testPhotoInfo1.setInSelectMode(true);
                        testPhotoInfo1.setDate(testPhotoInfo.getDate());
                        testPhotoInfo1.setPathList(new ArrayList<>(SonDemoPhotoInfoList));
                        demoPhotoInfoListHeader.add(testPhotoInfo1);
                        SonDemoPhotoInfoList.clear();
                        i = 0;
                    }
                }
            }
        }

        // The deleted items are gone, so the selection is emptied before the redraw.
        mSelectPhotoInfoList.clear();
        isSelectAll = false;
        viewModel.topState.set(1);
        mDemoPhotoInfoList.clear();
        mDemoPhotoInfoList.addAll(demoPhotoInfoListHeader);
        mAdapter.notifyDataSetChanged();
    }



    //解析收到的文件
    private void  loadData(List<FolderData> folderData){
        // Turns the device's file entries into day groups sorted newest first, then binds them.
        Log.e(TAG, "loadData: 解析前 "+ GsonUtils.toJson(folderData));
        Map<String, TestPhotoInfo> groupedByDateTaken = new HashMap<>();

        //文件时间格式
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // Day key used to group files, derived from the first 14 characters of each name.
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");

        //轮寻，解析是否是图片或视频
        for(FolderData item : folderData){
            String itemName = item.getName();
            // Accepts names ending in .jpg or .mp4 that do not start with '.' and are longer than
            // 14 characters, which excludes the ".<stamp>_tb.jpg" thumbnails. The first 14
            // characters must parse as yyyyMMddHHmmss.
            if((itemName.endsWith(".jpg") || itemName.endsWith(".mp4")) && !itemName.startsWith(".") && itemName.length() > 14){ //判断是否是图片或者是视频
                boolean isVideo;

                String subName;
                // The outer check already guarantees ".mp4" or ".jpg", so testing the bare "mp4"
                // suffix is enough to tell videos apart.
                if(itemName.endsWith("mp4")){
                    isVideo = true;
                    subName = itemName.substring(0, 14);///分割时间
                }else{
                    isVideo = false;
                    subName = itemName.substring(0, 14);///分割时间
                }

                try {
                    // A prefix that does not parse throws, the catch below logs it, and that file
                    // is skipped.
                    Date timeTaken = timeFormat.parse(subName);
                    String dateKey = dayFormat.format(timeTaken);

                    // 获取或创建分组对象
                    TestPhotoInfo photoInfo = groupedByDateTaken.getOrDefault(dateKey, new TestPhotoInfo());

                    photoInfo.setClick(false);
                    photoInfo.setInSelectMode(false);
                    photoInfo.setDate(dateKey);
                    // This runs for every file, so a day's timestamp is that of its last file in
                    // folderData order; only the day sort reads it.
                    photoInfo.setTimestamp(timeTaken.getTime());
                    photoInfo.setViewType(4097);
                    // 添加照片到分组的 pathList

                    ItemTestPhotoInfo testPhotoInfo = new ItemTestPhotoInfo();
                    testPhotoInfo.setCheck(false);

                    if(isVideo){
                        // A video's URL goes into videoUrl, while mPath is filled with its
                        // thumbnail below; an image's own URL goes into mPath.
                        testPhotoInfo.setVideoUrl(EyepieceCMD.API_DOWNLOAD + item.getName());
                    }else{
                        testPhotoInfo.setmPath(EyepieceCMD.API_DOWNLOAD + item.getName());
                    }
                    testPhotoInfo.setmDate(photoInfo.getDate());
                    testPhotoInfo.setName(itemName);
                    testPhotoInfo.setImageLoad(false);
                    testPhotoInfo.setViewType(4098);
                    testPhotoInfo.setVideo(isVideo);

                    VideoCacheInfo videoCacheInfo = new VideoCacheInfo();

                    if(isVideo){
                        // The thumbnail name is built from the same 14-character prefix: "." +
                        // prefix + "_tb.jpg".
                        testPhotoInfo.setmPath(EyepieceCMD.API_DOWNLOAD+ "." + subName +"_tb.jpg");
                        testPhotoInfo.setTimelen(item.getTimelen());

                        videoCacheInfo.setPath(testPhotoInfo.getVideoUrl());
                        videoCacheInfoList.add(videoCacheInfo);
                    }

                    photoInfo.getPathList().add(testPhotoInfo);


                    // 更新 Map
                    groupedByDateTaken.put(dateKey, photoInfo);
                } catch (Exception e) {
                    // 处理日期解析异常
                    Log.e("TestPhotoInfo", "日期解析失败: " + subName, e);
                }
            }
        }

        // 将 Map 转换为列表
        ArrayList<TestPhotoInfo> testPhotoList = new ArrayList<>();

        for (Map.Entry<String, TestPhotoInfo> entry : groupedByDateTaken.entrySet()) {
            testPhotoList.add(entry.getValue());
        }
        Collections.sort(testPhotoList, new Comparator<TestPhotoInfo>() {
            @Override
            public int compare(TestPhotoInfo o1, TestPhotoInfo o2) {
                // Compares o2 to o1, so days sort in descending timestamp order, newest first.
                return Long.compare(o2.getTimestamp(), o1.getTimestamp());
            }
        });

        //对demoPhotoInfoLists对数据处理重新赋值给mDemoPhotoInfoList
        dealWithDataGather(testPhotoList);

        // Replaces any existing adapter with one bound to the freshly built list.
        testRecyclerView(mDemoPhotoInfoList);

        //关闭加载条
        loadingPopup.dismiss();

    }


    /**
     * 将所有数据切换为多选模式
     */
    private void dealWithAllInSelect() {
        // Flags every header and row so the adapter shows checkboxes; selection itself is
        // unchanged.
        for (TestPhotoInfo inSelectTestPhotoInfo : mDemoPhotoInfoList) {
            inSelectTestPhotoInfo.setInSelectMode(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 处理全选集合
     */
    private void dealWithAllSelect() {
        // Only row entries (4098) feed the selection, so each item is added once even though
        // headers hold the same objects.
        mSelectPhotoInfoList.clear();
        for (TestPhotoInfo testPhotoInfo : mDemoPhotoInfoList) {
            testPhotoInfo.setClick(true);
            if (testPhotoInfo.getViewType() == 4098) {
                testPhotoInfo.setClick(true);
                for (ItemTestPhotoInfo pathItem : testPhotoInfo.getPathList()) {
                    pathItem.setCheck(true);
                    mSelectPhotoInfoList.add(pathItem);
                }
            }
        }

        LogUtil.e("TAG", GsonUtils.toJson(mSelectPhotoInfoList).toString());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 取消选中集合整体数据
     */
    private void dealWithAllCancel() {
        // Clearing the flags through the rows also clears them in the headers, because the items
        // are shared.
        for (TestPhotoInfo testPhotoInfo : mDemoPhotoInfoList) {
            if (testPhotoInfo.getViewType() == 4098) {
                for (ItemTestPhotoInfo pathItem : testPhotoInfo.getPathList()) {
                    pathItem.setCheck(false);
                }
            }
        }

        mSelectPhotoInfoList.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 将数据集整体退出选中
     */
    private void dealWithAllExitSelect() {
        // Resets click and inSelectMode on both entry types and all check flags, then empties the
        // selection.
        for (TestPhotoInfo testPhotoInfo : mDemoPhotoInfoList) {
            if (testPhotoInfo.getViewType() == 4097) {
                testPhotoInfo.setClick(false);
                testPhotoInfo.setInSelectMode(false);
            } else if (testPhotoInfo.getViewType() == 4098) {
                testPhotoInfo.setClick(false);
                testPhotoInfo.setInSelectMode(false);
                for (ItemTestPhotoInfo pathItem : testPhotoInfo.getPathList()) {
                    pathItem.setCheck(false);
                }
            }
        }

        mSelectPhotoInfoList.clear();
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 取消图片选中管理
     *
     * @param date 要取消选中的日期
     */
    private void dealWithCancelPhoto(String date, ArrayList<ItemTestPhotoInfo> dayInfoArrayList) {

        // Visits the header and every row of the date; they hold the same items, so after the
        // first pass later matches find nothing left to remove.
        for (TestPhotoInfo testPhotoInfo : mDemoPhotoInfoList) {
            if (testPhotoInfo.getDate().equals(date)) {
                for (ItemTestPhotoInfo pathItem : testPhotoInfo.getPathList()) {
                    pathItem.setCheck(false);

                    for (ItemTestPhotoInfo selectPathItem : mSelectPhotoInfoList) {
                        if (pathItem.getName().equals(selectPathItem.getName())) {
                            mSelectPhotoInfoList.remove(selectPathItem);
                            break;
                        }
                    }
                }
            }
        }

    }

    /**
     * 处理当前被选中的照片
     *
     * @param selectList 新选中的照片
     */
    private void dealWithSelectPhoto(ArrayList<ItemTestPhotoInfo> selectList) {
        // Adds only items whose mPath is not yet selected; the check is a nested scan over the
        // selection.
        if (mSelectPhotoInfoList != null && mSelectPhotoInfoList.size() > 0) {
            for (ItemTestPhotoInfo newItem : selectList) {
                boolean exists = false;
                for (ItemTestPhotoInfo existingItem : mSelectPhotoInfoList) {
                    if (newItem.getmPath().equals(existingItem.getmPath())) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    mSelectPhotoInfoList.add(newItem);
                }
            }
        } else {
            for (ItemTestPhotoInfo item : selectList) {
                mSelectPhotoInfoList.add(item);
            }
        }
    }

    //处理页面所有条目数据
    private int dealWithAllItemData(ItemTestPhotoInfo info) {
        // Headers hold each day's full list in display order, so concatenating them lists every
        // item once in on-screen order.
        allItemList.clear();
        for (TestPhotoInfo demoPhotoInfo : mDemoPhotoInfoList) {
            if (demoPhotoInfo.getViewType() == 4097) {
                allItemList.addAll(demoPhotoInfo.getPathList());
            }
        }

        return allItemList.indexOf(info);
    }


    //申请读取文件夹权限+通知
    private void  requestPhotoPermissions(String[] mPermission){

        // Requests the given permissions; a denial opens a dialog whose second button leads to the
        // permission settings.
        XXPermissions.with(OnLinePhotoActivity.this)
                .permission(mPermission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        StringBuilder permissionInfo = new StringBuilder();
                        // 13以上和13以下判断权限
                        if (Integer.parseInt(AppGlobalValues.getInstance().getOsVersion()) > 12) {
                            permissionInfo.append(getResources().getString(R.string.read_media_images_permission_null));
                        } else {
                            permissionInfo.append(getResources().getString(R.string.read_media_images_permission_null_1));
                        }

                        new XPopup.Builder(OnLinePhotoActivity.this)
                                .hasShadowBg(false)
                                .isViewMode(true)
                                .navigationBarColor(getResources().getColor(R.color.color_282828,null))
                                .asCustom(new ConfirmDialog(OnLinePhotoActivity.this)
                                        .setConfirmContent(permissionInfo.toString())
                                        .setConfirmTitle(R.string.please_authorize)
                                        .setConfirmTv2(R.string.home_eyepiece_set)
                                        .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                                            @Override
                                            public void OnOneClick() {

                                            }

                                            @Override
                                            public void OnTwoClick() {
                                                // Opens the system screen for the same permissions
                                                // that were denied.
                                                XXPermissions.startPermissionActivity(OnLinePhotoActivity.this, mPermission);
                                            }
                                        }))
                                .show();
                    }
                });

    }

    //从缩略图文件名截取时间戳
    public static String extractTimestamp(String filePath) {
        // Finds ".<digits>_tb.jpg" anywhere in the path and returns the digits, or null when there
        // is no match.
        Pattern pattern = Pattern.compile("\\.(\\d+)_tb\\.jpg");
        Matcher matcher = pattern.matcher(filePath);

        if (matcher.find()) {
            return matcher.group(1); // 返回匹配的时间戳部分
        } else {
            return null; // 如果没有匹配，返回 null
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases any video player left running on this screen.
        Jzvd.releaseAllVideos();
    }
}
