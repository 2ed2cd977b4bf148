/*
 * An anchored popup list for XPopup. Callers pass the items, the selected value, an optional type
 * code and the row and background styles, then show it. onCreate reads all of these once: it
 * builds an AttachViewAdapter with a row layout chosen by the item style and gives it the value,
 * background style and type. It then caps the list height when there are more than eight items and
 * scrolls to the selected item. Tapping an item dismisses the popup and reports the position and
 * text. The overridden dismiss also calls the listener's dismiss hook, so on a tap that hook runs
 * before onItemClick.
 */
package com.soldafen.nwbase.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.AttachPopupView;
import com.soldafen.nwbase.R;
import com.soldafen.nwbase.adapter.AttachViewAdapter;

import java.util.List;

public class CustomAttachPopupView extends AttachPopupView {

    private RecyclerView recyclerView;
    private AttachViewAdapter adapter;

    private List<String> data;

    /**
     * Stays -1 until the three-argument setData sets it, and is passed to the adapter as it is.
     */
    private int type = -1;

    private String value;

    private OnItemClickListener listener;
    private SelectBgStyle currentBgStyle = SelectBgStyle.DEFAULT;

    private AudioItemStyle currentItemStyle = AudioItemStyle.AUDIO_SETTING;

    /**
     * item样式
     */
    public enum AudioItemStyle {

        //亮暗，工作模式
        AUDIO_SETTING,

        //控制模式
        AUDIO_CONTROL,

        //均衡器模式
        EQUALIZER_MODE
    }

    public enum SelectBgStyle {
        // 单项的默认背景
        DEFAULT,

        // 亮暗灯底色
        MODE_1;
    }

    public CustomAttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_audio_setting_attach;
    }

    /**
     * 这里你可以传递所有你想要的数据，然后在onCreate中使用
     */
    public CustomAttachPopupView setData(List<String> data) {
        this.data = data;
        // The one-argument form resets the selected value and leaves type as it was.
        this.value = "";
        return this;
    }

    public CustomAttachPopupView setData(int type, List<String> data, String value) {
        this.type = type;
        this.data = data;
        this.value = value;
        return this;
    }

    public CustomAttachPopupView setData(List<String> data, String value) {
        this.data = data;
        this.value = value;
        return this;
    }


    public CustomAttachPopupView setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);


        // Each AudioItemStyle has its own row layout. The style is read only here, so it must be
        // set before the popup is shown.
        if (currentItemStyle == AudioItemStyle.AUDIO_SETTING) {
            adapter = new AttachViewAdapter(R.layout.item_audio_setting_attach_view, data);
        } else if (currentItemStyle == AudioItemStyle.AUDIO_CONTROL) {
            adapter = new AttachViewAdapter(R.layout.item_max_audio_setting_attach_view, data);
        } else if (currentItemStyle == AudioItemStyle.EQUALIZER_MODE) {
            adapter = new AttachViewAdapter(R.layout.item_equalize_mode_select_view, data);
        }


        adapter.setValue(value);
        adapter.setBgStyle(currentBgStyle);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        int flag;
        if (data.size() == 1) {
            flag = 0;
        } else {
            flag = getResources().getDimensionPixelSize(R.dimen.dp_10);
        }
        adapter.setType(type);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // With no listener set, a tap neither dismisses the popup nor reports anything.
                if (listener != null) {
                    dismiss();
                    listener.onItemClick(position, data.get(position));
                }

            }
        });

        //限制高度（超过8个才限制）
        if (data.size() > 8) {
            // With more than eight items the list height is fixed to a dimension resource so the
            // list scrolls. With eight or fewer it keeps the layout's height.
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.qb_px_300);
            recyclerView.setLayoutParams(layoutParams);
        }

        //绑定选中项
        int selectPosition = 0;
        // Finds the first item equal to value. For example, items A, B, C with value B scroll to
        // position 1; if nothing matches, the list stays at position 0.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).equals(value)) {
                selectPosition = i;
                break;
            }
        }
        recyclerView.scrollToPosition(selectPosition);
    }


    @Override
    public void dismiss() {
        // Runs after the library's dismiss for every close, whether it came from an item tap or
        // not.
        super.dismiss();
        if (listener != null) {
            listener.dismiss();
        }
    }

    public CustomAttachPopupView setCurrentBgStyle(SelectBgStyle currentBgStyle) {
        this.currentBgStyle = currentBgStyle;
        return this;
    }

    public CustomAttachPopupView setCurrentItemStyle(AudioItemStyle currentItemStyle) {
        this.currentItemStyle = currentItemStyle;
        return this;
    }

    /**
     * onItemClick gets the zero-based position in data and that item's text. The dismiss hook is
     * optional and empty by default.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String itemData);

        default void dismiss() {

        }
    }
}
