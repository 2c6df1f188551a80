/*
 * Lets the app update a bound watch's firmware. It downloads a file, checks it against an MD5 hash
 * and installs it through BLEManager's DFU, reporting each stage to the JavaScript side as
 * "firmware-status-v2" events. There are two flows. The single flow downloads one zip and starts
 * DFU from onDownloadCompleted. The 2-in-1 flow downloads a DFU zip and a font file together, runs
 * DFU as step 1, then transfers the font file as step 2. The DFU callbacks use step2in1 to tell
 * the flows apart. Both flows set the updater flags on IDOService so other code can see whether an
 * update is being attempted or is running.
 */
package com.vallelia.bluetooth.firmware;

import android.content.Context;
import android.os.Handler;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.LocalDataManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.dfu.BleDFUConfig;
import com.vallelia.ble.dfu.BleDFUState;
import com.vallelia.ble.file.transfer.FileTransferConfig;
import com.vallelia.ble.file.transfer.IFileTransferListener;
import com.vallelia.bluetooth.IDOService;
import com.vallelia.bluetooth.eventmanager.IDOEventManager;
import com.reactlibrary.FirmwareStatus;
import com.reactlibrary.helpers.ProgressIntervalAdjust;
import com.reactlibrary.helpers.downloadhelper.CheckMD5;
import com.reactlibrary.helpers.downloadhelper.DownloadManager;
import com.reactlibrary.helpers.downloadhelper.DownloadSingleFileListener;

import java.io.File;

/**
 * Serves as its own download listener in the single flow and as the DFU state listener in both
 * flows. The 2-in-1 downloads report to the separate downloadSingleFileListener2In1 object
 * instead.
 */
public class IDOUpdateFirmwareManager implements DownloadSingleFileListener, BleDFUState.IListener {
    private final DownloadManager downloadManager = new DownloadManager();
    /**
     * Both values are captured once in the constructor, so a later change of bound device is not
     * seen by this instance.
     */
    private final String currentMacAddress;
    private final String currentDeviceId;
    /**
     * Holds the last progress value sent. DFU progress and font-transfer progress share it, so a
     * repeated value from either source is not sent again.
     */
    private int lastProgress = 0;
    private String currentMd5Hash;

    /**
     * Is -1 until a 2-in-1 update starts and 0 while its files download, then 1 during DFU and 2
     * during the font transfer. onSuccess reads it to decide whether DFU finishes the whole update
     * or only step 1.
     */
    public int step2in1 = -1;
    public boolean finishedStep1 = false;
    private FirmwareFile latestFirmware;
    private FirmwareFile fontFile;
    /**
     * Counts 2-in-1 downloads that passed their MD5 check. Step 1 starts only when the count
     * reaches exactly 2.
     */
    private int downloadCount = 0;
    /**
     * The 2-in-1 completion handler switches on the downloaded file's name, so these names must
     * match the ones passed to downloadFile.
     */
    private static final String latestFirmwareFileName = "DFU.zip";
    private static final String fontFileName = "FONT_FILE.fzbin";
    /**
     * Only progress values divisible by this are reported. The 2-in-1 flow sets it to 1, so every
     * value passes.
     */
    private int progressInterval = 0;

    public IDOUpdateFirmwareManager() {
        String deviceId;
        BLEDevice lastDevice = LocalDataManager.getLastConnectedDeviceInfo();
        String bindMac = LocalDataManager.getBindMacAddress();
        // Uses a fixed id when no device was stored or when its id is 0.
        if (lastDevice == null || lastDevice.mDeviceId == 0) {
            deviceId = "12345620";
        } else {
            deviceId = "" + lastDevice.mDeviceId;
        }
        currentMacAddress = bindMac;
        currentDeviceId = deviceId;
    }


    /**
     * The JS side receives {status, info}, where status is the FirmwareStatus ordinal, so
     * reordering that enum changes the numbers it sees.
     */
    private void sendEvent(String info, FirmwareStatus status) {
        WritableMap answer = Arguments.createMap();
        answer.putInt("status", status.ordinal());
        answer.putString("info", info);
        IDOEventManager.sendIdoEvent("firmware-status-v2", answer);
    }

    /**
     * Hands the zip path, MAC and device id to the SDK's DFU. Results arrive through the
     * BleDFUState.IListener methods below, so callers register this listener before calling.
     */
    private void startNordicUpdate(File filePath) {
        BleDFUConfig bleDFUConfig = new BleDFUConfig();
        bleDFUConfig.setFilePath(filePath.getAbsolutePath());
        bleDFUConfig.setMacAddress(currentMacAddress);
        bleDFUConfig.setDeviceId(currentDeviceId);
        BLEManager.startDFU(bleDFUConfig);
    }

