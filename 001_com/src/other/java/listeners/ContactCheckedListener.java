/*
 * Forwards a checked-state change to a static handler on one of two classes named
 * ContactListAdapter, which live in different packages. It passes the adapter, the row position
 * captured at construction, the button and the new checked state.
 */
package listeners;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.telvanex.xplorao2o.fragment.home.device.adapter.ContactListAdapter;

public final class ContactCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 sends the change to onCheckChanged in the device.adapter package; any other value goes to
     * forwardCheckChanged in the contact.adapter package.
     */
    public final int kind;

    /**
     * The field holds the general RecyclerView.Adapter type and is cast in onCheckedChanged, so
     * its real class must match kind or a ClassCastException follows.
     */
    public final RecyclerView.Adapter adapter;
    public final int position;

    public ContactCheckedListener(RecyclerView.Adapter adapter, int position, int adapterType) {
        this.kind = adapterType;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0:
                ContactListAdapter.onCheckChanged((ContactListAdapter) adapter, position, buttonView, isChecked);
                break;
            default:
                com.telvanex.xplorao2o.fragment.home.device.contact.adapter.ContactListAdapter.forwardCheckChanged((com.telvanex.xplorao2o.fragment.home.device.contact.adapter.ContactListAdapter) adapter, position, buttonView, isChecked);
                break;
        }
    }
}
