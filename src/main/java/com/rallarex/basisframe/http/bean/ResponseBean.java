package com.rallarex.basisframe.http.bean;

/**
 * The server's reply: code res (200 done, -1 session ended, anything else an error), message msg
 * and the payload values.
 */
public class ResponseBean<T> {
    private int res;
    private String msg;
    private T values;

    public int getCode() {
        return res;
    }

    public String getMessage() {
        return msg;
    }

    public T getValues() {
        return values;
    }

    public boolean isError() {
        return res != 200;
    }

    /**
     * True when the reply carries no values to show.
     */
    public boolean isNullDataNeedShow() {
        return values == null;
    }

    /**
     * True when the reply carries no values and its code is not 0; code 0 without values means
     * done with nothing to show.
     */
    public boolean isNullDataNeedShowCode0() {
        return values == null && res != 0;
    }
}
