package com.valbelia.bluetooth.callback;

import no.nordicsemi.android.dfu.DfuProgressListener;

/**
 * Firmware update (DFU) progress as the DFU service reports it, handed on by
 * {@link com.valbelia.bluetooth.kctmanager.DfuProgressForwarder}.
 */
public interface IDFUProgressCallback extends DfuProgressListener {
}
