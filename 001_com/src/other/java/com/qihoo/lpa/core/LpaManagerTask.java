/*
 * Runnable that carries a manager, a boolean result and a selector, and on run passes the result
 * to one of two static LpaManager notify methods.
 */
package com.qihoo.lpa.core;

public final class LpaManagerTask implements Runnable {
    public final int kind;
    public final LpaManager manager;
    public final boolean flag;

    public LpaManagerTask(LpaManager manager, boolean flag, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        LpaManager manager = this.manager;
        // kind selects which LpaManager callback receives the flag
        switch (kind) {
            // Selector 0 goes to the Wi-Fi install result, and every other value goes to
            // notifyBooleanResult.
            case 0:
                LpaManager.notifyInstallProfileForWiFiResult(manager, flag);
                return;
            default:
                LpaManager.notifyBooleanResult(manager, flag);
                return;
        }
    }
}
