package com.reactlibrary.nativeviews.shared;

import java.time.LocalDateTime;

/** A dated change of the chronometer's state (stateBefore to stateAfter) used to correct its elapsed time. */
public class ChronometerCheckpoint {
    public final LocalDateTime checkpointDate;
    public final int stateBefore;
    public final int stateAfter;

    public ChronometerCheckpoint(LocalDateTime checkpointDate, int stateBefore, int stateAfter) {
        this.checkpointDate = checkpointDate;
        this.stateBefore = stateBefore;
        this.stateAfter = stateAfter;
    }
}
