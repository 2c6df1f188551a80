// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.conn.bean;

public class CRPContactInfo {
    private final int id;
    private final int width;
    private final int height;
    private final int avatar;
    private final String name;
    private final String number;

    public CRPContactInfo(int id, int width, int height, int avatar, String name, String number) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.avatar = avatar;
        this.name = name;
        this.number = number;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public String getNumber() { return number; }
}
