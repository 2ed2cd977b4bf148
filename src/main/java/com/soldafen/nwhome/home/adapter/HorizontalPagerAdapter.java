/*
 * Builds one ViewPager page per DeviceTypeInfo in list. Each page holds a title, an animated
 * search label, a Wi-Fi list backed by its own WifiListAdapter, and buttons that call an
 * OnSelectWifi callback with the page index. notifyAdapter stores the page types, the current page
 * and a copy of the Wi-Fi entries. setPrimaryItem then points mCurrentAdapter at the shown page's
 * list and refills it filtered for that page's device type. Because getItemPosition returns
 * POSITION_NONE, every notifyDataSetChanged rebuilds all pages.
 */
package com.soldafen.nwhome.home.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.soldafen.nwbase.entity.DeviceTypeInfo;
import com.soldafen.nwbase.entity.EyepieceWifiInfo;
import com.soldafen.nwhome.R;
import com.soldafen.nwhome.home.view.DotsAnimator;

import java.util.ArrayList;
import java.util.List;

public class HorizontalPagerAdapter extends PagerAdapter {

    private static final String TAG = "HorizontalPagerAdapter";
    private Context mContext;
    /**
     * Entries given to each newly built page's WifiListAdapter; notifyAdapter replaces this with a
     * fresh copy.
     */
    private List<EyepieceWifiInfo> dataToUpdate;
    /**
     * Adapter of the page most recently instantiated or made primary; notifyAdapter and
     * setPrimaryItem refill this one.
     */
    private WifiListAdapter mCurrentAdapter;
    private OnSelectWifi onSelectWifi;
    /**
     * Per-page device types used to filter Wi-Fi entries. It is null until notifyAdapter runs and
     * is separate from list, which alone sets the page count.
     */
    private List<DeviceTypeInfo> pageInfoList;
    /**
     * Index of the one page that setPrimaryItem refills.
     */
    private int mCurrentPage = 0;
    /**
     * Throttle flag for setPrimaryItem, cleared after a refill and set again one second later.
     */
    private boolean canExecute = true;
    private List<DeviceTypeInfo> list;

    private DotsAnimator dotsAnimator;

    public void setOnSelectWifiListener(OnSelectWifi onSelectWifi) {
        this.onSelectWifi = onSelectWifi;
    }

    public HorizontalPagerAdapter(Context context, List<EyepieceWifiInfo> dataToUpdate, List<DeviceTypeInfo> list) {
        this.mContext = context;
        this.dataToUpdate = dataToUpdate;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_view_page, container, false);
        RecyclerView rcv = view.findViewById(R.id.page_device_wifi_rcv);
        WifiListAdapter wifiListAdapter = new WifiListAdapter(mContext, dataToUpdate);
        // Each instantiated page overwrites this, so until setPrimaryItem runs it can point at a
        // neighbouring page rather than the visible one.
        mCurrentAdapter = wifiListAdapter;
        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        rcv.setAdapter(wifiListAdapter);

        wifiListAdapter.setOnClickWifiItemListener((index, wifiInfo) -> {
            if (this.onSelectWifi != null) {
                // position is this page's index, passed as parentIndex alongside the tapped row's
                // index.
                this.onSelectWifi.selectWifi(position, index, wifiInfo);
            }
        });

        //标题
        TextView item_page_title = view.findViewById(R.id.item_page_title);
        //扫描设备标题
        TextView page_search_tv = view.findViewById(R.id.page_search_tv);
        TextView page_search_tv1 = view.findViewById(R.id.page_search_tv_1);
        //跳转逻辑
        ImageView page_go_img = view.findViewById(R.id.page_go_img);
        //设置
        TextView page_help_tv = view.findViewById(R.id.page_help_tv);
        TextView page_setting_tv = view.findViewById(R.id.page_setting_tv);

        RelativeLayout page_help = view.findViewById(R.id.page_help);
        RelativeLayout page_setting = view.findViewById(R.id.page_setting);
        item_page_title.setText(list.get(position).getDeviceTypeName());
        // A new DotsAnimator is made per page, and the field keeps only the latest one.
        dotsAnimator = new DotsAnimator();
        dotsAnimator.startAnimating(page_search_tv1);

