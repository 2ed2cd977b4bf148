/*
 * Carries one app state value, foreground (2) by default, or background (1).
 */
package com.soldafen.nwbase.event;

public class AppStateEvent {
    public static final int ON_APP_ENTER_BACKGROUND = 1;
    public static final int ON_APP_ENTER_FOREGROUND = 2;
    public int AppState = ON_APP_ENTER_FOREGROUND;

}
