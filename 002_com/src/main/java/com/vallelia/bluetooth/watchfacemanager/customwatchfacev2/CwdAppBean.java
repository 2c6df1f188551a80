/*
 * The template's app.json: for each place the time can be shown, the x,y of the time, the day and
 * the week day.
 */
package com.vallelia.bluetooth.watchfacemanager.customwatchfacev2;

import java.util.ArrayList;
import java.util.List;

public class CwdAppBean {
    private List<Location> locations = new ArrayList<>();

    public List<Location> getLocations() {
        return locations;
    }

    /** The location of the given name, or null when the template has none. */
    public Location findLocation(String type) {
        if (locations == null || type == null) return null;
        for (Location location : locations) {
            if (type.equalsIgnoreCase(location.type)) return location;
        }
        return null;
    }

    public static class Location {
        private String type;
        private List<Integer> time;
        private List<Integer> day;
        private List<Integer> week;

        public String getType() { return type; }
        public List<Integer> getTime() { return time; }
        public List<Integer> getDay() { return day; }
        public List<Integer> getWeek() { return week; }
    }
}
