package com.valbelia.bluetooth;

import java.util.concurrent.Executor;

/**
 * Runs SDK callbacks on the thread the SDK delivers them on (BtHelper posts them to the main
 * looper).
 */
public interface CallbackExecutor extends Executor {
}
