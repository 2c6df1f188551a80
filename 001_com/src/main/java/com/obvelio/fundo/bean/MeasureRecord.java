/*
 * Holds one timed measurement: a main value, optional surface and ambient readings, and a mode
 * code that toString turns into a label.
 */
package com.obvelio.fundo.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

public class MeasureRecord {

    @NonNull
    public Date date;

    @Nullable
    public Double surface;
    @Nullable
    public Double ambient;
    @Nullable
    public Double value;

    public int measureMode;

    public MeasureRecord(@NonNull Date date, double value, int measureMode) {
        this(date, null, value, null, measureMode);
    }

    /**
     * Parameter order is surface, value, ambient, unlike the field order; the short constructor
     * passes null for both extras.
     */
    public MeasureRecord(@NonNull Date date, @Nullable Double surface, @Nullable Double value, @Nullable Double ambient, int measureMode) {
        this.date = date;
        this.surface = surface;
        this.value = value;
        this.ambient = ambient;
        this.measureMode = measureMode;
    }

    @NonNull
    @Override
    public String toString() {
        String modeTxt;
        // Modes 1 and 3 are auto and 0 and 2 manual, while 0 and 1 are final and 2 and 3 interim,
        // so bit 0 marks auto and bit 1 marks interim.
        switch (measureMode) {
            case 3:
                modeTxt = "auto measure interim: ";
                break;
            case 1:
                modeTxt = "auto measure final: ";
                break;
            case 2:
                modeTxt =  "manual measure interim: ";
                break;
            case 0:
                modeTxt =  "manual measure final: ";
                break;
            default:
                modeTxt = "unknown measure data: ";
                break;
        }

        // The label follows date with no space between them.
        return date + modeTxt + value + " surface=" + surface + " ambient=" + ambient;
    }
}
