/*
 * Generic wrapper that ServerService uses for the app-setting, server-detail, session and ping
 * answers.
 */
package com.fast.vpn.data.server;

/**
 * Backend answer that wraps its payload in a data field.
 */
public class ItemBaseResponse<T> {
    private T data;

    public ItemBaseResponse() {
    }

    public T getData() {
        return data;
    }
}
