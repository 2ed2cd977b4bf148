/*
 * Adapts java.util.Observer to a typed callback: update passes only DownloadInfo arguments on to
 * onChanged and ignores any other notification argument.
 */
package com.soldafen.nwbase.utils.download.manager;

import com.soldafen.nwbase.utils.download.core.DownloadInfo;

import java.util.Observable;
import java.util.Observer;

public abstract class DownloadWatcher implements Observer {

    @Override
    public void update(Observable o, final Object arg) {
        if (arg instanceof DownloadInfo) {
            onChanged((DownloadInfo) arg);
        }
    }

    protected abstract void onChanged(DownloadInfo downloadInfo);
}
