/*
 * Holds one campaign card: position, view type, new flag, title, int url, tags and a list of
 * CampaignContents.
 */
package com.telvanex.xplorao2o.model.sample;

import java.util.ArrayList;

public class Campaign {

    public int index;
    public int viewType;
    public boolean isNew;
    public String title = "";
    public int url;
    public ArrayList<String> tags = new ArrayList<>();
    public ArrayList<CampaignContents> campaignContentsList = new ArrayList<>();

    /**
     * url is not set here and keeps its default of 0.
     */
    public Campaign() {
        this.index = 0;
        this.viewType = 0;
        this.isNew = false;
        this.title = "";
        this.tags = new ArrayList<>();
        this.campaignContentsList = new ArrayList<>();
    }

    public Campaign(int index, int viewType, boolean isNew, String title, int url, ArrayList<String> tags, ArrayList<CampaignContents> campaignContentsList) {
        this.index = index;
        this.viewType = viewType;
        this.isNew = isNew;
        this.title = title;
        this.url = url;
        // A null list argument keeps the empty list from the field initializer, so tags and
        // campaignContentsList are non-null after either constructor, while title can still be set
        // to null.
        if (tags != null) {
            this.tags = tags;
        }
        if (campaignContentsList != null) {
            this.campaignContentsList = campaignContentsList;
        }
    }
}
