/*
 * Runs the watch's alarm pages end to end against the in-test backend. An alarm is added on the
 * add page, switched on from its list row, renamed on the update page and deleted after a
 * confirmation dialog. After each step the test checks both the screen and the backend's stored
 * "alarm" record. WatchQuietTimesJobTest reuses the row, tap and confirm helpers for its
 * do-not-disturb list.
 */
package com.telvanex.xplorao2o.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexEditTextRounded;
import com.telvanex.xplorao2o.fragment.home.device.alert.AlertAddFragment;
import com.telvanex.xplorao2o.fragment.home.device.alert.AlertListFragment;
import com.telvanex.xplorao2o.fragment.home.device.alert.AlertUpdateFragment;
import com.telvanex.xplorao2o.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The watch's alarms from the family tab: add, list, enable, edit, remove. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WatchAlarmsJobTest {

    /** The first row of the page's list. */
    static View row(AppDriver app, int listId) {
        // Rows arrive after a backend load, so this waits for a first child; without the wait,
        // getChildAt(0) would return null on an empty list.
        app.waitFor(() -> ((RecyclerView) app.top().requireView().findViewById(listId)).getChildCount() > 0);
        return ((RecyclerView) app.top().requireView().findViewById(listId)).getChildAt(0);
    }

    /** The user's tap on a switch (the pages act only on a pressed switch). */
    static void tap(View row, int switchId) {
        Switch sw = row.findViewById(switchId);
        sw.setPressed(true);
        sw.performClick();
        sw.setPressed(false);
    }

    /**
     * Presses the positive button of the latest dialog, which fails if no dialog was shown, so
     * call it only after an action that opens one.
     */
    static void confirm(AppDriver app) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.idle();
    }

    @Test
    public void addEnableEditAndRemoveAnAlarm() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            String ward = ContactsJobTest.signInWithWatch(app);
            ContactsJobTest.family(app).requireView().findViewById(R.id.cvAlarm).performClick();
            app.idle();
            assertTrue(app.top() instanceof AlertListFragment);

            app.top().requireView().findViewById(R.id.btnAddAlarm).performClick();
            app.idle();
            assertTrue("top " + app.top(), app.top() instanceof AlertAddFragment);
            View add = app.top().requireView();
            ((TelvanexEditTextRounded) add.findViewById(R.id.xpTitle)).setText("School bus");
            // With only Monday ticked, the stored weekRepeat becomes "0100000": seven flags with
            // Monday at index 1.
            add.findViewById(R.id.cbMon).performClick();
            add.findViewById(R.id.btnSave).performClick();
            app.waitFor(() -> app.top() instanceof AlertListFragment
                    && AppDriver.texts(app.top().requireView()).contains("School bus"));
            // The test keeps this JsonObject and later polls its status and name, so it passes
            // only if the backend updates the stored record in place.
            JsonObject alarm = app.backend.records("alarm").get(0);
            // The alarm belongs to the watch's user id returned by signInWithWatch, not to the
            // guardian's id.
            assertEquals(ward, alarm.get("uid").getAsString());
            assertEquals("0100000", alarm.get("weekRepeat").getAsString());

            // Switching the first row on must set status to ENABLE on the stored record.
            tap(row(app, R.id.alertRecyclerView), R.id.swOnOff);
            app.waitFor(() -> alarm.has("status") && alarm.get("status").getAsString().equals("ENABLE"));

            // Clicking the row body, not its switch, opens the update page for that alarm.
            row(app, R.id.alertRecyclerView).performClick();
            app.idle();
            assertTrue("top " + app.top(), app.top() instanceof AlertUpdateFragment);
            ((TelvanexEditTextRounded) app.top().requireView().findViewById(R.id.xpTitle)).setText("Piano");
            app.top().requireView().findViewById(R.id.btnSave).performClick();
            app.waitFor(() -> app.top() instanceof AlertListFragment
                    && AppDriver.texts(app.top().requireView()).contains("Piano"));
            // Renaming changes the name field of the same stored record.
            assertEquals("Piano", alarm.get("name").getAsString());

            row(app, R.id.alertRecyclerView).performClick();
            app.idle();
            app.top().requireView().findViewById(R.id.btnDelete).performClick();
            app.idle();
            // Delete asks for confirmation first, and the record goes only after the positive
            // button is pressed.
            confirm(app);
            app.waitFor(() -> app.top() instanceof AlertListFragment && app.backend.records("alarm").isEmpty());
        }
    }
}
