/*
 * Holds one process-wide instance that turns a bit mask of supported Bluetooth LE profiles into
 * GATT server and client proxy objects, then forwards application calls to them. init stores the
 * context and runs initProfiles, which fills only the fields whose bits are set and starts a
 * ServerInitThread. Each forwarding method checks its proxy for null first, so a call for a
 * profile that was not enabled, or made before init, does nothing. Server proxies and the
 * customized server list are read back through static getters that take the manager, and Bluetooth
 * on/off events are relayed to one stored callback.
 */
package com.mediatek.leprofiles;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import com.mediatek.leprofiles.alert.AnpGattServerProxy;
import com.mediatek.leprofiles.bas.BasGattClientProxy;
import com.mediatek.leprofiles.bas.BatteryChangeListener;
import com.mediatek.leprofiles.fmppxp.CalibrateListener;
import com.mediatek.leprofiles.fmppxp.FmpGattClientProxy;
import com.mediatek.leprofiles.fmppxp.FmpGattServerProxy;
import com.mediatek.leprofiles.fmppxp.FmpServerAlerter;
import com.mediatek.leprofiles.fmppxp.PxpEventProcessor;
import com.mediatek.leprofiles.fmppxp.PxpGattClientProxy;
import com.mediatek.leprofiles.heartrate.HRListener;
import com.mediatek.leprofiles.heartrate.HeartRateClientProxy;
import com.mediatek.leprofiles.pedometer.PDMSClientProxy;
import com.mediatek.leprofiles.pedometer.PDMSListener;
import com.mediatek.leprofiles.timeformat.TimeFormatProxy;
import com.mediatek.leprofiles.tip.CtsGattServerProxy;

import java.util.ArrayList;

public class LocalBluetoothLEManager {

    private static final String TAG = "[refactorPxp][LocalBluetoothLEManager]";
    /**
     * Created lazily by getInstance and never reset in this class.
     */
    private static LocalBluetoothLEManager sInstance = null;
    private PxpGattClientProxy mPxpGattClient = null;
    private FmpGattClientProxy mFmpGattClient = null;
    /**
     * The four server fields stay null unless their bit was set in a mask passed to init.
     */
    private LeServer mFmpGattServer = null;
    private LeServer mCtsGattServer = null;
    private LeServer mAnpGattServer = null;
    private LeServer mTimeFormatServer = null;
    private Context mContext = null;
    private BasGattClientProxy mBasGattClient = null;
    private CountryCodeClickListener mBluetoothStatusCallback = null;
    /**
     * Holds only the most recent thread started by initProfiles; this class never joins or reads
     * it afterwards.
     */
    private Thread mInitThread = null;
    /**
     * Null until addCustomizedLeServers is called.
     */
    private ArrayList<LeServer> mCustomizedLeServers = null;
    private HeartRateClientProxy mHeartRateClientProxy = null;
    private PDMSClientProxy mPDMSClientProxy = null;

    private LocalBluetoothLEManager() {}

    /**
     * Synchronized so concurrent first callers all receive the same instance; the instance fields
     * themselves are not guarded by this lock.
     */
    public static synchronized LocalBluetoothLEManager getInstance() {
        if (sInstance == null) {
            sInstance = new LocalBluetoothLEManager();
        }
        return sInstance;
    }

    /**
     * Each call re-runs initProfiles and starts another init thread; fields whose bits are absent
     * from the new mask are not cleared and keep what an earlier call assigned.
     */
    public void init(Context context, int supportedProfiles) {
        mContext = context;
        Log.d(TAG, "supported profiles = " + supportedProfiles);
        initProfiles(mContext, supportedProfiles);
    }

    /**
     * All values pass unchanged to the PXP client, which exists only when bit 0x4 was set at init.
     */
    public void updatePxpParams(boolean enableAlert, boolean enableTxPower, int txPowerLevel,
             int alertMaxVolume, boolean enableRssi, int rssiWarningThreshold, int rssiPeriod) {
        Log.d(TAG, "updatePxpParams + alertEnable = " + enableAlert);
        if (mPxpGattClient != null) {
            mPxpGattClient.setPxpParameters(enableAlert, enableTxPower, txPowerLevel,
                    alertMaxVolume, enableRssi, rssiWarningThreshold, rssiPeriod);
        }
    }

