// Stand-in for XPopup (com.lxj.xpopup): the Builder that gathers options and hands them to a popup view.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(boolean hasShadowBg) { popupInfo.hasShadowBg = hasShadowBg; return this; }

        public Builder isViewMode(boolean isViewMode) { popupInfo.isViewMode = isViewMode; return this; }

        public Builder dismissOnBackPressed(boolean dismiss) { popupInfo.isDismissOnBackPressed = dismiss; return this; }

        public Builder dismissOnTouchOutside(boolean dismiss) { popupInfo.isDismissOnTouchOutside = dismiss; return this; }

        public Builder navigationBarColor(int color) { popupInfo.navigationBarColor = color; return this; }

        public Builder statusBarBgColor(int color) { popupInfo.statusBarBgColor = color; return this; }

        public Builder isLightNavigationBar(boolean light) { popupInfo.isLightNavigationBar = light; return this; }

        public Builder hasNavigationBar(boolean has) { popupInfo.hasNavigationBar = has; return this; }

        public Builder keepScreenOn(boolean keep) { popupInfo.keepScreenOn = keep; return this; }

        public Builder animationDuration(int duration) { popupInfo.animationDuration = duration; return this; }

        public Builder popupAnimation(PopupAnimation animation) { popupInfo.popupAnimation = animation; return this; }

        public Builder autoOpenSoftInput(boolean open) { popupInfo.autoOpenSoftInput = open; return this; }

        public Builder isDestroyOnDismiss(boolean destroy) { popupInfo.isDestroyOnDismiss = destroy; return this; }

        public Builder atView(View view) { popupInfo.atView = view; return this; }

        public Builder popupWidth(int width) { popupInfo.popupWidth = width; return this; }

        public Builder offsetX(int x) { popupInfo.offsetX = x; return this; }

        public Builder offsetY(int y) { popupInfo.offsetY = y; return this; }

        public Builder isCenterHorizontal(boolean center) { popupInfo.isCenterHorizontal = center; return this; }

        public Builder setPopupCallback(XPopupCallback callback) { popupInfo.xPopupCallback = callback; return this; }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public LoadingPopupView asLoading() {
            return asLoading(null, LoadingPopupView.Style.Spinner);
        }

        /**
         * The style argument is ignored in this stub. XPopup's own asLoading applies the style to
         * the LoadingPopupView it builds, so here every loading popup looks the same whatever
         * style is asked for.
         */
        public LoadingPopupView asLoading(CharSequence title, LoadingPopupView.Style style) {
            LoadingPopupView view = new LoadingPopupView(context).setTitle(title);
            view.popupInfo = popupInfo;
            return view;
        }
    }
}
