// Stand-in for XPopup's PopupInfo (com.lxj.xpopup): the options a Builder gathers for one popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Only part of XPopup's PopupInfo is here: options such as maxWidth, maxHeight and enableDrag have
 * no field.
 */
public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean isViewMode = false;
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public int navigationBarColor = 0;
    public int statusBarBgColor = 0;
    public boolean isLightNavigationBar = false;
    public boolean hasNavigationBar = true;
    public boolean keepScreenOn = false;
    public int animationDuration = 300;
    public PopupAnimation popupAnimation;
    public boolean autoOpenSoftInput = false;
    public boolean isDestroyOnDismiss = false;
    public View atView;
    public int popupWidth = 0;
    public int offsetX = 0;
    public int offsetY = 0;
    public boolean isCenterHorizontal = false;
    public XPopupCallback xPopupCallback;
}
