/*
 * Base for list row models that share the page view model given at construction.
 */
package me.goldze.mvvmhabit.base;

import androidx.annotation.NonNull;

/**
 * 列表条目的 ViewModel，持有所在页面的 ViewModel
 */
public class ItemViewModel<VM extends BaseViewModel> {
    protected VM viewModel;

    public ItemViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }
}
