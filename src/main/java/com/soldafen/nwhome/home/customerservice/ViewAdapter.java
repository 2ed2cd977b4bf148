/*
 * Data-binding adapter for the reportImage attribute on report tiles. An empty path shows the add
 * placeholder, and any other path is loaded by Glide with a center crop and rounded corners.
 */
package com.soldafen.nwhome.home.customerservice;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.soldafen.nwhome.R;

public final class ViewAdapter {
    //定义圆角对象
    private  static RoundedCorners topLeftBottomRightCorners = new RoundedCorners(10);
    /**
     * Each RoundedCorners rounds every corner by its own radius; both run after CenterCrop in the
     * listed order.
     */
    private  static RoundedCorners topRightBottomLeftCorners = new RoundedCorners(20);

    //定义多种转换的对象
    private static MultiTransformation multiTransformation = new MultiTransformation(
            new CenterCrop(),
            topLeftBottomRightCorners,
            topRightBottomLeftCorners);


    //反馈图片加载
    @BindingAdapter("reportImage")
    public static void setReportImage(ImageView imageView, String path) {
        // The empty string is the add-tile marker that ReportViewModel uses.
        if (path .equals("")){
            imageView.setImageResource(R.mipmap.adddevice);
        }else {
            Glide.with(imageView)
                    .load(path)
                    .apply(RequestOptions.bitmapTransform(multiTransformation))
                    .into(imageView);
        }
    }

}
