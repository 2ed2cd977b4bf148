/*
 * Pair of an int code and a payload, set in the constructor and only read afterwards.
 */
package me.goldze.mvvmhabit.neventbus;

/**
 * EventBus 事件：code 区分事件类型，data 携带数据
 */
public class EyepieceEvent<T> {
    private int code;
    private T data;

    public EyepieceEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