    public void setRssiPolisherParameters(int windowSize, int maxDeltaDb, float alpha) {
        if (mPxpGattClient != null) {
            mPxpGattClient.setRssiPolisherParameters(windowSize, maxDeltaDb, alpha);
        }
    }

    public void calibrateAlertThreshold(CalibrateListener listener, long period) {
        if (mPxpGattClient != null) {
            mPxpGattClient.calibrateAlertThreshold(listener, period);
        }
    }

    public void setCustomerPxpEventProcessor(PxpEventProcessor processor) {
        if (mPxpGattClient != null) {
            mPxpGattClient.setCustomerPxpEventProcessor(processor);
        }
    }

    /**
     * Stops the alert through the single PXP client field.
     */
    public final void stopRemotePxpAlert(BluetoothDevice device) {
        if (mPxpGattClient != null) {
            mPxpGattClient.stopRemoteAlert();
        }
    }

    /**
     * The level is forwarded first, then the shared find-me status is derived: level 1 or 2
     * records status 2, and any other level, such as 0, records status 1. Nothing is recorded when
     * no FMP client exists.
     */
    public void findTargetDevice(int level) {
        if (mFmpGattClient != null) {
            mFmpGattClient.findTarget(level);
            if (level == 2 || level == 1) {
                PxpFmStatusRegister.getInstance().setFindMeStatus(2);
            } else {
                PxpFmStatusRegister.getInstance().setFindMeStatus(1);
            }
        }
    }

