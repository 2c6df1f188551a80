/*
 * Checked exception for LPA core failures, built from a message, a cause, or both.
 */
package com.qihoo.lpa.core;

public class LpaException extends Exception {
    private static final long serialVersionUID = 27L;

    public LpaException(String msg) {
        super(msg);
    }

    public LpaException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public LpaException(Throwable cause) {
        super(cause);
    }
}
