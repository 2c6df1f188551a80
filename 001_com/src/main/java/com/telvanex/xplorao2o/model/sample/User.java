/*
 * User profile with a name and a nickname plus int profileImage and avatarImage values.
 */
package com.telvanex.xplorao2o.model.sample;

public class User {

    public String name;
    public String nickName;
    public int profileImage;
    public int avatarImage;

    /**
     * Defaults: empty strings and both image values 0.
     */
    public User() {
        this.name = "";
        this.nickName = "";
        this.profileImage = 0;
        this.avatarImage = 0;
    }

    public User(String name, String nickName, int profileImage, int avatarImage) {
        this.name = name;
        this.nickName = nickName;
        this.profileImage = profileImage;
        this.avatarImage = avatarImage;
    }
}
