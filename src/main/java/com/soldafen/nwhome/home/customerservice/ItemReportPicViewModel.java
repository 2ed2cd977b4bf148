/*
 * One tile in the report image grid: a non-empty filePath is a chosen photo, and an empty one is
 * the add tile. Both commands act on the parent ReportViewModel's list.
 */
package com.soldafen.nwhome.home.customerservice;

import android.text.TextUtils;

import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwhome.R;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ItemReportPicViewModel extends ItemViewModel<ReportViewModel> {
    private static final String TAG = "ItemReportPicViewModel";
    public  String filePath;

    public boolean isPhoto ;

    //点击事件
    public BindingCommand mDelete = new BindingCommand(() -> {
      viewModel.observableList.remove(this);
      //应删未删判定
      if(viewModel.observableList.size() == 3 && !TextUtils.isEmpty(viewModel.observableList.get(2).filePath)){
          // Three tiles with a photo in the last slot means the add tile had been trimmed at four
          // photos. For example, deleting b from [a,b,c,d] leaves [a,c,d], so an add tile is
          // appended at the end.
          viewModel.addNormalPic("");
      }
    });
    public BindingCommand mAdd = new BindingCommand(() -> {
       // Only the add tile opens the picker; tapping a photo tile does nothing here.
       if(!filePath.equals("")){
           return;
       }
       //判定已选是否超过允许的最大图片数量
       if(viewModel.observableList.size()>4){
           ToastUtils.showLong( AppGlobalValues.getInstance().getAppContext().getResources().getString(R.string.report_pic_item_view_model_pic_num_limit));
           return;
       }

       viewModel.mAddPic.call();

    });

    //构造函数
    ItemReportPicViewModel(ReportViewModel viewModel, String filePath){
        super(viewModel);
        this.filePath = filePath;
        if(!filePath.equals("")){
            isPhoto = true;
        }

    }
}
