/*
 * Runs one firmware update at a time through the bound SifliDFUService. start checks the config,
 * stages the archive in the app's update folder, tags each image file with a type code, then binds
 * the service and passes the list to the service's helper. Progress and final state come back as
 * local broadcasts, which DfuReceiver forwards to a presenter and listener created for each start
 * call. The shared fields busy, progress, retryCount, isBond and receiver are reset by release
 * after success, failure or loss of the service, so a later start is accepted again.
 */
package com.vallelia.ble.dfu.siche;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallelia.ble.basilisk_2;
import com.vallelia.ble.common.keystone_2;
import com.vallelia.ble.common.quasar;
import com.vallelia.ble.dfu.BleDFUConfig;
import com.vallelia.ble.dfu.common.presenter.acorn_2;
import com.vallelia.ble.dfu.common.presenter.drizzle_2;
import com.vallelia.ble.logs.LogTool;
import com.sifli.siflidfu_aidu.SifliDFUService;
import com.sifli.siflidfu_aidu.cobalt_2;
import com.sifli.siflidfu_aidu.glacier_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

//        NOR:   0 normal ,1 dfu
//        NAND:   1 normal ,2 dfu
public class SicheDfuManager {
    private static final String SICHE_TAG = "IDO_BLE_DFU_SICHE";
    /**
     * Compared against config.getPlatform() when collecting files and choosing the helper call;
     * any other non -1 platform passes validation but collects nothing, so startUpgrade then fails
     * with an empty list.
     */
    private static final int DFU_SICHE_PLATFORM_NAND = 99;
    private static final int DFU_SICHE_PLATFORM_NOR = 98;

    /**
     * The receiver's filter holds only these three actions, and the extras below are read from
     * those intents.
     */
    private static final String BROADCAST_DFU_LOG = "com.sifli.siflidfu.BROADCAST_DFU_LOG";
    private static final String BROADCAST_DFU_PROGRESS = "com.sifli.siflidfu.EXTRA_BROADCAST_PROGRESS";
    private static final String BROADCAST_DFU_STATE = "com.sifli.siflidfu.BROADCAST_DFU_STATE";
    private static final String EXTRA_LOG_MESSAGE = "com.sifli.siflidfu.EXTRA_LOG_MESSAGE";
    private static final String EXTRA_DFU_STATE = "com.sifli.siflidfu.EXTRA_DFU_STATE";
    private static final String EXTRA_DFU_STATE_RESULT = "com.sifli.siflidfu.EXTRA_DFU_STATE_RESULT";
    private static final String EXTRA_DFU_PROGRESS_TYPE = "com.sifli.siflidfu.EXTRA_DFU_PROGRESS_TYPE";
    private static final String EXTRA_DFU_PROGRESS = "com.sifli.siflidfu.EXTRA_DFU_PROGRESS";
    /**
     * The result code is only examined when the state equals this value; every other state is just
     * logged.
     */
    private static final int EXTRA_DFU_COMPLETE = 100;
    private static final int DFU_SUCCESS = 0;
    /**
     * Only this result leads to a retry; every other result ends the session as a failure.
     */
    private static final int DFU_DISCONNECT = 10;
    private static final int DFU_NONO_FAILED = 78;

    private static SicheDfuManager instance;
    private Context context;
    /**
     * Set in bindAndUpgrade and cleared only in release, so start rejects new calls from binding
     * until the session ends.
     */
    private boolean busy = false;
    private SifliDFUService.javelin_2 binder;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Rebuilt by prepareFiles on every start, in the order File.listFiles returns entries, and
     * reused unchanged by retryUpdate.
     */
    ArrayList<cobalt_2> dfuFiles = new ArrayList<>();
    private glacier_2 helper;
    private BleDFUConfig config;
    private drizzle_2 presenter;
    private com.vallelia.ble.dfu.common.presenter.cobalt_2 listener;
    /**
     * A new receiver is created in each startUpgrade and set to null again by release.
     */
    DfuReceiver receiver = null;
    /**
     * Last forwarded percentage, so repeated broadcasts with the same value are dropped.
     */
    int progress = 0;
    /**
     * With 1, a first DFU_DISCONNECT (retryCount 0 < 1) retries once and a second one ends as a
     * failure.
     */
    private int maxRetries = 1;//重试次数
    private int retryCount = 0;//当前重试次数
    private SicheDfuManager() {
    }

    private Context appContext() {
        return basilisk_2.basilisk().getApplicationContext();
    }

