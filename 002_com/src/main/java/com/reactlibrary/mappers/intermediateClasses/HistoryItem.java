package com.reactlibrary.mappers.intermediateClasses;

/** One reading (value at an ISO date) to be grouped by hour. */
public class HistoryItem {
    public int value;
    public String date;

    public HistoryItem(int value, String date) {
        this.value = value;
        this.date = date;
    }
}
