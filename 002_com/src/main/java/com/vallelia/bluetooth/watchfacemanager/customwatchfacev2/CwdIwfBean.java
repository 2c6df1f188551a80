/*
 * The template's iwf.json: the preview file name and the face's items (background icon, time,
 * day, week) with their colour and position.
 */
package com.vallelia.bluetooth.watchfacemanager.customwatchfacev2;

import java.util.ArrayList;
import java.util.List;

public class CwdIwfBean {
    private String preview;
    private List<Item> item = new ArrayList<>();

    public String getPreview() { return preview; }
    public List<Item> getItem() { return item; }

    public static class Item {
        private String type;
        private String bg;
        private String fgcolor;
        private int x;
        private int y;

        public String getType() { return type; }
        public String getBg() { return bg; }
        public String getFgcolor() { return fgcolor; }
        public void setFgcolor(String fgcolor) { this.fgcolor = fgcolor; }
        public int getX() { return x; }
        public void setX(int x) { this.x = x; }
        public int getY() { return y; }
        public void setY(int y) { this.y = y; }
    }
}
