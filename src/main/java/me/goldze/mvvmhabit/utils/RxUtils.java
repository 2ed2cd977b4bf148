/*
 * Transformer that subscribes upstream on the io scheduler and delivers results on the Android
 * main thread, applied with compose.
 */
package me.goldze.mvvmhabit.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 有关Rx的工具类
 */
public class RxUtils {

    /**
     * 线程调度：在 io 线程执行，在主线程回调
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
