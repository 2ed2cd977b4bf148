/*
 * Creates each view model it is asked for by calling that class's public constructor taking an
 * Application. It hands every one the same application, held in a process-wide singleton.
 */
package com.soldafen.nwhome;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds this module's view models through their (Application) constructor.
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Volatile so that the double-checked null test in getInstance sees a fully built instance.
     */
    private static volatile ViewModelFactory INSTANCE;
    private final Application mApplication;

    /**
     * Only the first caller's application is stored. Later calls return that instance and ignore
     * their argument.
     */
    public static ViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (ViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ViewModelFactory(application);
                }
            }
        }
        return INSTANCE;
    }

    private ViewModelFactory(Application application) {
        this.mApplication = application;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            return modelClass.getConstructor(Application.class).newInstance(mApplication);
        } catch (ReflectiveOperationException e) {
            // A class without a public (Application) constructor fails here rather than yielding
            // null.
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName(), e);
        }
    }
}