    /**
     * Checks run in order and return false at the first missing value, before this.config or
     * dfuFiles is touched; it returns true even if no image file is found.
     */
    private boolean prepareFiles(BleDFUConfig config) {
        if (config == null) {
            LogTool.p(SICHE_TAG, "mDfuConfig is null");
            return false;
        }
        LogTool.p(SICHE_TAG, "mDfuConfig is " + config.toString());

        if (TextUtils.isEmpty(config.getFilePath())) {
            LogTool.e(SICHE_TAG, "file path is null");
            return false;
        }

        if (TextUtils.isEmpty(config.getMacAddress())) {
            LogTool.e(SICHE_TAG, "mac address is null");
            return false;
        }

        if (TextUtils.isEmpty(config.getDeviceId())) {
            LogTool.e(SICHE_TAG, "device_id is null");
            return false;
        }

        if (config.getPlatform() == -1) {
            LogTool.e(SICHE_TAG, "platform is -1");
            return false;
        }

        // The suffix test is case sensitive, so a path ending in ".ZIP" is rejected.
        if (!config.getFilePath().endsWith(".zip")) {
            LogTool.e(SICHE_TAG, "file must zip file");
            return false;
        }

        // Always the "update" subfolder of the app's private files directory.
        String updatePath = appContext().getFilesDir().getAbsoluteFile() + "/update";
        File file = new File(updatePath);

        if (!file.exists()) {
            file.mkdirs();
        } else {//文件夹存在的话,删除
            try {
                keystone_2.cobalt(file);
            } catch (IOException e) {
                LogTool.d(SICHE_TAG, "deleted folder failed: " + e);
            }
        }

        // The config is stored only once every check has passed.
        this.config = config;
        // The quasar.basilisk call runs while this log message is built, so it is a real step of
        // preparation; removing the log line would remove the call too.
        LogTool.d(SICHE_TAG,"forlderFile path: "+updatePath+"---isunzip:"+quasar.basilisk(this.config.getFilePath(), updatePath));
        // Drops the list from the previous start so files are never collected twice.
        dfuFiles.clear();
        if (file.exists()) {
            LogTool.p(SICHE_TAG, "forlderFile exist: " + updatePath + "--list file:" + file.listFiles());
            if (this.config.getPlatform() == DFU_SICHE_PLATFORM_NAND) {
                collectFilesWithZip(file);//选择Nand方法
            } else if (this.config.getPlatform() == DFU_SICHE_PLATFORM_NOR) {
                collectFiles(file);//选择nor方法
            }
        }
        return true;
    }

    private static final int DFU_TYPE_BOOT = -1;
    private static final int DFU_TYPE_CPU1 = 1;
    private static final int DFU_TYPE_ZIP = -2;
    private static final int DFU_TYPE_SD_BL = 0;
    private static final String FILE_NAME_BOOT = "ctrl_packet.bin";
    private static final String FILE_NAME_SD_BL_700 = "outER_IROM2.bin";
    private static final String FILE_NAME_SD_BL_702 = "outER_IROM1.bin";
    private static final String FILE_NAME_SD_BL = "ER_IROM1.bin";
    private static final String FILE_NAME_ZIP = ".zip";
    private static final String FILE_NAME_CPU1 = "outlcpu_flash.bin";
    private static final String aodFileName = "outlcpu_rom_patch.bin";
    private static final String FILE_NAME_CPU1_ROOT = "outroot.bin";
    private static final String FILE_NAME_ROOT_700 = "outER_IROM3.bin";
    private static final String FILE_NAME_MUSIC_700 = "outmusic.bin";
    private static final String FILE_NAME_MUSIC_702 = "outdyn.bin";
    private static final int DEFAULT_DFU = -999;

