package com.reactlibrary.mappers.intermediateClasses;

/** Running count, sum, minimum and maximum of the readings of one hour (date = "yyyy-MM-dd'T'HH"). */
public class ParserHistory {
    public String date;
    public int count;
    public int sum;
    public int min;
    public int max;
}
