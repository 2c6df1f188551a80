/*
 * Dialog click listener that passes two strings captured at construction to one of three
 * MainActivity handlers, chosen by action id. The strings always go in firstText, secondText
 * order, after the activity and before the dialog and button.
 */
package com.telvanex.xplorao2o.activity;

import android.content.DialogInterface;

public final class PhoneCallAction implements DialogInterface.OnClickListener {
    public final int actionId;
    public final MainActivity activity;
    public final String firstText;
    public final String secondText;

    /**
     * The three-argument form fixes id 2, the onNotifyButtonClickP path.
     */
    public PhoneCallAction(MainActivity mainActivity, String str, String str2) {
        this.actionId = 2;
        this.firstText = str;
        this.secondText = str2;
        this.activity = mainActivity;
    }

    public PhoneCallAction(MainActivity mainActivity, String str, String str2, int i) {
        this.actionId = i;
        this.activity = mainActivity;
        this.firstText = str;
        this.secondText = str2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // The locals are named opposite to the fields: str holds secondText and str2 holds
        // firstText, so the calls below pass firstText first.
        String str = this.secondText;
        String str2 = this.firstText;
        MainActivity mainActivity = this.activity;
        switch (this.actionId) {
            case 0:
                MainActivity.onChatMessageArrivedClickU(mainActivity, str2, str, dialog, which);
                return;
            case 1:
                MainActivity.onChatMessageArrivedClickG(mainActivity, str2, str, dialog, which);
                return;
            default:
                MainActivity.onNotifyButtonClickP(mainActivity, str2, str, dialog, which);
                return;
        }
    }
}
