/*
 * Factories that defer building a RecyclerView layout manager until the view is known, because the
 * manager needs the view's context.
 */
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 提供给 xml 绑定的 LayoutManager 工厂
 */
public class LayoutManagers {
    /**
     * Protected constructor: only subclasses and this package can call it.
     */
    protected LayoutManagers() {
    }

    /**
     * 指定列数的 GridLayoutManager
     */
    public static LayoutManagerFactory grid(final int spanCount) {
        return recyclerView -> new GridLayoutManager(recyclerView.getContext(), spanCount);
    }

    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }
}