    /**
     * Single flow: reset the flags, require an md5, register for DFU events, pick the progress
     * step and download. Everything after that continues in onDownloadCompleted.
     */
    public void startFirmwareUpdate(ReadableMap args, Context context) {
        IDOService.updater.updateStarted = false;
        IDOService.updater.attemptToStarted = true;
        String firmwareUrl = args.getString("fileUrl");
        currentMd5Hash = args.getString("md5");
        // This check runs before the listener is registered and the download is started, so a
        // missing md5 leaves nothing pending.
        if (currentMd5Hash == null) {
            sendEvent("md5 is required to check file integrity", FirmwareStatus.DOWNLOAD_FIRMWARE_ERROR);
            IDOService.updater.attemptToStarted = false;
            return;
        }
        BLEManager.addDFUStateListener(this);
        progressInterval = ProgressIntervalAdjust.getProgressIntervalByDevice(context);
        downloadManager.downloadFile(firmwareUrl, "firmware.zip", context, this);
    }

    public void startFirmwareUpdate2in1(ReadableMap args, Context context) {
        latestFirmware = new FirmwareFile(args.getMap("DFU"));
        fontFile = new FirmwareFile(args.getMap("FZBIN_FONT_FILE"));
        IDOService.updater.updateStarted = false;
        IDOService.updater.attemptToStarted = true;
        finishedStep1 = false;
        progressInterval = 1;
        step2in1 = 0;
        downloadCount = 0;
        BLEManager.addDFUStateListener(this);
        sendEvent("Download started", FirmwareStatus.DOWNLOAD_FIRMWARE_STARTED);
        // Both downloads run at once with the same listener. Completion order does not matter,
        // because the file name decides which FirmwareFile gets filled.
        downloadManager.downloadFile(fontFile.fileURL, fontFileName, context, downloadSingleFileListener2In1);
        downloadManager.downloadFile(latestFirmware.fileURL, latestFirmwareFileName, context, downloadSingleFileListener2In1);
    }

    public void start2in1FirmwareUpdateStep(int step) {
        step2in1 = step;
        switch (step) {
            case 1:
                // Step 1 runs DFU on the firmware zip. Its end arrives in onSuccess with step2in1
                // == 1.
                startNordicUpdate(latestFirmware.downloadedFile);
                sendEvent("Atualizando Latest Firmware...(1/2)", FirmwareStatus.FIRMWARE_UPDATE_STEP_TEXT);
                break;
            case 2:
                int time = 5;
                // The Handler is bound to the calling thread's Looper. The font transfer starts
                // after a delay of 5 * 1000 = 5000 ms.
                new Handler().postDelayed(() -> {
                    startFontFileTransfer(fontFile.downloadedFile);
                    sendEvent("Atualizando Font File...(2/2)", FirmwareStatus.FIRMWARE_UPDATE_STEP_TEXT);
                }, time * 1000);
                break;
        }
    }

    private void startFontFileTransfer(File filePath) {
        IFileTransferListener fileTransferListener = new IFileTransferListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
                if (lastProgress != progress) {
                    sendEvent(String.valueOf(progress), FirmwareStatus.FIRMWARE_UPDATE_IN_PROGRESS);
                    lastProgress = progress;
                }
            }

            @Override
            public void onSuccess() {
                finishUpdateAndAutoConnect();
            }

