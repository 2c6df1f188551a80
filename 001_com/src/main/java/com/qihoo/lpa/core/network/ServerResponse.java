package com.qihoo.lpa.core.network;

/** The answer of an SM-DP+ / SM-DS function: the raw JSON body, or why there is none. */
public class ServerResponse {
    private final boolean successful;
    private final String rawResponse;
    private final String errorMessage;

    public ServerResponse(boolean successful, String rawResponse, String errorMessage) {
        this.successful = successful;
        this.rawResponse = rawResponse;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getRawResponse() {
        return rawResponse;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
