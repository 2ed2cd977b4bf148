/*
 * Flips the activity's requested orientation between portrait and landscape; the view model keeps
 * no state of its own and decides from the activity each time.
 */
package com.soldafen.nweyepiece.photo;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * View model of the album detail pager.
 */
public class AlbumDetailViewModel extends BaseViewModel {

    public AlbumDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /** Turns the screen between portrait and landscape. */
    public void toggleScreenOrientation(Activity activity) {
        // Counts as landscape when landscape was requested exactly, or when nothing is requested
        // and the current configuration is landscape; e.g. unspecified on a sideways device gives
        // true, so the next line locks portrait. Any other requested value counts as portrait and
        // switches to landscape.
        boolean landscape = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
