/*
 * Gives each cell of a GridLayoutManager grid equal horizontal gutters and a top gap between rows,
 * all from one spacing value in pixels.
 */
package com.soldafen.nwhome.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Assumes every item spans one column. Any layout manager other than GridLayoutManager
        // fails the cast.
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % ((GridLayoutManager) parent.getLayoutManager()).getSpanCount(); // item column
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // Splits spacing so each gap between neighbours adds up to spacing. With spacing 30 and 3
        // columns, left/right become 30/10, 20/20 and 10/30.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;

        // The first row gets no top offset.
        if (position >= spanCount) {
            outRect.top = spacing; // item top
        }
    }
}
