// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.conn.bean;

public class CRPWorldClockInfo {
    private byte id;
    private String city;
    private int latitude;
    private int longitude;
    private int timeZone;
    private int jetLag;

    public byte getId() { return id; }
    public void setId(byte id) { this.id = id; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public void setLatitude(int latitude) { this.latitude = latitude; }
    public void setLongitude(int longitude) { this.longitude = longitude; }
    public int getTimeZone() { return timeZone; }
    public void setTimeZone(int timeZone) { this.timeZone = timeZone; }
    public int getJetLag() { return jetLag; }
    public void setJetLag(int jetLag) { this.jetLag = jetLag; }
}
