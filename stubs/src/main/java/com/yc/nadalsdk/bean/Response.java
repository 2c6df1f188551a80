// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class Response<T> {
    private final boolean success;
    private final T data;

    public Response(boolean success, T data) {
        this.success = success;
        this.data = data;
    }

    /** The result-code form: 100000 is the code a completed answer carries (config.ServiceConfig). */
    public Response(int code, T data) {
        this(code == 100000, data);
    }

    public boolean isSuccess() { return success; }
    public T getData() { return data; }
}
