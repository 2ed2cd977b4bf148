/*
 * Generic holder for one server reply: an int code, a message string and a payload of type T. Each
 * field has a plain getter and setter.
 */
package com.soldafen.nwbase.network.httpservice.entity;

/**
 * @Description: 与服务器返回的字段对应
 */
public class ApiResponse<T> {
    private int CODE;
    private String Message;
    private T Data;

    public int getCode() {
        return CODE;
    }

    public void setCode(int code) {
        this.CODE = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        this.Data = data;
    }
}
