/*
 * When run, calls one of three static show methods on SelectJoinMemberFragment with the stored
 * fragment, chosen by switching_field.
 */
package com.telvanex.xplorao2o.fragment.web;

public final class SelectJoinMemberTask implements Runnable {
    public final int switching_field;
    public final SelectJoinMemberFragment fragment;

    public SelectJoinMemberTask(SelectJoinMemberFragment selectJoinMemberFragment, int i) {
        this.switching_field = i;
        this.fragment = selectJoinMemberFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.switching_field;
        if (i == 0) {
            SelectJoinMemberFragment.showPeterRabbitJoined(this.fragment);
        } else if (i != 1) {
            SelectJoinMemberFragment.showFlamingoJoined(this.fragment);
        } else {
            SelectJoinMemberFragment.showSpyRacersJoined(this.fragment);
        }
    }
}
