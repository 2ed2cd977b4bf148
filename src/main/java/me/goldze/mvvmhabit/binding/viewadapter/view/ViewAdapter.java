/*
 * Data binding adapter that turns a view's clicks into BindingCommand calls, optionally dropping
 * repeat clicks within CLICK_INTERVAL milliseconds.
 */
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import androidx.databinding.BindingAdapter;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    //防重复点击间隔(毫秒)
    public static final int CLICK_INTERVAL = 1000;

    /**
     * view 的点击事件
     *
     * @param isThrottleFirst 为 true 时，间隔内只响应第一次点击
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            // Starts one interval in the past so the first click always passes: at uptime 0, 0 -
            // (-1000) = 1000, which is not below 1000.
            private long lastClick = -CLICK_INTERVAL;

            @Override
            public void onClick(View v) {
                long now = SystemClock.uptimeMillis();
                // With requireAll false a missing isThrottleFirst arrives as false, and no click
                // is dropped.
                if (isThrottleFirst && now - lastClick < CLICK_INTERVAL) {
                    return;
                }
                // Only accepted clicks move the window: after a click at 0, one at 1500 passes and
                // one at 1900 is dropped.
                lastClick = now;
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        });
    }
}
