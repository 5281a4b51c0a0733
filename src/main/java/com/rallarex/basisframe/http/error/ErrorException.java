package com.rallarex.basisframe.http.error;

/**
 * A failed request: a local code (1000 and up) or an HTTP status, with the text for the user.
 */
public class ErrorException extends Exception {
    private final int code;
    public String message;

    public ErrorException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
