/*
 * Checks that a BELBEDOR settings promise waits for a status answer to each command code it was
 * queued with. The promise resolves after the last success and is rejected with code "-1" at the
 * first refusal. Answers enter through the today-target callback, as they would from the watch.
 */
package com.belbedor.bluetooth.promiseManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belbedor.bluetooth.usersettings.callbacks.BELBEDORTodayTargetCallbackImpl;
import com.reactlibrary.example.RecordingPromise;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** BELBEDOR settings promises wait for the watch's status code of every command they sent. */
public class BELBEDORQueueManagerTest {
    private final BELBEDORTodayTargetCallbackImpl watchAnswers = new BELBEDORTodayTargetCallbackImpl();

    @Test
    public void aPromiseResolvesOnlyWhenEveryCommandItWaitsForIsConfirmed() {
        RecordingPromise goals = new RecordingPromise();
        // The queue is a singleton shared by both tests, so each test uses its own codes: 2 and 3
        // here, 4 and 5 below.
        BELBEDORQueueManager.INSTANCE.addRequestToQueue(goals, new ArrayList<>(List.of(2, 3)));

        watchAnswers.onTodayTargetStatus(true, 2);
        assertFalse(goals.resolved);

        watchAnswers.onTodayTargetStatus(true, 3);
        assertTrue(goals.resolved);
    }

    @Test
    public void oneRefusedCommandRejectsThePromiseAndLaterAnswersAreIgnored() {
        RecordingPromise goals = new RecordingPromise();
        BELBEDORQueueManager.INSTANCE.addRequestToQueue(goals, new ArrayList<>(List.of(4, 5)));

        watchAnswers.onTodayTargetStatus(false, 4);
        // This success arrives after the rejection and must not resolve the promise.
        watchAnswers.onTodayTargetStatus(true, 5);

        assertTrue(goals.rejected);
        assertFalse(goals.resolved);
        assertEquals("-1", goals.code);
    }
}
