/*
 * Checked exception with no behaviour of its own; its four constructors pass the message and cause
 * straight to Exception.
 */
package com.valbelia.bluetooth;

public class ResourceTooLargeException extends Exception{
    public ResourceTooLargeException(String message) {
        super(message);
    }

    public ResourceTooLargeException(String message, Throwable cause) {
        super(message, cause);
    }

    public ResourceTooLargeException(Throwable cause) {
        super(cause);
    }

    public ResourceTooLargeException() {
    }
}
