package com.qihoo.lpa.core.network;

/** The answer to a HandleNotification call, which carries no body (HTTP 204 on success). */
public class ServerResponseNc {
    private final boolean successful;
    private final String errorMessage;

    public ServerResponseNc(boolean successful, String errorMessage) {
        this.successful = successful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
