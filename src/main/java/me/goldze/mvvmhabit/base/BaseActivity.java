/*
 * Sets up each screen in a fixed order in onCreate. It registers the activity with two stacks,
 * lets the subclass read its parameters, inflates the layout through data binding and creates the
 * view model from the second type argument. It then wires the view model's navigation events,
 * calls the subclass data and observer hooks, and finally calls registerRxBus. The window is drawn
 * edge to edge, and an insets listener pads the content and paints the bar strips with the
 * placeholder colours. The immersive and full screen flags are plain fields, read whenever insets
 * are applied or applyFullScreen runs.
 */
package me.goldze.mvvmhabit.base;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 一个拥有DataBinding框架的基Activity。
 * 内容区铺满窗口，状态栏/导航栏区域按 window insets 留出，并填上 getTopPlaceholderColor/getBottomPlaceholderColor 的颜色。
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;
    //沉浸式：内容延伸到状态栏下，不留顶部区域
    private boolean immersive;
    private boolean fullScreen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both stacks are undone in onDestroy, so these two calls must stay paired.
        ActivityStackHelper.getInstance().pushActivity(this);
        AppManager.getAppManager().addActivity(this);
        //页面接受的参数方法
        initParam();
        //私有的初始化Databinding和ViewModel方法
        initViewDataBinding(savedInstanceState);
        //私有的ViewModel与View的契约事件回调逻辑
        registerUIChangeLiveDataCallBack();
        //页面数据初始化方法
        initData();
        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        initViewObservable();
        //注册事件总线
        viewModel.registerRxBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackHelper.getInstance().popActivity(this);
        AppManager.getAppManager().removeActivity(this);
        // The null checks cover a destroy after an onCreate that stopped before the view model or
        // binding was set.
        if (viewModel != null) {
            viewModel.removeRxBus();
        }
        if (binding != null) {
            binding.unbind();
        }
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding(Bundle savedInstanceState) {
        // Turns off the window's own fitting to the system bars, which leaves applySystemBarInsets
        // to pad the content itself.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        Class<? extends BaseViewModel> modelClass = BaseViewModel.class;
        // Only the direct superclass is read. For MainActivity extends
        // BaseActivity<ActivityMainBinding, MainViewModel> this gives MainViewModel. A subclass of
        // MainActivity sees an unparameterized superclass and falls back to BaseViewModel, and so
        // does a type variable in that position.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[1];
            if (arg instanceof Class) {
                modelClass = (Class<? extends BaseViewModel>) arg;
            }
        }
        // ViewModelProvider keeps the instance across configuration changes of this activity.
        viewModel = (VM) new ViewModelProvider(this).get(modelClass);
        binding.setVariable(initVariableId(), viewModel);
        // With a lifecycle owner, LiveData used in the layout updates the views only while the
        // activity is started.
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        // Runs after setContentView, so the decor view exists for the insets controller.
        applyFullScreen();
        applySystemBarInsets();
    }

    private void registerUIChangeLiveDataCallBack() {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        // The observers are bound to this activity, so view model events reach startActivity,
        // finish and onBackPressed only while it is active.
        uc.startActivityEvent.observe(this, clz -> startActivity(clz));
        uc.finishEvent.observe(this, v -> finish());
        uc.onBackPressedEvent.observe(this, v -> onBackPressed());
    }

    /**
     * 内容区按系统栏 insets 留出上下区域，并用占位颜色填充
     */
    private void applySystemBarInsets() {
        View content = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // The top padding is dropped when the subclass opts out or the screen is immersive.
            // With bars of 63 top and 126 bottom, the padding and stripes are 63 and 126 pixels,
            // or 0 and 126 when immersive.
            int top = shouldApplyTopInset() && !immersive ? bars.top : 0;
            v.setPadding(bars.left, top, bars.right, bars.bottom);
            // Two colour layers sit behind the content, one pinned to the top and one to the
            // bottom. Each matches its padding height, so the padded strips show the placeholder
            // colours.
            LayerDrawable background = new LayerDrawable(new Drawable[]{
                    new ColorDrawable(getTopPlaceholderColor()), new ColorDrawable(getBottomPlaceholderColor())});
            background.setLayerGravity(0, Gravity.TOP | Gravity.FILL_HORIZONTAL);
            background.setLayerHeight(0, top);
            background.setLayerGravity(1, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
            background.setLayerHeight(1, bars.bottom);
            v.setBackground(background);
            // Consuming the insets stops child views from applying them a second time.
            return WindowInsetsCompat.CONSUMED;
        });
        // Asks for an insets pass now, since the listener runs only when insets are dispatched.
        ViewCompat.requestApplyInsets(content);
    }

    /**
     * 状态栏区域的颜色
     */
    protected int getTopPlaceholderColor() {
        return Color.BLACK;
    }

    /**
     * 导航栏区域的颜色
     */
    protected int getBottomPlaceholderColor() {
        return Color.BLACK;
    }

    /**
     * 是否在顶部留出状态栏高度
     */
    protected boolean shouldApplyTopInset() {
        return true;
    }

    /**
     * 设置状态栏颜色
     *
     * @param colorRes  颜色资源
     * @param immersive 是否沉浸式（内容延伸到状态栏下）
     */
    public void setStatusBarColor(@ColorRes int colorRes, boolean immersive) {
        this.immersive = immersive;
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        // Before a decor view exists there is nothing to refresh; the new flag is read when insets
        // are first applied.
        if (getWindow().peekDecorView() != null) {
            ViewCompat.requestApplyInsets(getWindow().peekDecorView());
        }
    }

    /**
     * 是否全屏（隐藏状态栏，下滑可临时显示）
     */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        // Before the decor view exists, the flag waits for initViewDataBinding to apply it, so a
        // subclass may call this from initParam.
        if (getWindow().peekDecorView() != null) {
            applyFullScreen();
        }
    }

    private void applyFullScreen() {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (fullScreen) {
            // With the status bar hidden, a swipe shows it briefly and then it hides again.
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(WindowInsetsCompat.Type.statusBars());
        } else {
            controller.show(WindowInsetsCompat.Type.statusBars());
        }
    }

    /**
     * 跳转页面
     */
    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    /**
     * 跳转页面
     *
     * @param bundle 跳转所携带的信息
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 跳转容器页面
     *
     * @param canonicalName 规范名 : Fragment.class.getCanonicalName()
     */
    public void startContainerActivity(String canonicalName) {
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtra(ContainerActivity.FRAGMENT, canonicalName);
        startActivity(intent);
    }

    public void initParam() {
    }

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    public abstract int initVariableId();

    public void initData() {
    }

    public void initViewObservable() {
    }
}
