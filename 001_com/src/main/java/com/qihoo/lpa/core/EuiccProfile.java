/*
 * Mutable holder for one profile's ICCID, names, provider and status, with isEnabled deriving the
 * enabled state from the status code.
 */
package com.qihoo.lpa.core;

/**
 * A profile on the watch's eUICC, as the chip lists it (command 2); status 1 is the enabled one.
 */
public class EuiccProfile {
    private String iccid;
    private String name;
    private String nickname;
    private String provider;
    /**
     * Raw status code as listed; only isEnabled interprets it.
     */
    private int status;

    public EuiccProfile(String iccid, String name, String nickname, String provider, int status) {
        this.iccid = iccid;
        this.name = name;
        this.nickname = nickname;
        this.provider = provider;
        this.status = status;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Only the exact value 1 counts as enabled; 0 or any other code gives false, and setStatus
     * changes the answer at once.
     */
    public boolean isEnabled() {
        return status == 1;
    }
}
