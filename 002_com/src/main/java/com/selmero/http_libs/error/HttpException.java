/*
 * Holds an integer error code and an optional underlying cause, and prints the superclass message,
 * then the code in parentheses, then the cause's text when one is set.
 */
package com.selmero.http_libs.error;

public final class HttpException extends Exception {
    private int errorCode;
    private Throwable cause;

    public HttpException(int code) {
        errorCode = code;
    }

    public HttpException(int errorCode, Throwable cause) {
        super();
        this.errorCode = errorCode;
        this.cause = cause;
    }

    public HttpException(Throwable cause) {
        super();
        this.cause = cause;
    }

    /**
     * Returns this class's own field, because the superclass constructors are called without the
     * cause.
     */
    @Override
    public final Throwable getCause() {
        return cause;
    }

    @Override
    public final String toString() {
        String ret = getMessage() + " (" + errorCode + ")";
        if (cause != null) {
            ret += " - " + cause.toString();
        }
        return ret;
    }


}
