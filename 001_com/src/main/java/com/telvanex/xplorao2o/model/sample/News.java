/*
 * News item with its text in context and a long time; the no-arg form uses an empty string and 0.
 */
package com.telvanex.xplorao2o.model.sample;

public class News {
    public String context;
    public long time;

    public News() {
        this.context = "";
        this.time = 0;
    }

    public News(String context, long time) {
        this.context = context;
        this.time = time;
    }
}