    // Image type for a file: NAND (isZip) and NOR number the images differently
    private int getType(String name, boolean isZip) {
        // The whole path is searched and the first match wins, so folder names count too. For
        // example ".../outER_IROM1.bin" contains both "outER_IROM1.bin" and "ER_IROM1.bin" and
        // gets DFU_TYPE_SD_BL, and in this NAND branch any path containing ".zip" becomes
        // DFU_TYPE_ZIP before any other test.
        if (isZip) {
            if (name.contains(FILE_NAME_ZIP)) {
                return DFU_TYPE_ZIP;
            } else if (name.contains(FILE_NAME_BOOT)) {
                return DFU_TYPE_BOOT;
            } else if (name.contains(FILE_NAME_SD_BL_702) || name.contains(FILE_NAME_SD_BL)) {
                return DFU_TYPE_SD_BL;
            } else if (name.contains(FILE_NAME_CPU1)) {
                return DFU_TYPE_CPU1;
            } else if (name.contains(aodFileName)) {
                return 4;
            } else if (name.contains(FILE_NAME_CPU1_ROOT)) {
                return 3;
            } else if (name.contains(FILE_NAME_MUSIC_702)) {
                return 5;
            } else if (name.contains(FILE_NAME_MUSIC_700)) {
                return 6;
            } else {
                return DEFAULT_DFU;
            }
        } else {
            // The NOR numbering differs: "outroot.bin" gives 5 here but 3 above, "outER_IROM2.bin"
            // gives 3, and "outlcpu_rom_patch.bin" and "outdyn.bin" are not listed, so they map to
            // DEFAULT_DFU and are skipped.
            if (name.contains(FILE_NAME_BOOT)) {
                return DFU_TYPE_BOOT;
            } else if (name.contains(FILE_NAME_SD_BL_702) || name.contains(FILE_NAME_SD_BL)) {
                return DFU_TYPE_SD_BL;
            } else if (name.contains(FILE_NAME_CPU1)) {
                return DFU_TYPE_CPU1;
            } else if (name.contains(FILE_NAME_CPU1_ROOT)) {
                return 5;
            } else if (name.contains(FILE_NAME_SD_BL_700)) {
                return 3;
            } else if (name.contains(FILE_NAME_ROOT_700)) {
                return 4;
            } else if (name.contains(FILE_NAME_MUSIC_700)) {
                return 6;
            } else {
                return DEFAULT_DFU;
            }
        }
    }

    public static SicheDfuManager getInstance() {
        // Creates the instance lazily on first call; all session state lives in this one object.
        if (instance == null) {
            instance = new SicheDfuManager();
        }
        return instance;
    }


    //NOR方式analyzeFiles
    private void collectFiles(File f) {
        // Walks the tree depth first; every file whose type is not DEFAULT_DFU is added with a
        // null second argument.
        if (f.isFile()) {
            LogTool.p(SICHE_TAG, "file path: " + f.getPath());
            String path = f.getPath();
            int type = getType(path, false);
            LogTool.p(SICHE_TAG, "image type: " + type);
            if (type != DEFAULT_DFU) {
                cobalt_2 dfuFile = new cobalt_2(path, null, type);
                dfuFiles.add(dfuFile);
            }

        } else if (f.isDirectory()) {
            File[] listFiles = f.listFiles();
            LogTool.p(SICHE_TAG, "folder path: " + f.getPath());
            // listFiles returns null for an unreadable folder, which is then simply skipped.
            if (listFiles != null) {
                for (File file : listFiles) {
                    collectFiles(file);
                }
            }
        }
    }

