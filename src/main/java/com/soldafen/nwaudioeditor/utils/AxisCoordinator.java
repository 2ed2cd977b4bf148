/*
 * Shares one horizontal centre-line ratio among AudioEditView instances. updateOffset stores the
 * value and pushes it to every other live registered view, and a view registered later is given
 * the stored value at once. Views are held only through weak references, and cleared references
 * are pruned whenever unregisterView runs.
 */
package com.soldafen.nwaudioeditor.utils;

import com.soldafen.nwaudioeditor.view.AudioEditView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AxisCoordinator {

    private static AxisCoordinator instance;
    private List<WeakReference<AudioEditView>> registeredViews;
    private float currentOffset;

    public AxisCoordinator() {
        registeredViews = new ArrayList<WeakReference<AudioEditView>>();
        currentOffset = 0;
    }

    public static AxisCoordinator getInstance() {
        if (instance == null) {
            instance = new AxisCoordinator();
        }
        return instance;
    }

    public void registerView(AudioEditView view) {
        for (WeakReference<AudioEditView> ref : registeredViews) {
            // Views are compared by identity, so a view is never registered twice, and a repeat
            // call returns without re-sending the offset.
            if (ref.get() == view) {
                return;
            }
        }
        registeredViews.add(new WeakReference<AudioEditView>(view));
        view.setCenterLineXRatio(currentOffset, false);
    }

    public void unregisterView(AudioEditView view) {
        Iterator<WeakReference<AudioEditView>> it = registeredViews.iterator();
        while (it.hasNext()) {
            AudioEditView v = it.next().get();
            // Cleared references are dropped here as well, so the list shrinks even while some
            // other view is being unregistered.
            if (v == null || v == view) {
                it.remove();
            }
        }
    }

    public void updateOffset(float offset, AudioEditView tag) {
        this.currentOffset = offset;
        for (WeakReference<AudioEditView> ref : registeredViews) {
            AudioEditView v = ref.get();
            // The view that reported the change (tag) is skipped, so it is not set back to its own
            // value.
            if (v != null && v != tag) {
                v.setCenterLineXRatio(offset, false);
            }
        }
    }


    public float getCurrentOffset() {
        return currentOffset;
    }
}
