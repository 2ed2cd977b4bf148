/*
 * Wraps the default greenrobot EventBus and records every subscriber registered through it in a
 * static list, so unregisterAll can detach them all at once. Events posted with sendEvent reach
 * only subscribers registered at that moment. sendStickyEvent also keeps the latest event of its
 * type for subscribers that register later.
 */
package me.goldze.mvvmhabit.neventbus;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus工具
 */
public class EventBusUtil {
    public static final String TAG = "EventBusUtil";
    private static List<Object> subscribers = new ArrayList<>();

    /**
     * 注册订阅者
     *
     * @param subscriber 订阅者（每个订阅者必须在注册之后取消注册）
     */
    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);

        // Recorded only after EventBus accepts the subscriber, so a register call that throws
        // leaves nothing in the list.
        subscribers.add(subscriber);
    }

    /**
     * 取消订阅者注册
     *
     * @param subscriber 订阅者（在进行任何其他注册调用之前，订阅者不会收到事件。）
     */
    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
        subscribers.remove(subscriber);
    }

    /**
     * 将事件发布到默认总线
     *
     * @param event 事件类
     */
    public static void sendEvent(EyepieceEvent event){
        EventBus.getDefault().post(event);
    }

    /**
     * 将事件发布到默认总线，但该事件被缓存
     *
     * @param event 事件类
     */
    public static void sendStickyEvent(EyepieceEvent event){
        EventBus.getDefault().postSticky(event);
    }


    /**
     * 解注册所有订阅者
     */
    public static void unregisterAll() { //解注册所有订阅者
        for (Object subscriber : subscribers) {

            Log.e(TAG, "unregisterAll: 移除所有" );
            EventBus.getDefault().unregister(subscriber);
        }
        // Cleared after the loop, because removing entries while iterating would throw
        // ConcurrentModificationException.
        subscribers.clear();
    }

}
