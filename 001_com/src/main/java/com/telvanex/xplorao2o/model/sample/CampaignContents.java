/*
 * Holds one item of a campaign's contents; the constructor stores each argument as given, keeping
 * the same tags list object, which may be null.
 */
package com.telvanex.xplorao2o.model.sample;

import java.util.ArrayList;

public class CampaignContents {

    public int viewType;
    public String title;
    public int url;
    public ArrayList<String> tags;

    public CampaignContents(int viewType, String title, int url, ArrayList<String> tags) {
        this.viewType = viewType;
        this.title = title;
        this.url = url;
        this.tags = tags;
    }
}