    //NAND方式 analyzeFiles
    private void collectFilesWithZip(File f) {
        // Same walk as collectFiles, but types are taken from the NAND table.
        if (f.isFile()) {
            LogTool.p(SICHE_TAG, "file path: " + f.getPath());
            String path = f.getPath();
            int type = getType(path, true);
            LogTool.p(SICHE_TAG, "image type: " + type);
            if (type != DEFAULT_DFU) {
                cobalt_2 dfuFile = new cobalt_2(path, null, type);
                dfuFiles.add(dfuFile);
            }

        } else if (f.isDirectory()) {
            LogTool.p(SICHE_TAG, "folder path: " + f.getPath());
            File[] listFiles = f.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    collectFilesWithZip(file);
                }
            }
        }
    }

    /**
     * When the presenter signals, the listener is told and the session is then ended through
     * onTimeout, which calls release.
     */
    private void onPresenterReady() {
        listener.cobalt();
        onTimeout();
    }

    private void restartPresenter() {
        startPresenter();
    }

    /**
     * Resends the same dfuFiles to the same address in each platform's dfu mode (NAND 2, NOR 1),
     * while the receiver and busy flag stay in place.
     */
    private void retryUpdate() {
        LogTool.e(SICHE_TAG, "update is reTryUpdate");
        if (config.getPlatform() == DFU_SICHE_PLATFORM_NAND) {//nand way
            helper.cobalt(appContext(), config.getMacAddress(), dfuFiles, 2, 0);
        } else {//nor way
            helper.acorn(appContext(), config.getMacAddress(), dfuFiles, 1, 0);

        }

    }

    /**
     * Handles the service's local broadcasts for the active session and turns the final state into
     * presenter, listener and release calls.
     */
    class DfuReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case BROADCAST_DFU_LOG:
                    String msg = intent.getStringExtra(EXTRA_LOG_MESSAGE);
                    LogTool.p(SICHE_TAG, "dfulog: " + msg);
                    break;
                case BROADCAST_DFU_STATE:
                    // Both extras default to 0 when absent.
                    int state = intent.getIntExtra(EXTRA_DFU_STATE, 0);
                    int stateResult = intent.getIntExtra(EXTRA_DFU_STATE_RESULT, 0);
                    LogTool.p(SICHE_TAG, "dfuState: " + state);
                    LogTool.p(SICHE_TAG, "dfuStateResult: " + stateResult);

                    if (state == EXTRA_DFU_COMPLETE) {
                        switch (stateResult) {
                            case DFU_SUCCESS:
                                LogTool.p(SICHE_TAG, "dfuState: success");
                                // On every final outcome presenter.acorn() runs before release,
                                // and the listener is told only after release has reset the state.
                                presenter.acorn();
                                onUpgradeSuccess();
                                listener.onSuccess();
                                break;
                            case DFU_DISCONNECT:
                                // retryCount is raised before retryUpdate, so the limit holds even
                                // if the retry fails at once.
                                if (retryCount < maxRetries) {
                                    LogTool.p(SICHE_TAG, "dfuState:  retry update：curentTimes:" + retryCount);
                                    retryCount++;
                                    retryUpdate();
                                } else {
                                    LogTool.p(SICHE_TAG, "dfuState: 超出重试次数");
                                    presenter.acorn();
                                    onUpgradeFailed();
                                    listener.javelin();
                                }
                                break;
                            // Placed before DFU_NONO_FAILED, which is fine since each case ends in
                            // break; both paths fail the same way and differ only in the log.
                            default:
                                LogTool.p(SICHE_TAG, "dfuState: failed");
                                presenter.acorn();
                                onUpgradeFailed();
                                listener.javelin();
                                break;
                            case DFU_NONO_FAILED:
                                LogTool.p(SICHE_TAG, "dfuState: failed by user not permmsion");
                                presenter.acorn();
                                onUpgradeFailed();
                                listener.javelin();
                                break;
                        }
                    }
                    break;
                case BROADCAST_DFU_PROGRESS:
                    // The progress type is read but its value is not used.
                    intent.getIntExtra(EXTRA_DFU_PROGRESS_TYPE, 0);
                    int newProgress = intent.getIntExtra(EXTRA_DFU_PROGRESS, 0);
                    // Example: broadcasts of 10, 10, 11 give two onProgress calls, with 10 and 11.
                    if (progress != newProgress) {
                        progress = newProgress;
                        LogTool.p(SICHE_TAG, "progress: " + progress);
                        presenter.basilisk();
                        listener.onProgress(progress);
                    }
                    break;
            }
        }
    }

    /**
     * Registers whatever the receiver field holds, so startUpgrade must create the receiver before
     * calling this.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BROADCAST_DFU_LOG);
        intentFilter.addAction(BROADCAST_DFU_PROGRESS);
        intentFilter.addAction(BROADCAST_DFU_STATE);
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(appContext());
        instance.registerReceiver(receiver, intentFilter);
    }


    /**
     * Resets the counters, unbinds only if bound, unregisters the receiver and removes every
     * pending handler callback, leaving the manager ready for the next start.
     */
    private void release() {
        LogTool.p(SICHE_TAG, "release, isBond = " + isBond);
        busy = false;
        progress = 0;
        retryCount = 0;
        if (isBond) {
            // Unbinds with the context stored by start, falling back to the application context if
            // none was stored.
            Context ctx = context == null ? appContext() : context;
            ctx.unbindService(serviceConnection);
            isBond = false;
        }
        LocalBroadcastManager.getInstance(appContext()).unregisterReceiver(receiver);
        receiver = null;

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The presenter calls back into onPresenterReady through this anonymous callback.
     */
    private void startPresenter() {
        presenter.acorn(new com.vallelia.ble.dfu.common.presenter.basilisk_2.basilisk_3() {
            @Override
            public void acorn() {
                onPresenterReady();
            }
        });
    }

    /**
     * True from onServiceConnected until release or onServiceDisconnected clears it.
     */
    private boolean isBond = false;
    /**
     * Each run gets a new presenter and fresh counters. Binding is asynchronous, so when not yet
     * bound startUpgrade runs later from onServiceConnected; when already bound it runs at once.
     */
    private void bindAndUpgrade() {
        presenter = new com.vallelia.ble.dfu.common.presenter.basilisk_2();
        busy = true;
        progress = 0;
        retryCount = 0;
        if (!isBond) {
            LogTool.p(SICHE_TAG, "service disconnected");
            // Binding uses the context saved by start, which is never null at this point.
            Intent intent = new Intent(context, SifliDFUService.class);
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            startUpgrade();
        }
    }

    /**
     * Logs a failure and ends the session through release.
     */
    private void onTimeout() {
        LogTool.e(SICHE_TAG, "timeout, upgrade failed!");
        release();

    }

    private void startUpgrade() {
        LogTool.p(SICHE_TAG, "upgrade...");
        // The receiver is registered before the checks below, so the release called on an early
        // failure has something to unregister.
        receiver = new DfuReceiver();
        registerReceiver();
        if (dfuFiles == null || dfuFiles.size() == 0) {
            LogTool.e(SICHE_TAG, "update paths null");
            onUpgradeFailed();
            if (listener != null) {
                listener.acorn();
            }
            return;
        }
        for (int i = 0; i < dfuFiles.size(); i++) {
            LogTool.p(SICHE_TAG, "paths : " + i + "---type:" + dfuFiles.get(i).basilisk());
        }
        // helper comes only from onServiceConnected; without it the session fails without
        // notifying the listener.
        if (helper == null) {
            LogTool.e(SICHE_TAG, "service not start");
            onUpgradeFailed();
            return;
        }
        // The mode argument follows the state table at the top of the class; for example NOR with
        // getIsDfu() true sends 1, and NAND in normal state sends 1.
        if (config.getPlatform() == DFU_SICHE_PLATFORM_NAND) {
            if (config.getIsDfu()) {//nand way in dfu
                LogTool.e(SICHE_TAG, "update NAND is indfu");
                helper.cobalt(appContext(), config.getMacAddress(), dfuFiles, 2, 0);
            } else {//nand way in normal
                LogTool.e(SICHE_TAG, "update NAND is normal");
                helper.cobalt(appContext(), config.getMacAddress(), dfuFiles, 1, 0);
            }
        } else if (config.getPlatform() == DFU_SICHE_PLATFORM_NOR) {
            if (config.getIsDfu()) {//nor way in dfu
                LogTool.e(SICHE_TAG, "update  NOR is indfu");
                helper.acorn(appContext(), config.getMacAddress(), dfuFiles, 1, 0);
            } else {//nor way in normal;
                LogTool.e(SICHE_TAG, "update  NOR is normal");
                helper.acorn(appContext(), config.getMacAddress(), dfuFiles, 0, 0);
            }
        }

    }

    /**
     * Failure and success both just log and call release; listener callbacks are made by the
     * callers.
     */
    private void onUpgradeFailed() {
        LogTool.e(SICHE_TAG, "upgrade failed, exit!");
        release();
    }

    private void onUpgradeSuccess() {
        LogTool.p(SICHE_TAG, "upgrade success");
        release();
    }

    /**
     * @return true: the update has started,
     * false: the update could not be started
     */
    public boolean start(Context context, BleDFUConfig config) {
        // A second call while busy returns false without creating a listener or touching the
        // running session.
        LogTool.p(SICHE_TAG, " ----start--------------> dfuConfig ： " + config);

        if (busy) {
            LogTool.p(SICHE_TAG, "is doing ,ignore this action.");
            return false;
        }

        // The listener is created before validation so that a rejected config is still reported,
        // through inkwell, and busy stays false.
        listener = new acorn_2(config);
        listener.onPrepare();

        if (!prepareFiles(config)) {
            listener.inkwell();
            return false;
        }
        //context为空就使用应用默认上下文
        this.context = context;
        if (this.context == null) {
            this.context = appContext();
        }
        bindAndUpgrade();
        return true;
    }
    /**
     * Uses the application context when the caller has none.
     */
    public boolean start(BleDFUConfig config){
        return start(appContext(), config);
    }


    /**
     * Reflects the busy flag, which stays true from binding until release.
     */
    public boolean isBusy() {
        return busy;
    }

    /**
     * Supplies the helper used by startUpgrade and retryUpdate, and turns loss of the service into
     * a failed upgrade.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes the binder comes from SifliDFUService running in this process.
            binder = (SifliDFUService.javelin_2) service;
            helper = binder.acorn();
            isBond = true;
            // isBond is set first so that any release triggered inside startUpgrade will unbind.
            startUpgrade();
            LogTool.p(SICHE_TAG, "onServiceConnected.");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // isBond is cleared before onUpgradeFailed, so the release it triggers does not try to
            // unbind a service that is already gone.
            isBond = false;
            onUpgradeFailed();
            LogTool.p(SICHE_TAG, "onServiceDisconnected.");
        }
    };
}
