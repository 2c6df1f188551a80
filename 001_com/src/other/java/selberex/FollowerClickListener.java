/*
 * Sends a click on a follow-request row to one of two static XPFollowersAdapter handlers, passing
 * the adapter, the row position and the XPFollowRequest captured at construction, along with the
 * clicked view.
 */
package selberex;

import android.view.View;

import com.telvanex.xplorao2o.fragment.home.device.contact.adapter.XPFollowersAdapter;
import com.telvanex.xplorao2o.model.XPFollowRequest;

public final class FollowerClickListener implements View.OnClickListener {
    /**
     * 0 selects dispatchAgreeClick; every other value selects dispatchDisagreeClick.
     */
    public final int Kind;

    public final XPFollowersAdapter adapter;
    public final XPFollowRequest item;
    /**
     * This is copied at construction, so the handler receives this value, not a position read at
     * click time.
     */
    public final int position;

    public FollowerClickListener(XPFollowersAdapter adapter, int position, XPFollowRequest data, int caseIndex) {
        this.Kind = caseIndex;
        this.adapter = adapter;
        this.item = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (Kind) {
            case 0:
                XPFollowersAdapter.dispatchAgreeClick(adapter, position, item, v);
                break;
            default:
                XPFollowersAdapter.dispatchDisagreeClick(adapter, position, item, v);
                break;
        }
    }
}
