/*
 * Runs the download screen, which has two lists: in-progress entries backed by the view model's
 * downloadIngList, and finished entries from queryDownloadFinishList. A long press on an
 * in-progress row enters selection mode. There, select-all, per-row toggles and delete change each
 * entry's selectState, and showSelectNumEvent recounts the selected entries for the header.
 * Deleting cancels the transfer through FileDownload, removes its record through the download DAO
 * and drops the entry from the list. A DownloadWatcher, registered only between onResume and
 * onPause, redraws the in-progress list on every change and refreshes both count headers when a
 * download is done.
 */
package com.soldafen.nweyepiece.control;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwbase.utils.FileOperations;
import com.soldafen.nwbase.utils.download.core.DownloadInfo;
import com.soldafen.nwbase.utils.download.core.db.dto.DownloadEntry;
import com.soldafen.nwbase.utils.download.manager.DownloadConfig;
import com.soldafen.nwbase.utils.download.manager.DownloadManager;
import com.soldafen.nwbase.utils.download.manager.DownloadWatcher;
import com.soldafen.nwbase.utils.download.manager.FileDownload;
import com.soldafen.nweyepiece.BR;
import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.control.adapter.DownloadFinishAdapter;
import com.soldafen.nweyepiece.control.adapter.DownloadListAdapter;
import com.soldafen.nweyepiece.control.viewmodel.DownLoadViewModel;
import com.soldafen.nweyepiece.databinding.ActivityDownloadBinding;

import java.util.Iterator;
import java.util.LinkedHashMap;

import me.goldze.mvvmhabit.base.BaseActivity;

