// Stand-in for XPopup's BasePopupView (com.lxj.xpopup): a full-window layer added to the activity's decor view,
// holding the content inflated from getImplLayoutId(); back and outside taps dismiss it as the options say.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    protected View implView;
    private boolean isCreated;
    private boolean showing;
    private Activity activity;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || !showing) return false;
            if (event.getAction() == KeyEvent.ACTION_UP) onBackKey();
            return true;
        });
        setOnClickListener(v -> {
            XPopupCallback cb = callback();
            if (cb != null) cb.onClickOutside(this);
            if (popupInfo == null || popupInfo.isDismissOnTouchOutside) dismiss();
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Builds the content view; by default inflates getImplLayoutId(). */
    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** Gravity of the content in the window layer. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    protected void init() {
        if (isCreated) return;
        isCreated = true;
        implView = createImplView();
        implView.setClickable(true);
        ViewGroup.LayoutParams p = implView.getLayoutParams();
        FrameLayout.LayoutParams lp = p instanceof ViewGroup.MarginLayoutParams ? new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) p)
                : p != null ? new FrameLayout.LayoutParams(p) : new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = getContentGravity();
        if (popupInfo.popupWidth > 0) lp.width = popupInfo.popupWidth;
        addView(implView, lp);
        onCreate();
        XPopupCallback cb = callback();
        if (cb != null) cb.onCreated(this);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::show);
            return this;
        }
        if (showing) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            Log.e("XPopup", "no live activity to show " + getClass().getSimpleName());
            return this;
        }
        init();
        XPopupCallback cb = callback();
        if (cb != null) cb.beforeShow(this);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        // The popup appears and disappears at once in this stub: popupAnimation,
        // animationDuration, isViewMode, autoOpenSoftInput and the status and navigation bar
        // options are not used, whereas XPopup animates showing and dismissing with a
        // PopupAnimator and applies those options.
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        setKeepScreenOn(popupInfo.keepScreenOn);
        ((ViewGroup) getWindowDecorView()).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackKey();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        onShow();
        if (cb != null) cb.onShow(this);
        return this;
    }

    private void onBackKey() {
        XPopupCallback cb = callback();
        if (cb != null && cb.onBackPressed(this)) return;
        if (popupInfo.isDismissOnBackPressed) dismiss();
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::dismissNow);
        } else {
            dismissNow();
        }
    }

    private void dismissNow() {
        if (!showing) return;
        XPopupCallback cb = callback();
        if (cb != null) cb.beforeDismiss(this);
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (cb != null) cb.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            implView = null;
            isCreated = false;
        }
    }

    public boolean isShow() {
        return showing;
    }

    public View getWindowDecorView() {
        Activity a = activity != null ? activity : findActivity(getContext());
        return a == null ? null : a.getWindow().getDecorView();
    }

    private XPopupCallback callback() {
        return popupInfo == null ? null : popupInfo.xPopupCallback;
    }

    private static Activity findActivity(Context ctx) {
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) return (Activity) ctx;
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return null;
    }
}
