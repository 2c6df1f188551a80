/*
 * Starts the registered LE GATT servers on a dedicated thread that owns a Looper. run collects
 * each non-null built-in server of the manager, plus any customized servers, into one list. It
 * installs a status callback obtained from the context on the manager and hands that callback the
 * list to start. The thread then stays in its message loop.
 */
package com.mediatek.leprofiles;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;

class ServerInitThread extends Thread {

    final LocalBluetoothLEManager manager;
    private final Context context;

    /**
     * Only stores the manager and context; no work happens until start() runs run() on the new
     * thread.
     */
    public ServerInitThread(LocalBluetoothLEManager manager, Context context) {
        super();
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        // prepare must come before anything on this thread needs a Looper, and the loop at the end
        // keeps the thread processing messages, so run returns only after the looper quits.
        Looper.prepare();
        // Raw list filled in a fixed order: the Fmp, Cts, Anp and time-format servers, then the
        // customized servers in their own order; null servers are skipped.
        ArrayList servers = new ArrayList();
        if (LocalBluetoothLEManager.getFmpGattServer(manager) != null)
        {
            servers.add(LocalBluetoothLEManager.getFmpGattServer(manager));
        }
        if (LocalBluetoothLEManager.getCtsGattServer(manager) != null)
        {
            servers.add(LocalBluetoothLEManager.getCtsGattServer(manager));
        }
        if (LocalBluetoothLEManager.getAnpGattServer(manager) != null)
        {
            servers.add(LocalBluetoothLEManager.getAnpGattServer(manager));
        }

        if (LocalBluetoothLEManager.getTimeFormatServer(manager) != null)
        {
            servers.add(LocalBluetoothLEManager.getTimeFormatServer(manager));
        }
        if (LocalBluetoothLEManager.getCustomizedLeServers(manager) != null
                && !LocalBluetoothLEManager.getCustomizedLeServers(manager).isEmpty()) {
            Log.d((new StringBuilder()).append("[refactorPxp][").append("LocalBluetoothLEManager").append("]").toString(),
                    (new StringBuilder()).append("mCustomerLeServers size = ").
                    append(LocalBluetoothLEManager.getCustomizedLeServers(manager).size()).toString());
            servers.addAll(LocalBluetoothLEManager.getCustomizedLeServers(manager));
        }
        // The callback is replaced on every run; the null check below covers getInstance giving
        // none, in which case no server is started.
        LocalBluetoothLEManager.setBluetoothStatusCallback(manager, CountryCodeClickListener.getInstance(context));
        if (LocalBluetoothLEManager.getBluetoothStatusCallback(manager) != null)
        {
            LocalBluetoothLEManager.getBluetoothStatusCallback(manager).setLeServers(servers);
            LocalBluetoothLEManager.getBluetoothStatusCallback(manager).startServers();
        }
        Looper.loop();
    }
}
