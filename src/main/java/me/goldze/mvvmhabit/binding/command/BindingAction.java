/*
 * Callback with no arguments and no result, run by BindingCommand.execute.
 */
package me.goldze.mvvmhabit.binding.command;

/**
 * 无参数的绑定动作
 */
public interface BindingAction {
    void call();
}
