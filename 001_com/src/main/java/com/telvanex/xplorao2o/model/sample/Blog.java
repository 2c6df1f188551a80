/*
 * Plain holder for a blog entry with an int url, a comment and a long date; the no-arg form sets
 * 0, an empty string and 0.
 */
package com.telvanex.xplorao2o.model.sample;

public class Blog {

    public int url;
    public String comment;
    public long date;

    public Blog() {
        url = 0;
        comment = "";
        date = 0;
    }

    public Blog(int url, String comment, long date) {
        this.url = url;
        this.comment = comment;
        this.date = date;
    }
}
