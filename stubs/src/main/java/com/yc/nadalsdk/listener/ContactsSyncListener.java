// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.listener;

public interface ContactsSyncListener {
    void onContactsSyncState(int state);

    void onContactsSyncProgress(int progress);
}
