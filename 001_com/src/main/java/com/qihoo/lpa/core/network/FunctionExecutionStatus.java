/*
 * JSON-mapped holder for a response's execution status and, on failure, its status code data.
 */
package com.qihoo.lpa.core.network;

/** header.functionExecutionStatus of an ES9+/ES11 response: "Executed-Success" or "Failed" with a reason. */
public class FunctionExecutionStatus {
    private String status;
    private StatusCodeData statusCodeData;

    public String getStatus() {
        return status;
    }

    public StatusCodeData getStatusCodeData() {
        return statusCodeData;
    }

    public static class StatusCodeData {
        private String subjectCode;
        private String reasonCode;
        private String message;

        /**
         * Joins subject and reason code with a slash and adds the message only when present; a
         * missing code prints as null.
         */
        public String getReadableForm() {
            return subjectCode + "/" + reasonCode + (message != null ? ": " + message : "");
        }
    }
}
