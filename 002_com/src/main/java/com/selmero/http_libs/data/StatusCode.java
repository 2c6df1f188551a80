/*
 * Pairs an HTTP-style status code with its message and formats them for display. A textual
 * description is looked up lazily by reflection.
 */
package com.selmero.http_libs.data;

public class StatusCode {
    private String description;
    private int    statusCode;
    private String message;

    public StatusCode(int statusCode, String message){
        this.statusCode = statusCode;
        this.message = message;
    }

    /**
     * Looks up a declared STATUS_&lt;code&gt; field by reflection and caches its text.
     */
    private String describeStatus() {
        if (description != null) {
            return description;
        }

        Object object = null;

        String field = "STATUS_" + statusCode;

        try {
            // For example, code 404 looks up a field named STATUS_404. If the lookup fails, object
            // stays null and the cached description becomes "null" without a retry.
            object = StatusCode.class.getDeclaredField(field).get(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return description = object + "";
    }
    public final int getStatusCode() {

        return statusCode;
    }

    public final boolean isSuccess() {
        int code = statusCode;

        // For example, 204 and 600 are treated as success, while 300 and 404 are not.
        return code < 300 || code == 600;
    }
    public final String toDisplayString() {


        return statusCode + ":" + message + " (" + describeStatus() + ")";
    }

    @Override
    public String toString() {

        return "code: " + statusCode + ", " + message;
    }
}
