/*
 * Adds fixed pixel gaps around every item of a RecyclerView.
 */
package com.soldafen.nweyepiece.photo;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a horizontal and a vertical gap (px) around each row.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    public SpaceItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Left and right get the horizontal value and only the bottom gets the vertical value;
        // e.g. (8, 12) gives 8 px on each side, 12 px below and no top gap.
        outRect.set(horizontal, 0, horizontal, vertical);
    }
}
