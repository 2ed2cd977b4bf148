/*
 * A centered XPopup dialog that lists PlaySetInfo entries through a CsPopupAdapter and forwards
 * the adapter's switch, radio-group and reset events to an OnCustomCSPopupClick listener. The
 * constructor only stores the list, play mode and start flag. The views are set up in init, which
 * hands playModel and isStart to the adapter's setIsClick. A reset event is forwarded and then
 * closes the popup; the other events leave it open.
 */
package com.soldafen.nweyepiece.control.view;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.soldafen.nwbase.entity.CameraParameterInfo;
import com.soldafen.nwbase.entity.PlaySetInfo;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.control.adapter.CsPopupAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomCSPopup  extends CenterPopupView {
    public static final String TAG = "CustomCSPopup";

    private Context context;
    private RecyclerView cs_popup_rcv;
    private CsPopupAdapter adapter;
    private List<PlaySetInfo> list = new ArrayList<>();
    private OnCustomCSPopupClick onCustomCSPopupClick;
    private int playModel;
    private boolean isStart;

    public CustomCSPopup(Context context, List<PlaySetInfo> list, int playModel, boolean isStart) {
        super(context);
        this.context = context;
        this.list = list;
        this.playModel = playModel;
        this.isStart = isStart;
        Log.e(TAG, "CustomCSPopup: " + GsonUtils.toJson(list).toString());
    }

    /**
     * Returns this so the call can be chained where the popup is built. Events that arrive before
     * a listener is set are dropped.
     */
    public CustomCSPopup setOnCustomCSPopupClickListener(OnCustomCSPopupClick onCustomCSPopupClick) {
        this.onCustomCSPopupClick = onCustomCSPopupClick;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_custom_cs;
    }

    @Override
    protected void init() {
        super.init();
        // Sets immersive full-screen flags on the popup window's decor view so the system bars
        // stay hidden while it shows.
        getWindowDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        CameraParameterInfo data = SharedPreferencesUtils.getData("相机设置参数", CameraParameterInfo.class);

        cs_popup_rcv = findViewById(R.id.cs_popup_rcv);
        adapter = new CsPopupAdapter(context, list);
        adapter.setIsClick(playModel, isStart);
        cs_popup_rcv.setLayoutManager(new LinearLayoutManager(context));
        cs_popup_rcv.setAdapter(adapter);
        // Each callback checks for a listener first, so events are ignored when none is set.
        adapter.setOnItemClickViewListener(new CsPopupAdapter.OnItemClickView() {
            @Override
            public void itemSwitchCheck(int position, boolean isCheck) {
                if (onCustomCSPopupClick != null) {
                    onCustomCSPopupClick.itemSwitchCheck(position, isCheck);
                }
            }

            @Override
            public void itemRadioGroupCheck(int position, int click) {
                if (onCustomCSPopupClick != null) {
                    onCustomCSPopupClick.itemRadioGroupCheck(position, click);
                }
            }

            @Override
            public void itemIspReset() {
                if (onCustomCSPopupClick != null) {
                    onCustomCSPopupClick.itemIspReset();
                }
                // Dismisses even when no listener is set.
                dismiss();
            }
        });
    }

    /**
     * Receives the adapter's events with their arguments passed through unchanged.
     */
    public interface OnCustomCSPopupClick {
        /**
         * 点击了 switch
         */
        void itemSwitchCheck(int position, boolean isCheck);

        /**
         * 点击了 checkBox
         */
        void itemRadioGroupCheck(int position, int type);

        /**
         * 点击了 重置按钮
         */
        void itemIspReset();
    }
}
