/*
 * Holds an int url and a comment; the no-arg form uses 0 and an empty string.
 */
package com.telvanex.xplorao2o.model.sample;

public class Commercial {
    public int url;
    public String comment;

    public Commercial() {
        this.url = 0;
        this.comment = "";
    }

    public Commercial(int url, String comment) {
        this.url = url;
        this.comment = comment;
    }
}