            @Override
            public void onFailed(String error) {
                sendEvent("Transfer Font File error: " + error, FirmwareStatus.FIRMWARE_UPDATE_ERROR);
                clearUpdateState();
            }
        };
        FileTransferConfig config = FileTransferConfig.getDefaultTransLangFileConfig(filePath.getAbsolutePath(), fileTransferListener);
        config.firmwareSpecName = filePath.getName();
        config.zipType = 2;
        // Any common-file transfer already running is stopped before this one starts.
        BLEManager.stopTranCommonFile();
        BLEManager.startTranCommonFile(config);
    }

    /**
     * This is the end point of both flows. It unregisters the DFU listener, clears both updater
     * flags and reconnects only when a device is bound.
     */
    private void finishUpdateAndAutoConnect() {
        clearUpdateState();
        if (BLEManager.isBind()) {
            BLEManager.autoConnect();
        }
        sendEvent("Firmware updated successfully", FirmwareStatus.FIRMWARE_UPDATE_SUCCESSFULLY);
    }

    private void clearUpdateState() {
        BLEManager.removeDFUStateListener(this);
        IDOService.updater.updateStarted = false;
        IDOService.updater.attemptToStarted = false;
    }

    @Override
    public void onDownloadStarted() {
        sendEvent("Download started", FirmwareStatus.DOWNLOAD_FIRMWARE_STARTED);
    }

    @Override
    public void onDownloadProgressUpdated(int progress) {
        // For example, with an interval of 5, the values 0, 5 and 10 are sent and 7 is dropped.
        if (progress % progressInterval == 0) {
            sendEvent(String.valueOf(progress), FirmwareStatus.DOWNLOAD_FIRMWARE_IN_PROGRESS);
        }
    }

    /**
     * This listener sends no start or progress events, because one DOWNLOAD_FIRMWARE_STARTED event
     * is sent up front for both files.
     */
    private final DownloadSingleFileListener downloadSingleFileListener2In1 = new DownloadSingleFileListener() {
        @Override
        public void onDownloadStarted() {
        }

        @Override
        public void onDownloadProgressUpdated(int progress) {
        }

        @Override
        public void onDownloadCompleted(File filePath) {
            if (!filePath.exists()) {
                sendEvent("Download file error - File not exists", FirmwareStatus.DOWNLOAD_FIRMWARE_ERROR);
                clearUpdateState();
                return;
            }
            switch (filePath.getName()) {
                case latestFirmwareFileName:
                    boolean latestFirmwareIntact = CheckMD5.fileIsIntact(filePath, latestFirmware.md5Hash);
                    // A failed check returns before downloadCount grows, so step 1 never starts in
                    // this run.
                    if (!latestFirmwareIntact) {
                        sendEvent("md5 checksum is failed. LatestFirmware is corrupted", FirmwareStatus.DOWNLOAD_FIRMWARE_ERROR);
                        clearUpdateState();
                        return;
                    }
                    latestFirmware.setDownloadedFile(filePath);
                    break;
                case fontFileName:
                    boolean fontFileIntact = CheckMD5.fileIsIntact(filePath, fontFile.md5Hash);
                    if (!fontFileIntact) {
                        sendEvent("md5 checksum is failed. FontFile is corrupted", FirmwareStatus.DOWNLOAD_FIRMWARE_ERROR);
                        clearUpdateState();
                        return;
                    }
                    fontFile.setDownloadedFile(filePath);
                    break;
            }
            // The name switch has no default case, so a file with any other name also counts
            // toward the two.
            downloadCount++;
            if (downloadCount == 2) {
                start2in1FirmwareUpdateStep(1);
            }
        }

        @Override
        public void onDownloadError(String exception) {
            sendEvent("Download error: " + exception, FirmwareStatus.DOWNLOAD_FIRMWARE_ERROR);
            clearUpdateState();
        }

    };

    @Override
    public void onDownloadCompleted(File filePath) {
        if (!filePath.exists()) {
            sendEvent("Download file error - File not exists", FirmwareStatus.DOWNLOAD_FIRMWARE_ERROR);
            clearUpdateState();
            return;
        }
        // The file is checked against the md5 saved by startFirmwareUpdate. A mismatch stops the
        // flow before DFU starts.
        boolean fileIsIntact = CheckMD5.fileIsIntact(filePath, currentMd5Hash);
        if (!fileIsIntact) {
            sendEvent("md5 checksum is failed. File is corrupted", FirmwareStatus.DOWNLOAD_FIRMWARE_ERROR);
            clearUpdateState();
            return;
        }

        sendEvent("StartingDFU", FirmwareStatus.FIRMWARE_UPDATE_STARTED);
        startNordicUpdate(filePath);
    }

    @Override
    public void onDownloadError(String exception) {
        sendEvent("Download error: " + exception, FirmwareStatus.DOWNLOAD_FIRMWARE_ERROR);
        clearUpdateState();
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onDeviceInDFUMode() {
        WritableMap answer = Arguments.createMap();
        // Sends -2 as the connection state while the watch is in DFU mode.
        answer.putInt("state", -3 + 1);
        IDOEventManager.sendIdoEvent("connect-state-changed", answer);
    }

    @Override
    public void onProgress(int progress) {
        // The first progress report is what marks the update as actually running.
        if (!IDOService.updater.updateStarted) {
            IDOService.updater.updateStarted = true;
        }
        // For example, with an interval of 5, progress 10 is sent once, while a repeated 10 or a
        // 12 is dropped.
        if (lastProgress != progress && progress % progressInterval == 0) {
            sendEvent(String.valueOf(progress), FirmwareStatus.FIRMWARE_UPDATE_IN_PROGRESS);
            lastProgress = progress;
        }
    }

    @Override
    public void onRetry(int retryIndex) {

    }

    @Override
    public void onSuccess() {
        // After step 1 the update is not finished. finishedStep1 is set, progress is reset to 0 on
        // the JS side and the watch reconnects, while the DFU listener stays registered until
        // finishUpdateAndAutoConnect.
        if (step2in1 == 1) {
            sendEvent("Reconectando relógio...(2/2)", FirmwareStatus.FIRMWARE_UPDATE_STEP_TEXT);
            sendEvent("0", FirmwareStatus.FIRMWARE_UPDATE_IN_PROGRESS);
            finishedStep1 = true;
            BLEManager.autoConnect();
        } else {
            finishUpdateAndAutoConnect();
        }
    }

    @Override
    public void onSuccessAndNeedToPromptUser() {

    }

    @Override
    public void onFailed(BleDFUState.FailReason failReason) {
        // On failure or cancel the listener is removed and both flags are cleared, so a new
        // attempt can start from a clean state.
        BLEManager.removeDFUStateListener(this);
        sendEvent("Upload firmware error: " + failReason.toString(), FirmwareStatus.FIRMWARE_UPDATE_ERROR);
        IDOService.updater.updateStarted = false;
        IDOService.updater.attemptToStarted = false;
    }


    @Override
    public void onCanceled() {
        BLEManager.removeDFUStateListener(this);
        sendEvent("Upload firmware error: Cancel Requested", FirmwareStatus.FIRMWARE_UPDATE_ERROR);
        IDOService.updater.updateStarted = false;
        IDOService.updater.attemptToStarted = false;

    }

}