        page_go_img.setOnClickListener(view1 -> {
            if (onSelectWifi != null) {
                onSelectWifi.goVideoPlay(position, list.get(position));
            }
        });

        page_help.setOnClickListener(view1 -> {
            if (onSelectWifi != null) {
                onSelectWifi.goHelp(position, list.get(position));
            }
        });
        page_setting.setOnClickListener(view1 -> {
            if (onSelectWifi != null) {
                onSelectWifi.goSetting(position, list.get(position));
            }
        });


        // The view must be attached to the container here, because destroyItem removes this same
        // view object.
        container.addView(view);
        return view;
    }

    /**
     * currentPage indexes pageInfoList, and the entry there chooses the device-type filter.
     */
    public void notifyAdapter(List<DeviceTypeInfo> pageInfoList, int currentPage, List<EyepieceWifiInfo> wifiInfoList) {

        this.pageInfoList = pageInfoList;
        this.mCurrentPage = currentPage;

        // The caller's Wi-Fi list is copied into a new list rather than kept.
        dataToUpdate = new ArrayList<>();
        dataToUpdate.clear();
        dataToUpdate.addAll(wifiInfoList);

        // Before any page exists there is no adapter to refresh, but the data is still stored for
        // setPrimaryItem to use.
        if (mCurrentAdapter == null) return;
        // The adapter is refilled here only when currentPage is 0. For other pages it is just
        // notified, and the refill waits for setPrimaryItem.
        if (mCurrentPage == 0) {
            mCurrentAdapter.setData(pageInfoList.get(currentPage), dataToUpdate);
        }
        mCurrentAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view.equals(o);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this repeatedly while settling; only the page equal to mCurrentPage is
        // handled.
        if (mCurrentPage != position) return;
        // Allows at most one refill per second. For example, calls at 0 ms and 400 ms refill once,
        // and a call at 1100 ms refills again.
        if (canExecute) {
            if (object instanceof View) {
                RecyclerView rcv = ((View) object).findViewById(R.id.page_device_wifi_rcv);
                if (rcv != null) {
                    RecyclerView.Adapter adapter = rcv.getAdapter();
                    if (adapter instanceof WifiListAdapter) {
                        mCurrentAdapter = (WifiListAdapter) adapter;
                        // With no page types from notifyAdapter, or an index past them, nothing is
                        // refilled and canExecute stays true.
                        if (this.pageInfoList == null || position >= this.pageInfoList.size()) return;
                        if (dataToUpdate != null) {
                            mCurrentAdapter.setData(this.pageInfoList.get(position), dataToUpdate);
                        }
                        mCurrentAdapter.notifyDataSetChanged();
                    }
                }
            }
            canExecute = false;
            // The no-argument Handler posts to the calling thread's looper, so this must run on a
            // thread that has one, such as the main thread.
            Handler handler = new Handler();
            handler.postDelayed(() -> canExecute = true, 1000);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is treated as changed, so notifyDataSetChanged destroys and re-creates all of
        // them.
        return POSITION_NONE;
    }

    public interface OnSelectWifi {
        /**
         * 选中对应item
         *
         * @param parentIndex
         * @param index
         * @param wifiInfo
         */
        void selectWifi(int parentIndex, int index, EyepieceWifiInfo wifiInfo);

        /**
         * 跳转逻辑
         *
         * @param parentIndex
         * @param deviceTypeInfo
         */
        void goVideoPlay(int parentIndex, DeviceTypeInfo deviceTypeInfo);

        /**
         * 帮助
         *
         * @param parentIndex
         * @param deviceTypeInfo
         */
        void goHelp(int parentIndex, DeviceTypeInfo deviceTypeInfo);

        /**
         * 设置
         *
         * @param parentIndex
         * @param deviceTypeInfo
         */
        void goSetting(int parentIndex, DeviceTypeInfo deviceTypeInfo);

    }
}
