/*
 * One item of a SiFli dial_config.json: its foreground colour (r, g, b) and position.
 */
package com.vallelia.bluetooth.watchfacemanager.customwatchfacev2;

public class DialDataBean {
    private String type;
    private int r;
    private int g;
    private int b;
    private int x;
    private int y;

    public String getType() { return type; }
    public int getR() { return r; }
    public void setR(int r) { this.r = r; }
    public int getG() { return g; }
    public void setG(int g) { this.g = g; }
    public int getB() { return b; }
    public void setB(int b) { this.b = b; }
    public int getX() { return x; }
    public void setX(int x) { this.x = x; }
    public int getY() { return y; }
    public void setY(int y) { this.y = y; }
}
