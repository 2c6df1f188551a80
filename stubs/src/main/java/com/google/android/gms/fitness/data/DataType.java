// Stand-in for Google Fit's data types (not served).
package com.google.android.gms.fitness.data;

/**
 * These types carry no fields, unlike Google Fit, where each DataType lists its Fields.
 */
public final class DataType {
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta");
    public static final DataType TYPE_STEP_COUNT_CUMULATIVE = new DataType("com.google.step_count.cumulative");

    private final String name;

    private DataType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
