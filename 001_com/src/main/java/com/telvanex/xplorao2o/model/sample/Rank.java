/*
 * Ranking summary with name, ranking, score and campaign name as strings, plus a list of RankUser
 * rows.
 */
package com.telvanex.xplorao2o.model.sample;

import java.util.ArrayList;

public class Rank {
    public String name;
    public String ranking;
    public String score;
    public String campaignName;
    public ArrayList<RankUser> userList;

    public Rank() {
        this.name = "";
        this.ranking = "";
        this.score = "";
        this.campaignName = "";
        this.userList = new ArrayList<>();
    }

    public Rank(String name, String ranking, String score, String campaignName, ArrayList<RankUser> userList) {
        this.name = name;
        this.ranking = ranking;
        this.score = score;
        this.campaignName = campaignName;
        // Stores userList as passed, so unlike the no-arg form this one can leave the list null.
        this.userList = userList;
    }
}
