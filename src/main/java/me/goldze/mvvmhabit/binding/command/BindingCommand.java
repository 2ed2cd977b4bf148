/*
 * Wraps a BindingAction for data binding; execute silently does nothing when it was built with
 * null.
 */
package me.goldze.mvvmhabit.binding.command;

/**
 * 供 xml 绑定的命令，执行时调用传入的 BindingAction
 */
public class BindingCommand<T> {
    private final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}
