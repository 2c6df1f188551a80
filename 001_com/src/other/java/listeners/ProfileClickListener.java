/*
 * Dispatches a click on a profile page to one of ten static handlers on ProfileViewPagerAdapter,
 * passing the adapter, the XPChild captured at construction and the clicked view. One listener
 * class covers every action, and the index stored in Kind picks the handler.
 */
package listeners;

import android.view.View;

import com.telvanex.xplorao2o.fragment.home.device.adapter.ProfileViewPagerAdapter;
import com.telvanex.xplorao2o.model.XPChild;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Values 0 through 8 each select their own handler, from onFirstActionClick to
     * onNinthActionClick; 9 and any other value, whether negative or larger, reach
     * onTenthActionClick.
     */
    public final int Kind;

    public final ProfileViewPagerAdapter adapter;
    /**
     * This is fixed at construction, so every click hands the handler this same XPChild reference.
     */
    public final XPChild item;

    public ProfileClickListener(ProfileViewPagerAdapter adapter, XPChild item, int caseIndex) {
        this.Kind = caseIndex;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (Kind) {
            case 0:
                ProfileViewPagerAdapter.onFirstActionClick(adapter, item, v);
                break;
            case 1:
                ProfileViewPagerAdapter.onSecondActionClick(adapter, item, v);
                break;
            case 2:
                ProfileViewPagerAdapter.onThirdActionClick(adapter, item, v);
                break;
            case 3:
                ProfileViewPagerAdapter.onFourthActionClick(adapter, item, v);
                break;
            case 4:
                ProfileViewPagerAdapter.onFifthActionClick(adapter, item, v);
                break;
            case 5:
                ProfileViewPagerAdapter.onSixthActionClick(adapter, item, v);
                break;
            case 6:
                ProfileViewPagerAdapter.onSeventhActionClick(adapter, item, v);
                break;
            case 7:
                ProfileViewPagerAdapter.onEighthActionClick(adapter, item, v);
                break;
            case 8:
                ProfileViewPagerAdapter.onNinthActionClick(adapter, item, v);
                break;
            // Any value not matched above ends here, for example 9, 12 or -1.
            default:
                ProfileViewPagerAdapter.onTenthActionClick(adapter, item, v);
                break;
        }
    }
}
