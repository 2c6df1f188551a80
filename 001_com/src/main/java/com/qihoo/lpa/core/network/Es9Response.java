package com.qihoo.lpa.core.network;

/** The common part of every ES9+/ES11 JSON response: its header. */
public class Es9Response {
    private Header header;

    public Header getHeader() {
        return header;
    }

    public static class Header {
        private FunctionExecutionStatus functionExecutionStatus;

        public FunctionExecutionStatus getFunctionExecutionStatus() {
            return functionExecutionStatus;
        }
    }
}
