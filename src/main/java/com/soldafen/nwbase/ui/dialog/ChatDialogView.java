/*
 * A chat panel view that shows AI input and output pairs in a RecyclerView with a header and a
 * footer, plus a close button and a language selector. init inflates the layout into this view and
 * wires the list and both click handlers, and addMessage appends one pair to the list. The
 * language row opens a CustomAttachPopupView anchored to it, and the chosen position goes to the
 * OnChatDialogViewClick listener. Every click checks for a listener first, so clicks do nothing
 * until setOnChatDialogViewClickListener has been called.
 */
package com.soldafen.nwbase.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.soldafen.nwbase.R;
import com.soldafen.nwbase.adapter.AudioAiChatAdapter;
import com.soldafen.nwbase.entity.AudioAiChatInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: AI聊天弹窗
 */
public class ChatDialogView extends FrameLayout {

    /**
     * AI输入输出列表
     */
    private RecyclerView aiChatRcv;
    //ai聊天对话适配器
    private AudioAiChatAdapter adapter;

    /**
     * Backing list handed to the adapter when init builds it.
     */
    private List<AudioAiChatInfo> aiList = new ArrayList<>();
    private LinearLayout aiLanguage;
    /**
     * Kept so showAttachPopup can pass it to the XPopup builder and the popup.
     */
    private Context context;
    private OnChatDialogViewClick listener;

    /**
     * 获取根布局
     */
    private View rootView;

    /**
     * 关闭按钮
     */
    private AppCompatImageView closeButton;

    /**
     * 标题
     */
    private AppCompatTextView titleText;

    public void setOnChatDialogViewClickListener(OnChatDialogViewClick listener) {
        this.listener = listener;
    }

    /**
     * 有参方法
     *
     * @param context context
     * @param attrs   AttributeSet
     */
    public ChatDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The one-argument constructor also reaches this through this(context, null), so both
        // paths build the same views.
        init(context);
    }

    /**
     * 单参方法
     *
     * @param context context
     */
    public ChatDialogView(Context context) {
        this(context, null);
    }

    /**
     * init
     *
     * @param context context
     */
    private void init(Context context) {
        //1、获取根布局
        rootView = LayoutInflater.from(context).inflate(R.layout.view_chat_dialog, this, true);
        // Because inflate is called with attachToRoot true, it returns this view itself, so these
        // lookups search the inflated children.
        aiChatRcv = rootView.findViewById(R.id.ai_chat_rcv);
        closeButton = rootView.findViewById(R.id.iv_close);
        titleText = rootView.findViewById(R.id.tv_title);
        aiLanguage = rootView.findViewById(R.id.audio_ai_chat_language);

        adapter = new AudioAiChatAdapter(R.layout.view_item_chat_message, aiList);
        aiChatRcv.setLayoutManager(new LinearLayoutManager(context));
        aiChatRcv.setAdapter(adapter);
        //头部控件
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.audio_music_header_layout, aiChatRcv, false);
        // Header and footer are inflated with the RecyclerView as parent only for their layout
        // params; they are not attached, so the adapter can place them.
        adapter.setHeaderView(headView);
        //foot底部控件
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.audio_music_foot_layout, aiChatRcv, false);
        adapter.setFooterView(footView);
        // The listener is read at click time, not captured here, so it may be set after
        // construction.
        closeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onChatClose();
            }
        });

        aiLanguage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current label is passed as the selected value, so the popup scrolls to the
                // first entry equal to it.
                showAttachPopup(getResources().getString(R.string.audio_single_loop),v);
            }
        });

    }

    /**
     * 添加信息
     *
     * @param input  input
     * @param output output
     */
    public void addMessage(String input, String output) {
        // Each call appends one pair after the earlier messages; nothing here removes or reorders
        // them.
        AudioAiChatInfo aiChatInfo = new AudioAiChatInfo(input, output);
        aiList.add(aiChatInfo);
        adapter.addData(aiChatInfo);
    }

    /**
     * 打开一个弹窗，选择ai语言
     */
    private void showAttachPopup(String selectMode, View view) {
        List<String> modeStr = new ArrayList<>();
        modeStr.add(getResources().getString(R.string.audio_single_loop));
        modeStr.add(getResources().getString(R.string.audio_single_loop));
        modeStr.add(getResources().getString(R.string.audio_single_loop));
        modeStr.add(getResources().getString(R.string.audio_single_loop));
        modeStr.add(getResources().getString(R.string.audio_single_loop));
        // Shows the list anchored to view, with no dimmed background and the AUDIO_SETTING row
        // style.
        new XPopup.Builder(context).navigationBarColor(Color.BLACK).hasShadowBg(false)
                .atView(view)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(new CustomAttachPopupView(context)
                        .setCurrentItemStyle(CustomAttachPopupView.AudioItemStyle.AUDIO_SETTING)
                        .setCurrentBgStyle(CustomAttachPopupView.SelectBgStyle.DEFAULT)
                        .setData(modeStr, selectMode).setOnItemClickListener(new CustomAttachPopupView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, String itemData) {
                                if (listener != null) {
                                    // Only the zero-based position is forwarded, not the item
                                    // text.
                                    listener.changeAiLanguage(position);
                                }
                            }
                        }))
                .show();
    }


    public interface OnChatDialogViewClick {
        void onChatClose();

        /**
         * The empty default lets an implementer override only onChatClose.
         */
        default void changeAiLanguage(int position) {

        }
    }
}
