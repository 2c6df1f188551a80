/*
 * Runs the do-not-disturb pages end to end in the same way WatchAlarmsJobTest runs the alarm
 * pages, reusing its row, tap and confirm helpers. Each step is checked against the backend's
 * stored "silenttime" record, and the time pickers take minutes after midnight. The second test
 * binds DoNotDisturbListAdapter directly to check that a recycled row drops the day text of the
 * period it showed before.
 */
package com.telvanex.xplorao2o.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.XpTimePickerView;
import com.telvanex.xplorao2o.fragment.home.device.adapter.DoNotDisturbListAdapter;
import com.telvanex.xplorao2o.fragment.home.device.disturb.DoNotDisturbAddFragment;
import com.telvanex.xplorao2o.fragment.home.device.disturb.DoNotDisturbListFragment;
import com.telvanex.xplorao2o.fragment.home.device.disturb.DoNotDisturbUpdateFragment;
import com.telvanex.xplorao2o.model.XPSilentMode;
import com.telvanex.xplorao2o.start.AppDriver;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The watch's quiet (do-not-disturb) times from the family tab: add, list, enable, edit, remove. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WatchQuietTimesJobTest {

    @Test
    public void addEnableEditAndRemoveAQuietTime() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            String ward = ContactsJobTest.signInWithWatch(app);
            ContactsJobTest.family(app).requireView().findViewById(R.id.cvDisturb).performClick();
            app.idle();
            assertTrue(app.top() instanceof DoNotDisturbListFragment);

            // The school-mode button opens the add page for a new period.
            app.top().requireView().findViewById(R.id.btnSchoolMode).performClick();
            app.idle();
            assertTrue("top " + app.top(), app.top() instanceof DoNotDisturbAddFragment);
            // The pickers take minutes after midnight: 8 * 60 = 480 for the start and 9 * 60 = 540
            // for the end.
            View add = app.top().requireView();
            ((XpTimePickerView) add.findViewById(R.id.vwStartSchoolMode)).setTime(8 * 60);
            ((XpTimePickerView) add.findViewById(R.id.vwEndSchoolMode)).setTime(9 * 60);
            // After Saturday is ticked, the stored weekRepeat is "0111111", with the flags at
            // indexes 1 through 6 set.
            add.findViewById(R.id.cbSat).performClick();
            add.findViewById(R.id.btnSave).performClick();
            app.waitFor(() -> app.top() instanceof DoNotDisturbListFragment && !app.backend.records("silenttime").isEmpty());
            // As in the alarm test, the stored JsonObject is kept and polled for later changes,
            // which relies on in-place updates.
            JsonObject silent = app.backend.records("silenttime").get(0);
            assertEquals(ward, silent.get("uid").getAsString());
            // 480 is the start set above, 8 * 60.
            assertEquals(480, silent.get("start").getAsInt());
            assertEquals("0111111", silent.get("weekRepeat").getAsString());

            WatchAlarmsJobTest.tap(WatchAlarmsJobTest.row(app, R.id.doNotDisturbRecyclerView), R.id.swOnOff);
            app.waitFor(() -> silent.has("status") && silent.get("status").getAsString().equals("ENABLE"));

            WatchAlarmsJobTest.row(app, R.id.doNotDisturbRecyclerView).performClick();
            app.idle();
            assertTrue("top " + app.top(), app.top() instanceof DoNotDisturbUpdateFragment);
            View edit = app.top().requireView();
            ((XpTimePickerView) edit.findViewById(R.id.vwEndSchoolMode)).setTime(10 * 60);
            // The end moves to 10 * 60 = 600, and clicking Tuesday clears index 2, which turns
            // "0111111" into "0101111".
            edit.findViewById(R.id.cbTue).performClick();
            edit.findViewById(R.id.btnSave).performClick();
            // The wait ends only once the stored end reads 600.
            app.waitFor(() -> app.top() instanceof DoNotDisturbListFragment && silent.get("end").getAsInt() == 600);
            assertEquals("0101111", silent.get("weekRepeat").getAsString());

            WatchAlarmsJobTest.row(app, R.id.doNotDisturbRecyclerView).performClick();
            app.idle();
            app.top().requireView().findViewById(R.id.btnDelete).performClick();
            app.idle();
            WatchAlarmsJobTest.confirm(app);
            // Deletion is confirmed only when the list page is back and the backend holds no
            // silenttime record.
            app.waitFor(() -> app.top() instanceof DoNotDisturbListFragment && app.backend.records("silenttime").isEmpty());
        }
    }

    /** A no-day period bound to a row that showed an every-day period does not keep its "every day". */
    @Test
    public void aRecycledRowShowsTheNoDayPeriodsOwnText() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Telvanex);
        JsonObject everyDay = new JsonObject();
        everyDay.addProperty("weekRepeat", "1111111");
        JsonObject noDay = new JsonObject();
        noDay.addProperty("weekRepeat", "0000000");
        // Both callbacks are Kotlin function types called from Java, so each must return
        // Unit.INSTANCE; here they do nothing.
        DoNotDisturbListAdapter adapter = new DoNotDisturbListAdapter(context,
                new ArrayList<>(List.of(new XPSilentMode(everyDay), new XPSilentMode(noDay))),
                (position, period) -> Unit.INSTANCE, (position, period, on) -> Unit.INSTANCE);
        // One holder is bound first to the every-day period and then to the no-day period, as a
        // recycled row would be.
        DoNotDisturbListAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals(context.getString(R.string.every_day), row.getBinding().tvSingleDay.getText().toString());
        adapter.onBindViewHolder(row, 1);
        // The no-day period must show empty day text, not the every_day string left over from the
        // first bind.
        assertEquals("", row.getBinding().tvSingleDay.getText().toString());
    }
}
