/*
 * Routes a click to one of three static WaterTileFragment handlers, passing the stored fragment
 * and the clicked view; the int passed at construction fixes the handler.
 */
package eltera;

import android.view.View;

import com.telvanex.xplorao2o.fragment.watertile.WaterTileFragment;

public final class WaterTileClickListener implements View.OnClickListener {
    /**
     * 0 means onRemindLaterClick and 1 means onOkClick; any other value lands in the default
     * branch, which calls onInfoLinkClick.
     */
    public final int kind;

    public final WaterTileFragment fragment;

    public WaterTileClickListener(WaterTileFragment fragment, int clickType) {
        this.kind = clickType;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                WaterTileFragment.onRemindLaterClick(fragment, v);
                break;
            case 1:
                WaterTileFragment.onOkClick(fragment, v);
                break;
            default:
                WaterTileFragment.onInfoLinkClick(fragment, v);
                break;
        }
    }
}
