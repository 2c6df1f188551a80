/*
 * Keeps a static elapsed-seconds timer, and optionally an action timer, driven by one
 * CountDownTimer that ticks each second and pushes formatted text to the chronometer and action
 * timer view managers. startTimer seeds the counters and starts the ticks, and pauseTimer and
 * resumeTimer stop and restart them. Each of these three records a dated checkpoint when it is
 * given a date. applyCorrectionByCheckpoint rebuilds the elapsed seconds from those checkpoints
 * and the wall clock, subtracting the paused spans.
 */
package com.reactlibrary.nativeviews.chronometer;

import android.os.CountDownTimer;

import com.reactlibrary.nativeviews.actionTimer.TechnosActionTimerViewManager;
import com.reactlibrary.nativeviews.shared.ChronometerCheckpoint;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.LinkedList;

public class Chronometer {

    private static int timerSeconds = 0;
    private static int actionTimerSeconds;
    private static boolean isCountdownTimerRunning = false;
    private static boolean useActionTimer = false;

    private static LinkedList<ChronometerCheckpoint> checkpointList;
    static boolean hideHours;

    /**
     * The length is Long.MAX_VALUE milliseconds, so onFinish is never reached in practice and the
     * ticks stop only through cancel.
     */
    private static final CountDownTimer countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            isCountdownTimerRunning = true;
            // On each tick the elapsed counter goes up by one and the action timer goes down by
            // one; both start from correctionOffset.
            timerSeconds = timerSeconds + 1;

            ChronometerViewManager.updateChronometerText(Chronometer.getFormattedTimer());

            if (useActionTimer == true) {
                actionTimerSeconds = actionTimerSeconds - 1;
                TechnosActionTimerViewManager.Companion.updateActionTimerText(Chronometer.getFormattedActionTimer());
            }
        }

        @Override
        public void onFinish() {
            isCountdownTimerRunning = false;
        }
    };

    public static void startTimer(LocalDateTime startDateForCorrection, int correctionOffset) {
     startLocalTimer(startDateForCorrection, correctionOffset, false);
    }
    public static void startTimer(LocalDateTime startDateForCorrection, int correctionOffset, boolean useActionTimer) {
        startLocalTimer(startDateForCorrection, correctionOffset, useActionTimer);
    }

    /**
     * A new checkpoint list is built only when a start date is given; without one, any earlier
     * list stays in place.
     */
    private static void startLocalTimer(LocalDateTime startDateForCorrection, int correctionOffset, boolean useActionTimer) {
        if (startDateForCorrection != null) {
            checkpointList = new LinkedList<>();
            checkpointList.add(new ChronometerCheckpoint(startDateForCorrection, 1, 2));
        }
        timerSeconds = correctionOffset;
        // useActionTimer is set on every start, so a later start without the action timer stops
        // counting the action timer down.
        Chronometer.useActionTimer = useActionTimer;
        if (useActionTimer == true) {
            actionTimerSeconds = correctionOffset;
        }

        // The running flag is set by the first tick, so the ticker starts unless a tick has
        // already happened since the last pause.
        if (isCountdownTimerRunning == false) {
            countDownTimer.start();
        }
    }

    public static void pauseTimer(LocalDateTime dateForCorrection) {
        if (dateForCorrection != null && checkpointList != null) {
            checkpointList.add(new ChronometerCheckpoint(dateForCorrection, 2, 4));
        }
        countDownTimer.cancel();
        isCountdownTimerRunning = false;
    }

    public static void resumeTimer(LocalDateTime dateForCorrection) {
        if (dateForCorrection != null && checkpointList != null) {
            checkpointList.add(new ChronometerCheckpoint(dateForCorrection, 4, 3));
        }
        countDownTimer.start();
    }

    public static void applyCorrectionValue(int correctionValue) {
        timerSeconds = correctionValue;
    }

    public static void setActionTimer(int seconds) {
        if (useActionTimer) {
            actionTimerSeconds = seconds;
        }
    }

    public static void applyCorrectionByCheckpoint() {
        // Applies only when the list begins with the checkpoint added by startLocalTimer. Example:
        // started at T, paused at T+100 s, resumed at T+130 s and corrected at T+200 s gives 200 -
        // 30 = 170 seconds.
        if (checkpointList != null && checkpointList.getFirst().stateAfter == 2) {
            Duration duration = Duration.between(checkpointList.getFirst().checkpointDate, LocalDateTime.now());
            long seconds = duration.getSeconds();
            // Subtract the time spent in each pause (pause checkpoint followed by resume checkpoint).
            for (int i = 0; i < checkpointList.size(); i++) {
                if (checkpointList.get(i).stateBefore == 4 && checkpointList.get(i).stateAfter == 3) {
                    Duration durationCheckpoint = Duration.between(checkpointList.get(i - 1).checkpointDate, checkpointList.get(i).checkpointDate);
                    seconds = seconds - durationCheckpoint.getSeconds();
                }
            }
            timerSeconds = (int) seconds;
        }
    }

    public static String getFormattedTimer() {
        // Example: 3725 seconds shows as "62:05" with hideHours and as "01:02:05" without it.
        int seconds = timerSeconds % 60;
        int minutes = timerSeconds / 60;
        if (hideHours) {
            return pad(minutes) +
                    ":" + pad(seconds);
        } else {
            int minutesOfHour = minutes % 60;
            return pad(timerSeconds / 3600) + ":" +
                    pad(minutesOfHour) + ":" +
                    pad(seconds);
        }
    }

    public static String getFormattedActionTimer() {
        // Zero or negative values show as "00:00", and hours are dropped, so 3725 seconds shows as
        // "02:05".
        if (actionTimerSeconds <= 0) {
            return "00:00";
        }
        int seconds = actionTimerSeconds % 60;
        int minutes = actionTimerSeconds / 60;
        int minutesOfHour = minutes % 60;
        return pad(minutesOfHour) + ":" +
                pad(seconds);
    }

    public static int getSecondsDuration() {
        return timerSeconds;
    }

    public static int getActionTimerSeconds() { return actionTimerSeconds; }

    private static String pad(int n) {
        // Adding the char '0' to a String concatenates, so 7 becomes "07".
        return n < 10 ? '0' + String.valueOf(n) : String.valueOf(n);
    }
}
