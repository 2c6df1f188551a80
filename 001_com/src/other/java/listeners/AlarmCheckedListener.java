/*
 * Forwards a switch toggle in a list row to a static handler on one of three adapter classes,
 * carrying the holder, adapter, position and item captured at construction. The generic
 * constructor takes the kind as a parameter, and the Xmove constructor fixes it at 2. The fields
 * are typed as Object so one listener can hold any of the three adapter types, and
 * onCheckedChanged casts them back according to kind.
 */
package listeners;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.telvanex.xplorao2o.fragment.home.device.adapter.AlertListAdapter;
import com.telvanex.xplorao2o.fragment.home.device.adapter.DoNotDisturbListAdapter;
import com.telvanex.xplorao2o.fragment.home.device.xmove.adapter.XmoveAlarmListAdapter;
import com.telvanex.xplorao2o.fragment.home.device.xmove.model.XmoveWatchAlarm;
import com.telvanex.xplorao2o.model.XPSilentMode;
import com.telvanex.xplorao2o.model.XPWatchAlarm;
import com.telvanex.xpushapi.core.AppBaseItem;

public final class AlarmCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 targets AlertListAdapter with an XPWatchAlarm and 1 targets DoNotDisturbListAdapter with
     * an XPSilentMode; any other value takes the Xmove branch.
     */
    public final int kind;

    public final RecyclerView.ViewHolder holder;
    public final Object adapter;
    public final int position;
    public final Object item;

    /**
     * For kinds 0 and 1, the adapter, holder and item passed here must match the kind, or the
     * casts in onCheckedChanged throw ClassCastException.
     */
    public AlarmCheckedListener(RecyclerView.ViewHolder holder, RecyclerView.Adapter adapter,
                                int position, AppBaseItem item, int adapterType) {
        this.kind = adapterType;
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    public AlarmCheckedListener(XmoveAlarmListAdapter.ViewHolder holder, XmoveWatchAlarm item, XmoveAlarmListAdapter adapter, int position) {
        this.kind = 2;
        this.holder = holder;
        // For the Xmove kind the alarm is kept in "adapter" and the adapter in "item".
        this.adapter = item;
        this.item = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0:
                AlertListAdapter.onAlarmCheckedChanged((AlertListAdapter.ViewHolder) holder, (AlertListAdapter) adapter, position, (XPWatchAlarm) item, buttonView, isChecked);
                break;
            case 1:
                DoNotDisturbListAdapter.onSwitchChanged((DoNotDisturbListAdapter.ViewHolder) holder, (DoNotDisturbListAdapter) adapter, position, (XPSilentMode) item, buttonView, isChecked);
                break;
            default:
                // The alarm comes before the adapter in this call, unlike the other two branches,
                // matching the argument order of handleSwitchChange.
                XmoveAlarmListAdapter.handleSwitchChange((XmoveAlarmListAdapter.ViewHolder) holder, (XmoveWatchAlarm) adapter, (XmoveAlarmListAdapter) item, position, buttonView, isChecked);
                break;
        }
    }
}
