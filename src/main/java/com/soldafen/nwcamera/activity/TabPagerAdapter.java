/*
 * Supplies one tab page per entry of the activity's titleIds, each inflated from a layout and
 * labelled with that entry's string. Tapping a tab smoothly scrolls the activity's modePager to
 * that tab's position. Pages are added to and removed from the container directly, and the
 * inflated view itself serves as the page key.
 */
package com.soldafen.nwcamera.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.soldafen.nwcamera.R;

public final class TabPagerAdapter extends PagerAdapter {
    public final CameraControllerActivity activity;

    public TabPagerAdapter(CameraControllerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the inflated view as the page
        // object.
        return view == object;
    }

    @Override
    public final int getCount() {
        return activity.titleIds.length;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_camera_tab, container, false);
        TextView textView = view.findViewById(R.id.tv_camera_mode);
        textView.setText(activity.getResources().getString(activity.titleIds[position]));
        view.setOnClickListener(v -> {
            CameraControllerActivity.getBinding(activity).modePager.getCurrentItem();
            // Each tab captures its own position, so a tap always jumps to that index, and the
            // true flag animates the scroll.
            CameraControllerActivity.getBinding(activity).modePager.setCurrentItem(position, true);
        });
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