public class DownLoadActivity extends BaseActivity<ActivityDownloadBinding, DownLoadViewModel> {
    private static final String TAG = DownLoadActivity.class.getSimpleName();
    /**
     * Built over viewModel.downloadIngList itself, so in-place edits to that list appear after
     * notifyDataSetChanged.
     */
    private DownloadListAdapter downloadListAdapter;
    private DownloadFinishAdapter downloadFinishAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_download;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        setStatusBarColor(R.color.black, false);
        setFullScreen(true);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initData() {
        super.initData();
        viewModel.queryDownloadListAdd(this);
        binding.back.setOnClickListener(v -> viewModel.onBackPressed());
        downloadListAdapter = new DownloadListAdapter(viewModel.downloadIngList);
        binding.mDownloadLv.setLayoutManager(new LinearLayoutManager(this));
        // A zero change duration makes the frequent full refreshes from the watcher redraw rows
        // without the default change animation.
        binding.mDownloadLv.getItemAnimator().setChangeDuration(0);
        binding.mDownloadLv.setAdapter(downloadListAdapter);

        downloadFinishAdapter = new DownloadFinishAdapter(viewModel.queryDownloadFinishList(this));
        binding.mDownloadLvFinish.setLayoutManager(new LinearLayoutManager(this));
        binding.mDownloadLvFinish.setAdapter(downloadFinishAdapter);
        updataUI();
        // The screen starts outside selection mode; only a long press on a row turns it on.
        viewModel.showSelect.set(false);
        binding.mDownloadLv.addOnItemTouchListener(new OnRecyclerItemClickListener(binding.mDownloadLv) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            // Enters selection mode with the count reset to 0, and hides the pause/resume-all
            // button while selecting.
            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                //长按item事件
                viewModel.showSelect.set(true);
                downloadListAdapter.setShowSelect(true);
                binding.downloadSelectFileNumTv.setText(getResources().getString(R.string.download_select_num, "0"));
                binding.downloadAll.setVisibility(View.GONE);
            }
        });

        //取消
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                // Leaves selection mode and clears the selection flag on every in-progress entry.
                // It then shows the pause/resume button again and resets the count text to 0.
                viewModel.showSelect.set(false);
                downloadListAdapter.setShowSelect(false);
                if (viewModel.downloadIngList != null && viewModel.downloadIngList.size() > 0) {
                    for (DownloadEntry entry : viewModel.downloadIngList) {
                        entry.setSelectState(false);
                    }
                }
                binding.downloadAll.setVisibility(View.VISIBLE);
                binding.downloadSelectFileNumTv.setText(getResources().getString(R.string.download_select_num, "0"));
            }
        });
        //全选
        binding.allSelect.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                // Marks every in-progress entry as selected, redraws the list and fires the
                // recount; for example, three entries give a count of 3.
                if (viewModel.downloadIngList != null && viewModel.downloadIngList.size() > 0) {
                    for (DownloadEntry entry : viewModel.downloadIngList) {
                        entry.setSelectState(true);
                    }
                }
                downloadListAdapter.notifyDataSetChanged();
                viewModel.showSelectNumEvent.call();
            }
        });
        //选中/未选中
        downloadListAdapter.setOnDownLoadListClickListener(new DownloadListAdapter.OnDownLoadListClick() {
            @Override
            public void onSelect(DownloadEntry entry) {
                // The adapter hands over the toggled entry, and its state is copied onto each list
                // element with the same id. If no id matches, nothing changes, but the count is
                // still refreshed.
                if (viewModel.downloadIngList != null && viewModel.downloadIngList.size() > 0) {
                    for (DownloadEntry entry1 : viewModel.downloadIngList) {
                        if (entry1.id.equals(entry.id)) {
                            Log.e(TAG, "onSelect: 设置为 " + entry.isSelectState());
                            entry1.setSelectState(entry.isSelectState());
                        }
                    }
                }
                viewModel.showSelectNumEvent.call();
            }
        });

        //计算选中数量
        viewModel.showSelectNumEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // Recounts from scratch on every event, so a null or empty list shows 0.
                int num = 0;
                if (viewModel.downloadIngList != null && viewModel.downloadIngList.size() > 0) {
                    for (DownloadEntry entry : viewModel.downloadIngList) {
                        if (entry.isSelectState()) {
                            num++;
                        }
                    }
                }
                binding.downloadSelectFileNumTv.setText(getResources().getString(R.string.download_select_num, num + ""));
            }
        });
        //删除选中
        binding.downloadDel.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                if (viewModel.downloadIngList != null && viewModel.downloadIngList.size() > 0) {
                    // The explicit Iterator lets selected entries be removed during the walk;
                    // removing inside a for-each loop would throw ConcurrentModificationException.
                    // Each selected entry is cancelled first and then deleted from the database.
                    // The entry leaves the list even when the delete returns false, which is only
                    // logged.
                    Iterator<DownloadEntry> it = viewModel.downloadIngList.iterator();
                    while (it.hasNext()) {
                        DownloadEntry entry = it.next();
                        if (entry.isSelectState()) {
                            FileDownload.cancel(entry.id);
                            boolean b = DownloadConfig.getInstance().getDao().delete(entry.id);
                            if (b) {
                                Log.e(TAG, "onClick: 删除成功");
                            } else {
                                Log.e(TAG, "onClick: 删除失败");
                            }
                            it.remove();
                        }
                    }
                }
                downloadListAdapter.notifyDataSetChanged();
                // After deleting, both header counts are re-queried rather than adjusted by hand.
                binding.controlDownloadFinish.setText(getString(R.string.control_download_finish, viewModel.queryDownloadFinishList(DownLoadActivity.this).size()+""));
                binding.controlDownloadIng.setText(getString(R.string.control_download_ing, viewModel.queryDownloadIngList(DownLoadActivity.this).size()+""));
            }
        });


        viewModel.taskEvent.observe(this, new Observer<LinkedHashMap<String, DownloadEntry>>() {
            @Override
            public void onChanged(LinkedHashMap<String, DownloadEntry> data) {
            }
        });
        FileOperations.removeBracketSuffix(FileOperations.EYEPIECE_CAMERA);
        binding.downloadAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // downloadControlState true means paused. A tap pauses all downloads when they are
                // running and recovers them when paused, flipping the state each time; for
                // example, false leads to pauseAll and then true. With an empty in-progress list,
                // the tap does nothing.
                if (viewModel.downloadIngList.size() > 0) {
                    if (!viewModel.downloadControlState.get()) { //未暂停
                        Log.e(TAG, "onClick: 暂停所有 ");
                        DownloadManager.pauseAll();
                        viewModel.downloadControlState.set(true);
                    } else { //暂停状态
                        Log.e(TAG, "onClick: 恢复所有 ");
                        DownloadManager.recoverAll();
                        viewModel.downloadControlState.set(false);

                    }
                }


            }
        });


        binding.controlDownloadFinish.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                // Re-runs the finished-list query and then redraws the finished list.
                viewModel.queryDownloadFinishList(DownLoadActivity.this);
                downloadFinishAdapter.notifyDataSetChanged();
            }
        });
        viewModel.clearDataEvent.observe(this, new Observer<Boolean>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onChanged(Boolean aBoolean) {
                // When the view model signals that data was cleared, both header counts are
                // recomputed and the finished list is redrawn.
                updataUI();
                downloadFinishAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Called only for finished downloads. It passes the download's id to downloadFinishRemove,
     * then re-queries both lists to update the header counts.
     */
    private void refreshDownloadUi(DownloadInfo downloadInfo) {
        viewModel.downloadFinishRemove(downloadInfo.getId());
        binding.controlDownloadFinish.setText(getString(R.string.control_download_finish, viewModel.queryDownloadFinishList(DownLoadActivity.this).size()+""));
        binding.controlDownloadIng.setText(getString(R.string.control_download_ing, viewModel.queryDownloadIngList(DownLoadActivity.this).size()+""));
    }
    /**
     * Each header shows the size of a fresh query result, passed to its string resource as a
     * string argument.
     */
    private void updataUI() {
        binding.controlDownloadFinish.setText(getString(R.string.control_download_finish, viewModel.queryDownloadFinishList(DownLoadActivity.this).size()+""));
        binding.controlDownloadIng.setText(getString(R.string.control_download_ing, viewModel.queryDownloadIngList(DownLoadActivity.this).size()+""));

    }

    /**
     * Opens a viewer on the public Downloads directory path for any MIME type.
     * FLAG_ACTIVITY_NEW_TASK is set on the intent.
     */
    public void goFile() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath());
        intent.setDataAndType(uri, "*/*");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * On every change, the selection count and the whole in-progress list are refreshed; only a
     * download reporting isDone also updates the headers through refreshDownloadUi.
     */
    private DownloadWatcher watcher = new DownloadWatcher() {
        @Override
        protected void onChanged(DownloadInfo downloadInfo) {
            if (downloadInfo.isDone()) {
                refreshDownloadUi(downloadInfo);
            }
            viewModel.showSelectNumEvent.call();
            downloadListAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The watcher is added here and removed in onPause, so download events update the views
        // only while the screen is in the foreground.
        DownloadManager.addObserver(watcher);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DownloadManager.removeObserver(watcher);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Changes that happened while the watcher was removed were not drawn, so the in-progress
        // list is redrawn when the screen returns.
        downloadListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
    }

}
