/*
 * Holds sleep data as an optional record date plus a list of segments, each a state code with its
 * own date and a start and end time.
 */
package com.obvelio.fundo.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SleepRecord extends DatedRecord {
    public class SleepSegment {
        public int state;
        @Nullable
        public Date startTime;
        @Nullable
        public Date endTime;
        @NonNull
        public Date date;

        /**
         * Start and end both begin as the very Date object passed as date, giving a zero-length
         * segment until the setters replace them; changing that object in place changes all three.
         */
        public SleepSegment(int state, @NonNull Date date) {
            this.state = state;
            this.date = date;

            setStartTime(date);
            setEndTime(date);
        }

        public void setStartTime(@Nullable Date startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(@Nullable Date endTime) {
            this.endTime = endTime;
        }
    }

    public List<SleepSegment> segments = new ArrayList<>();
    @Nullable
    public Date date;

    public SleepRecord() {
    }

    public SleepRecord(@Nullable Date date) {
        this.date = date;
    }
}
