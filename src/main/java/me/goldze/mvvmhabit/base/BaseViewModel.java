/*
 * Base view model that turns navigation requests into one-shot events and owns the RxJava
 * subscriptions of a page. startActivity, finish and onBackPressed post to the SingleLiveEvent
 * fields of UIChangeLiveData, which classes in this package reach through getUC. Lifecycle
 * callbacks from the observed owner are forwarded to the no-argument onCreate and onPause hooks
 * that subclasses override. Subscriptions added with addSubscribe are cleared in onCleared.
 */
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * ViewModel 基类。作为页面的生命周期观察者收到 onCreate/onPause；
 * finish、onBackPressed、startActivity 通过 UIChangeLiveData 交给所在的 BaseActivity/BaseFragment 执行。
 */
public class BaseViewModel extends AndroidViewModel implements DefaultLifecycleObserver {
    /**
     * Created once with the view model, so observers attached through getUC keep seeing the same
     * three events.
     */
    private final UIChangeLiveData uc = new UIChangeLiveData();
    //管理RxJava，ViewModel销毁时取消所有订阅
    private CompositeDisposable mCompositeDisposable;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    UIChangeLiveData getUC() {
        return uc;
    }

    /**
     * The composite is created lazily on the first call, which is why onCleared has to allow it to
     * still be null.
     */
    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * 跳转页面
     */
    public void startActivity(Class<?> clz) {
        post(uc.startActivityEvent, clz);
    }

    /**
     * 关闭界面
     */
    public void finish() {
        post(uc.finishEvent, null);
    }

    /**
     * 返回上一层
     */
    public void onBackPressed() {
        post(uc.onBackPressedEvent, null);
    }

    /**
     * LiveData.setValue must run on the main thread; from any other thread the value is handed
     * over with postValue, which delivers it later on the main thread.
     */
    private static <T> void post(SingleLiveEvent<T> event, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }

    /**
     * Forwards the owner's create callback to the parameterless hook, so subclasses need no
     * lifecycle types.
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        onCreate();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        onPause();
    }

    public void onCreate() {
    }

    public void onPause() {
    }

    /**
     * 注册事件总线，页面创建完成后调用
     */
    public void registerRxBus() {
    }

    /**
     * 移除事件总线，页面销毁时调用
     */
    public void removeRxBus() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Still null when addSubscribe was never called; clear disposes every added subscription
        // and leaves the composite usable.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * One event per UI action; finishEvent and onBackPressedEvent carry no value and are always
     * posted with null.
     */
    static final class UIChangeLiveData {
        final SingleLiveEvent<Class<?>> startActivityEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Void> onBackPressedEvent = new SingleLiveEvent<>();
    }
}
