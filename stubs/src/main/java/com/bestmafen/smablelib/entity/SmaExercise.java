// Stand-in for the SMA SDK entity SmaExercise (the vendor SDK is not served).
package com.bestmafen.smablelib.entity;

public class SmaExercise {
    @Override
    public String toString() {
        return "SmaExercise{}";
    }
}
