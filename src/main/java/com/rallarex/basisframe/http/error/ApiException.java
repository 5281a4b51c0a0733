package com.rallarex.basisframe.http.error;

/**
 * A reply the server refused: its code and message.
 */
public class ApiException extends ErrorException {

    public ApiException(int code, String message) {
        super(null, code);
        this.message = message;
    }
}
