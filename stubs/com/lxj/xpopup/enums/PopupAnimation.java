// Stand-in for XPopup's PopupAnimation (com.lxj.xpopup): the named show/dismiss animations.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
