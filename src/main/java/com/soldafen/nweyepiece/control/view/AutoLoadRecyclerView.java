/*
 * A RecyclerView that pauses Glide image requests for its context while the list is dragged or
 * flinging, and resumes them once scrolling stops. The constructors chain to the three-argument
 * one, which registers the scroll listener, so every instance gets this behavior whichever
 * constructor inflation uses.
 */
package com.soldafen.nweyepiece.control.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * @Describe 自定义RecyclerView实现图片自动加载
 */
public class AutoLoadRecyclerView extends RecyclerView {

    public AutoLoadRecyclerView(Context context) {
        this(context, null);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addOnScrollListener(new ImageAutoLoadScrollListener());
    }

    public class ImageAutoLoadScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Each Glide call is wrapped in try-catch so any exception from Glide.with or the
            // pause and resume calls is printed and does not escape the scroll callback.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    //当屏幕停止滚动，加载图片
                    try {
                        if (AutoLoadRecyclerView.this.getContext()!= null) Glide.with(AutoLoadRecyclerView.this.getContext()).resumeRequests();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                // Dragging and settling both pause requests, so no image loads start until the
                // list reaches the idle state.
                case RecyclerView.SCROLL_STATE_DRAGGING:  //屏幕交互未结束，暂停加载图片
                    try {
                        if (AutoLoadRecyclerView.this.getContext() != null) Glide.with(AutoLoadRecyclerView.this.getContext()).pauseRequests();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:  //屏幕惯性滚动中，暂停加载图片
                    try {
                        if (AutoLoadRecyclerView.this.getContext() != null) Glide.with(AutoLoadRecyclerView.this.getContext()).pauseRequests();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
    }
}
