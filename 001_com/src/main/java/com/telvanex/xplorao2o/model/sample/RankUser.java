/*
 * One row of a ranking: rank and score as strings, an int imageURL, a name, and two flags, isChild
 * and isSelectedChild.
 */
package com.telvanex.xplorao2o.model.sample;

public class RankUser {

    public String rank;
    public int imageURL;
    public String name;
    public String score;
    public boolean isChild;
    public boolean isSelectedChild;


    /**
     * Defaults: empty strings, imageURL 0 and both flags false.
     */
    public RankUser() {
        this.rank = "";
        this.imageURL = 0;
        this.name = "";
        this.score = "";
        this.isChild = false;
        this.isSelectedChild = false;
    }

    /**
     * Stores every argument unchanged, including null strings.
     */
    public RankUser(String rank, int imageURL, String name, String score, boolean isChild, boolean isSelectedChild) {
        this.rank = rank;
        this.imageURL = imageURL;
        this.name = name;
        this.score = score;
        this.isChild = isChild;
        this.isSelectedChild = isSelectedChild;
    }
}
