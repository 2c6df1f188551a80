/*
 * Checks how the app reaches KCTBluetoothService under Robolectric: the service is built and
 * created, the binder from onBind is cast to LocalBinder to get the instance, and initialize must
 * return true before the Bluetooth adapter is read.
 */
package com.valbelia.bluetooth;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KCTBluetoothServiceTest {

    /** The app binds the service at start, takes it from the binder and initializes it. */
    @Test
    public void bindThenInitializeTakesTheAdapter() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KCTBluetoothService.class);
        // create() runs the service's onCreate before onBind is called, the same order Android
        // uses when a component binds.
        KCTBluetoothService started = Robolectric.buildService(KCTBluetoothService.class, intent).create().get();
        IBinder binder = started.onBind(intent);

        KCTBluetoothService service = ((KCTBluetoothService.LocalBinder) binder).getService();

        assertTrue(service.initialize());
        assertNotNull(service.getBluetoothAdapter());
    }
}
