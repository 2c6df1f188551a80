/*
 * Dispatches a dialog button click to one of many static handlers spread over MainActivity,
 * VideoEnabledWebChromeClient, FamilyFragment, MapBoxFragment and ErrorUtil, chosen by an integer
 * action id. A listener is built either from a raw id or from an Action constant that carries one,
 * and onClick passes the dialog and the pressed button's which value straight through. It holds no
 * activity reference, so every handler it reaches gets only the dialog and the button.
 */
package com.telvanex.xplorao2o.activity;

import android.content.DialogInterface;

import com.telvanex.xplorao2o.activity.webView.view.VideoEnabledWebChromeClient;
import com.telvanex.xplorao2o.fragment.home.device.FamilyFragment;
import com.telvanex.xplorao2o.fragment.home.device.location.MapBoxFragment;
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int actionId;

    public DialogClickListener(int actionId) {
        this.actionId = actionId;
    }

    /** The default buttons of MainActivity's dialogs, each the id of its handler below. */
    public enum Action {
        YesToCloseUI(0), Cancel(20), NoInternet(11), OpenQRCodeToActivate(12);

        /**
         * Each id must match a case in onClick; an id with no case there falls through to
         * ErrorUtil.onDialogClick.
         */
        final int id;

        Action(int id) {
            this.id = id;
        }
    }

    /**
     * Example: new DialogClickListener(Action.NoInternet) stores 11, which onClick routes to
     * MainActivity.onNoInternetDialogClick, and Action.Cancel stores 20, which only cancels the
     * dialog.
     */
    public DialogClickListener(Action action) {
        this(action.id);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.actionId) {
            case 0:
                MainActivity.onMessageYesNoClick(dialog, which);
                break;
            case 1:
                MainActivity.onDisplayYesNoClick(dialog, which);
                break;
            case 2:
                MainActivity.onPermissionAlertClick(dialog, which);
                break;
            case 3:
                MainActivity.onSosAlertClick(dialog, which);
                break;
            case 4:
                MainActivity.onSosAlertClickY(dialog, which);
                break;
            case 5:
                MainActivity.onMessageDialogClick(dialog, which);
                break;
            case 6:
                MainActivity.onDisplayMessageClickH(dialog, which);
                break;
            case 7:
                MainActivity.onDialogButtonClick(dialog, which);
                break;
            case 8:
                MainActivity.onAlertButtonClick(dialog, which);
                break;
            case 9:
                MainActivity.onNoticeButtonClick(dialog, which);
                break;
            case 10:
                MainActivity.onDisplayMessageClickK(dialog, which);
                break;
            case 11:
                MainActivity.onNoInternetDialogClick(dialog, which);
                break;
            case 12:
                MainActivity.onNotifyButtonClickX(dialog, which);
                break;
            case 13:
                MainActivity.onDisplayMessageClickS(dialog, which);
                break;
            case 14:
                MainActivity.onDisplayMessageClickC(dialog, which);
                break;
            case 15:
                VideoEnabledWebChromeClient.onDialogClick(dialog, which);
                break;
            case 16:
                FamilyFragment.onNotificationAlertOk(dialog, which);
                break;
            case 17:
                MapBoxFragment.onLocationAlertOk(dialog, which);
                break;
            case 18:
                MapBoxFragment.onWatchAlertOk(dialog, which);
                break;
            case 19:
                MapBoxFragment.onCellAlertDismiss(dialog, which);
                break;
            // Cancel goes through the dialog's cancel path, so any cancel listener set on the
            // dialog also runs.
            case 20:
                dialog.cancel();
                break;
            // Every id above 20 or below 0 lands here.
            default:
                ErrorUtil.onDialogClick(dialog, which);
                break;
        }
    }
}
