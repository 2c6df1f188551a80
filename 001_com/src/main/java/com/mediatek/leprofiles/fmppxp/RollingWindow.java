/*
 * Keeps the most recent integer samples up to a capacity, dropping the oldest first, and reports
 * their rounded mean; add, average and setSize all lock on the sample list.
 */
package com.mediatek.leprofiles.fmppxp;

import java.util.ArrayList;

class RollingWindow {

    private ArrayList<Integer> values;
    final SampleOwner owner;

    private int capacity;

    public RollingWindow(SampleOwner p_owner, int maxSize) {
        owner = p_owner;
        values = new ArrayList<Integer>();
        capacity = maxSize;
    }

    /**
     * Returns the stored value with the smallest absolute difference from sample. On a tie the
     * earliest kept value wins, because only a strictly smaller delta replaces it, and an empty
     * window yields 255.
     */
    private int nearestTo(int sample) {
        int bestDelta = Integer.MAX_VALUE;
        int nearest = 255;

        for (Integer value : values) {
            int currentValue = value.intValue();

            int delta = Math.abs(currentValue - sample);

            if (bestDelta > delta) {
                bestDelta = delta;
                nearest = currentValue;
            }
        }

        return nearest;
    }

    public void add(int sample) {
        synchronized (values) {
            if (values.size() >= capacity) {
                values.remove(0);
            }
            values.add(sample);
        }
    }

    public int average() {
        synchronized (values) {
            int size = values.size();
            int sum = 0;
            for (Integer value : values) {
                int currentValue = value.intValue();
                sum += currentValue;
            }
            // Adding half the count rounds the mean to nearest: samples 3 and 4 give (7 + 1) / 2 =
            // 4. With no samples the size is zero and the division throws, so callers must add a
            // sample first.
            return (sum + (size >> 1)) / size;
        }
    }

    public void setSize(int maxSize) {
        capacity = maxSize;
        synchronized (values) {
            int count = values.size() - capacity;
            for (int i = 0; i < count; i++) {
                values.remove(0);
            }
        }
    }

    public int size() {
        return values.size();
    }
}