    // profiles is a bit mask of the supported profiles
    private void initProfiles(Context context, int profiles) {
        // Bit map as coded: 0x2 FMP server, 0x10 CTS server, 0x20 ANP server, 0x100 time format
        // server, 0x4 PXP client, 0x1 or 0x4 FMP client, 0x8 battery client, 0x80 heart rate
        // client, 0x40 PDMS client. For example, a mask of 0x6 yields the FMP server, the PXP
        // client and the FMP client.
        Log.d(TAG, "[initFwk] mIsFwkInited is false, do init action: " + profiles);
        if ((profiles & 0x2) > 0) {
            mFmpGattServer = FmpGattServerProxy.getInstance(context);
        }

        if ((profiles & 0x10) > 0) {
            mCtsGattServer = CtsGattServerProxy.getInstance(context);
        }

        if ((profiles & 0x20) > 0) {
          mAnpGattServer  = AnpGattServerProxy.getInstance(context);
        }

        if ((profiles & 0x100) > 0) {
            mTimeFormatServer = TimeFormatProxy.getInstance(context);
        }

        // The server fields and context are assigned before start, so Thread.start guarantees the
        // new thread sees them; the client fields below are assigned after the thread is already
        // running.
        mInitThread = new ServerInitThread(this, context);
        mInitThread.start();
        if ((profiles & 0x4) > 0) {
            mPxpGattClient = PxpGattClientProxy.getInstance(context);
        }
        // Bit 0x4 alone is enough to create the FMP client, so enabling PXP also enables
        // findTargetDevice.
        if (((profiles & 0x1) > 0) || ((profiles & 0x4) > 0)) {
            mFmpGattClient = FmpGattClientProxy.getInstance();
        }

        if ((profiles & 0x8) > 0) {
            mBasGattClient = BasGattClientProxy.getInstance();
        }

        if ((profiles & 0x80) > 0) {
            mHeartRateClientProxy = HeartRateClientProxy.getInstance();
            Log.d(TAG, "[initFwk][Fit] HeartRateClientProxy: " + mHeartRateClientProxy);
        }

        if ((profiles & 0x40) > 0) {
            mPDMSClientProxy = PDMSClientProxy.getInstance();
            Log.d(TAG, "[initFwk][Fit] PDMSClientProxy: " + mPDMSClientProxy);
        }
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getCustomizedLeServers.
     */
    public void addCustomizedLeServers(ArrayList<LeServer> customizedLeServers) {
        mCustomizedLeServers = customizedLeServers;
    }

    /**
     * Needs init to have run first, since it relies on mContext. It fetches the proxy through
     * FmpGattServerProxy.getInstance rather than mFmpGattServer, so it does not check whether bit
     * 0x2 was set.
     */
    public void setCustomizedAlerter(FmpServerAlerter alerter) {
        if (mContext != null && alerter != null) {
            FmpGattServerProxy.getInstance(mContext).setCustomizedAlerter(alerter);
        } else {
            Log.e(TAG, "setCustomizedAlerter failed");
        }
    }

    /**
     * Battery, heart rate and PDMS registrations are silently dropped when the matching profile
     * bit was not set at init.
     */
    public void registerBatteryLevelListener(BatteryChangeListener listener) {
        if (mBasGattClient != null) {
            mBasGattClient.registerBatteryChangeListener(listener);
        }
    }

    public void unregisterBatteryLevelListener() {
        if (mBasGattClient != null) {
            mBasGattClient.unregisterBatteryChangeListener();
        }
    }

    public void registerHRListener(HRListener listener) {
        Log.d(TAG, "[Fit]registerHRListener: " + listener + " " + mHeartRateClientProxy);
        if (mHeartRateClientProxy != null) {
            mHeartRateClientProxy.registerHRListener(listener);
        }
    }

    public void unregisterHRListener() {
        if (mHeartRateClientProxy != null) {
            mHeartRateClientProxy.unregisterHReListener();
        }
    }

    public void registerPDMSListener(PDMSListener listener) {
        Log.d(TAG, "[Fit]registerPDMSListenern: " + listener + " " + mPDMSClientProxy);
        if (mPDMSClientProxy != null) {
            mPDMSClientProxy.registerPDMSListener(listener);
        }
    }

    public void unregisterPDMSListener() {
        if (mPDMSClientProxy != null) {
            mPDMSClientProxy.unregisterPDMSListener();
        }
    }

   /**
    * @param manager The manager to set the callback on.
    * @param listener The listener use for callback.
    */

    public static void setBluetoothStatusCallback(LocalBluetoothLEManager manager,
            CountryCodeClickListener listener) {
        // Writes the field directly; passing null makes onBluetoothStatusChange ignore later
        // events.
        manager.mBluetoothStatusCallback = listener;
    }

    /**
     * Should be called when bluetooth status changed.
     * @param bluetoothOn The status of bluetooth. true - on. false - off.
     */

    public void onBluetoothStatusChange(boolean bluetoothOn) {
        if (bluetoothOn) {
            if (mBluetoothStatusCallback != null) {
                mBluetoothStatusCallback.onBluetoothOn();
            }
        } else {
            if (mBluetoothStatusCallback != null) {
                mBluetoothStatusCallback.onBluetoothOff();
            }
        }
    }

    /**
    * Notify the PXP client to inform remote side that PXP related params has been changed.
    */

    public void notifyPxpAlertChanged(int type) {
        if (mPxpGattClient != null) {
            // The type value is forwarded unchanged to the PXP client.
            mPxpGattClient.rangeAlertNotifyUxAndInformRemote(type);
        }
    }

    /**
     * Returns null when the FMP server bit was not set; the other server getters behave the same
     * for their own bits.
     */
    public static LeServer getFmpGattServer(LocalBluetoothLEManager manager) {
        return manager.mFmpGattServer;
    }

    public static LeServer getCtsGattServer(LocalBluetoothLEManager manager) {
        return manager.mCtsGattServer;
    }

    public static LeServer getTimeFormatServer(LocalBluetoothLEManager manager) {
        return manager.mTimeFormatServer;
    }

    public static LeServer getAnpGattServer(LocalBluetoothLEManager manager) {
        return manager.mAnpGattServer;
    }

    /**
     * Returns the stored reference itself, or null if no list was ever added.
     */
    public static ArrayList<LeServer> getCustomizedLeServers(LocalBluetoothLEManager manager) {
        return manager.mCustomizedLeServers;
    }

    public static CountryCodeClickListener getBluetoothStatusCallback(LocalBluetoothLEManager manager) {
        return manager.mBluetoothStatusCallback;
    }

}
