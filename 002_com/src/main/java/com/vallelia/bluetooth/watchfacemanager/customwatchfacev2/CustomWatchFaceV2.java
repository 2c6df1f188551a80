/*
 * Builds a custom watch face from two downloaded images and a bundled template, then sends it to
 * the paired watch over BLE. initTransferProcess starts three independent tasks at once:
 * downloading the user and preview images, reading the watch's screen size, and reading its
 * installed face list. Each completion appends to asyncTasksFinished, and the third one runs
 * prepareWfToWatch. That step unpacks the template into app storage, scales and swaps the images,
 * and rewrites time colour and position in the template's JSON. It then deletes an existing custom
 * face if one is found, and zips and uploads. BLEManager.isSichePlatform() picks between two
 * template formats, and progress, success and failure reach React Native as "face-info" events
 * carrying a status code.
 */
package com.vallelia.bluetooth.watchfacemanager.customwatchfacev2;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.watch.custom.WatchPlateSetConfig;
import com.vallelia.ble.watch.custom.callback.WatchPlateCallBack;
import com.vallelia.ble.watch.custom.model.DialPlateParam;
import com.vallelia.ble.watch.custom.model.WatchPlateFileInfo;
import com.vallelia.ble.watch.custom.model.WatchPlateScreenInfo;
import com.vallelia.bluetooth.IDODeviceList;
import com.vallelia.bluetooth.eventmanager.IDOEventManager;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.reactlibrary.R;
import com.reactlibrary.Shared;
import com.reactlibrary.helpers.ProgressIntervalAdjust;
import com.reactlibrary.helpers.downloadhelper.DownloadManager;
import com.reactlibrary.helpers.downloadhelper.DownloadMultipleFileListener;
import com.reactlibrary.helpers.filehelper.FileHelper;
import com.reactlibrary.helpers.filehelper.GsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One instance serves one transfer: paths, the counter list and the face to delete are filled in
 * as callbacks arrive and are never reset, so a new transfer needs a new instance.
 */
public class CustomWatchFaceV2 {
    private final String TAG = CustomWatchFaceV2.class.getSimpleName();
    /**
     * Static, so it is shared by all instances. It is set true just before the upload call and
     * cleared by handleFinish or onFailed.
     */
    public static boolean isTransferInProgress = false;
    private final String CUSTOM_WATCH_FACE_NAME="custom_wf";
    private final AppWfConfigModel appWfConfigModel;
    private final Context context;
    private final DownloadManager downloadManager = new DownloadManager();
    /**
     * Only the size matters: each of the three async tasks adds one entry, and
     * checkAndStartTransfer fires when the size reaches exactly three.
     */
    private final ArrayList<Boolean> asyncTasksFinished;
    private final WatchConfigModel watchConfigModel = new WatchConfigModel();
    /**
     * Filled only on the SiChe path; packAndTransfer falls back to the id "custom1" while it is
     * null.
     */
    private CwdDialConfigBean cwdDialConfigBean;
    private WatchPlateScreenInfo deviceScreenInfo;
    /**
     * Name of an installed face containing "custom_wf", or null. A non-null value makes
     * prepareWfToWatch delete it first and upload from onDeletePlate instead of directly.
     */
    private String wfToDelete;
    private boolean preparationFailed = false;
    /**
     * lastEventSentWithProgress is shared by the download and upload listeners, so the first
     * upload progress values are gated against the last download value.
     */
    int progressInterval = 0, lastEventSentWithProgress = 0;


    /**
     * Every working path hangs off the app's files directory: the template unpacks under
     * <files>/wallpaper/, and the scaled images go to <files>/cw_input.png and
     * <files>/cw_preview_input.png.
     */
    public CustomWatchFaceV2(ReadableMap appDictionary, Context context) {
        appWfConfigModel = new AppWfConfigModel();
        appWfConfigModel.slotPosition = appDictionary.getInt("slotPosition");
        appWfConfigModel.userImageWebUrl = appDictionary.getString("userImageUrl");
        appWfConfigModel.previewImageWebUrl = appDictionary.getString("previewImageUrl");
        appWfConfigModel.timeColor = appDictionary.getString("timeColor");
        appWfConfigModel.timePosition = appDictionary.getString("timePosition");
        this.context = context;
        wfToDelete = null;
        asyncTasksFinished = new ArrayList<>();
        progressInterval = ProgressIntervalAdjust.getProgressIntervalByDevice(context);
        watchConfigModel.customWatchFaceDir = context.getFilesDir().getPath() + "/wallpaper/";
        watchConfigModel.customImagePathCropped = context.getFilesDir().getPath() + "/cw_input.png";
        watchConfigModel.customPreviewPathCropped = context.getFilesDir().getPath() + "/cw_preview_input.png";
    }

    public void initTransferProcess() {
        // The URLs and local names are paired by position, user image first and preview second;
        // onDownloadCompleted reads the resulting files in that same order.
        downloadManager.downloadMultipleFiles(Arrays.asList(appWfConfigModel.userImageWebUrl, appWfConfigModel.previewImageWebUrl),
                Arrays.asList("user_img.png", "preview_img.png"),
                context, downloadMultipleFileListener);
        // Registered before the two info requests so that their replies, and a later delete
        // result, reach watchOperateCallback.
        BLEManager.registerWatchOperateCallBack(watchOperateCallback);
        //同时执行获取表盘屏幕参数
        BLEManager.getWatchPlateScreenInfo();
        BLEManager.getWatchPlateList();
        // Status 1 goes out as soon as the requests are issued, not when they finish.
        WritableMap params = Arguments.createMap();
        params.putInt("status", 1);
        IDOEventManager.sendIdoEvent("face-info", params);
    }

    WatchPlateCallBack.IOperateCallBack watchOperateCallback = new WatchPlateCallBack.IOperateCallBack() {
        @Override
        public void onGetPlateFileInfo(WatchPlateFileInfo watchPlateFileInfo) {
            Log.d(TAG, "FileInfo");
            // Iteration through the files inside the watchPlateFileInfo, looking for one that contains "custom_wf" inside.
            // If the file if found, it will be deleted to make space for the new one.
            // Else, it won't be deleted.
            if (watchPlateFileInfo == null) {
                wfToDelete = null;
                asyncTasksFinished.add(true);
                checkAndStartTransfer();
            } else {
                // Only the first name containing "custom_wf" is kept. With the list ["a",
                // "custom_wf1", "custom_wf2"], wfToDelete becomes "custom_wf1". Every branch of
                // this callback adds exactly one entry, so a reply counts once whatever it
                // contains.
                for (String fileNameDevice : watchPlateFileInfo.fileNameList) {
                    if (fileNameDevice.contains(CUSTOM_WATCH_FACE_NAME)) {
                        wfToDelete = fileNameDevice;
                        asyncTasksFinished.add(true);
                        checkAndStartTransfer();
                        return;
                    }
                }
                // reach here if no custom watch face found
                wfToDelete = null;
                asyncTasksFinished.add(true);
                checkAndStartTransfer();
            }
        }

        @Override
        public void onGetScreenInfo(WatchPlateScreenInfo watchPlateScreenInfo) {
            // Stored for resizeUserImage and resizePreviewImage, which scale both images to this
            // width and height.
            CustomWatchFaceV2.this.deviceScreenInfo = watchPlateScreenInfo;
            asyncTasksFinished.add(true);
            checkAndStartTransfer();
        }

        @Override
        public void onDeletePlate(boolean success) {
            // Even if there is some error, ignore it and go to the next step.
            BLEManager.unregisterWatchOperateCallBack(this);
            packAndTransfer();
        }

        @Override
        public void onGetCurrentPlate(String currentPlate) {

        }

        @Override
        public void onGetDialPlateParam(DialPlateParam dialPlateParam) {
        }

        @Override
        public void onSetPlate(boolean success) {
        }
    };

    DownloadMultipleFileListener downloadMultipleFileListener = new DownloadMultipleFileListener() {
        @Override
        public void onDownloadStarted() {
        }

        @Override
        public void onDownloadProgressUpdated(int progress) {
            // The gate compares the new value with the last one actually sent, and
            // lastEventSentWithProgress moves only when an event is sent.
            if (ProgressIntervalAdjust.canSendTheEvent(lastEventSentWithProgress, progress, progressInterval)) {
                Log.d(TAG, progress + "%");
                WritableMap params = Arguments.createMap();
                params.putInt("progress", progress);
                params.putInt("status", 3);
                IDOEventManager.sendIdoEvent("face-info", params);
                lastEventSentWithProgress = progress;
            }
        }

        @Override
        public void onDownloadCompleted(List<File> downloadedFiles) {
            // With any other file count the local paths stay unset, while the download is still
            // counted as a finished task below.
            if (downloadedFiles.size() == 2) {
                appWfConfigModel.userImageLocalUrl = downloadedFiles.get(0).getAbsolutePath();
                appWfConfigModel.previewImageLocalUrl = downloadedFiles.get(1).getAbsolutePath();
            }
            asyncTasksFinished.add(true);
            checkAndStartTransfer();
        }

        @Override
        public void onDownloadError(String error) {
            // No entry is added to asyncTasksFinished here, so once the download fails the count
            // cannot reach three and prepareWfToWatch is not started.
            sendErrorEvent();
            handleFinish();
        }
    };

    /**
     * Synchronized so the size check and the start run under one lock. Example: screen info
     * arrives (size 1), then the download (2), then the face list (3), and only this last call
     * starts preparation. A later call would see a size other than three and do nothing.
     */
    private synchronized void checkAndStartTransfer() {
        // we will transfer only when all async tasks finished.
        if (asyncTasksFinished.size() == 3) {
            prepareWfToWatch();
        }
    }

    /**
     * Order matters: the template must be unpacked before its files are replaced, and the resize
     * steps write the cropped PNGs that the replace steps read. All edits are finished before any
     * delete or upload starts.
     */
    private void prepareWfToWatch() {
        processCustomWatchFaceFileBase();
        if (preparationFailed) {
            handleFinish();
            return;
        }
        resizePreviewImage();
        resizeUserImage();
        if (preparationFailed) {
            sendErrorEvent();
            handleFinish();
            return;
        }
        replacePreviewImage();
        replaceBackgroundImage();
        replaceColorAndPosition();
        if (wfToDelete != null) {
            BLEManager.deleteWatchPlate(wfToDelete);
        } else {
            packAndTransfer();
        }
    }


    /**
     * Copies the chosen raw template to <entry name>.zip and unpacks it into the wallpaper
     * directory. That yields dialDir = wallpaper dir + dialTargetName + "/", which must contain an
     * inner dialTargetName + ".zip". The inner archive is unpacked into dialDir + "tmp/", and
     * every later edit works on that directory.
     */
    private void processCustomWatchFaceFileBase() {
        int customFirmware = getCustomFirmwareResource();
        String sourcePath = FileHelper.copyRawResourceToFile(customFirmware, context.getResources().getResourceEntryName(customFirmware) + ".zip", context);
        // A failed copy sends the error event and skips unpacking, so the config paths and beans
        // stay unset.
        if (sourcePath == null) {
            preparationFailed = true;
            sendErrorEvent();
            return;
        }

        String dialTargetName = FileHelper.getNoSuffixFileNameFromPath(sourcePath);
        watchConfigModel.customWatchFaceDialDir = watchConfigModel.customWatchFaceDir + dialTargetName + "/";
        watchConfigModel.customWatchFaceTempDir = watchConfigModel.customWatchFaceDialDir + "tmp/";
        FileHelper.unpackCopyZip(watchConfigModel.customWatchFaceDir, sourcePath);
        FileHelper.unpackCopyZip(watchConfigModel.customWatchFaceTempDir, watchConfigModel.customWatchFaceDialDir + dialTargetName + ".zip");
        // The app bean from the dial directory supplies the time locations for
        // getTimeFuncLocation. The iwf bean from the temp directory is what the regular-device
        // path edits and saves.
        watchConfigModel.appObjConfBean = BeanHelper.getCwdAppBean(watchConfigModel.customWatchFaceDialDir);
        watchConfigModel.iwfObjConfBean = BeanHelper.getCwdIwfBean(watchConfigModel.customWatchFaceTempDir);
    }

    private void replaceColorAndPosition() {
        if (isSiCheDevice()) {
            replaceColorAndPositionSiCheDevice();
        } else {
            replaceColorAndPositionRegularDevice();
        }
    }

    /**
     * For SiChe templates, dial_data entry 2 gets the chosen colour and the "week" location, and
     * entry 3 gets the colour and the "time" location. Example: a list of three entries updates
     * only entry 2 and is still saved; two or fewer entries are left unchanged and not written.
     */
    private void replaceColorAndPositionSiCheDevice() {
        cwdDialConfigBean = getTempCwdDialConfigBean();
        if (cwdDialConfigBean == null || cwdDialConfigBean.getDial_data().isEmpty()) {
            return;
        }
        List<DialDataBean> dial_data = cwdDialConfigBean.getDial_data();
        int[] converColor = WallpaperHelper.convertHexToRgb(appWfConfigModel.timeColor);
        // An unparsable colour falls back to black, {0, 0, 0}.
        if (converColor == null) {
            converColor = new int[]{0, 0, 0};
        }
        if (dial_data.size() > 2) {
            DialDataBean dialDataBean = dial_data.get(2);
            dialDataBean.setR(converColor[0]);//fgcolor_rgb
            dialDataBean.setG(converColor[1]);//fgcolor_rgb
            dialDataBean.setB(converColor[2]);//fgcolor_rgb

            // Each Location list is read as index 0 for x and index 1 for y.
            CwdAppBean.Location timeFuncLocation = getTimeFuncLocation();
            if (timeFuncLocation != null) {
                dialDataBean.setX(timeFuncLocation.getWeek().get(0));
                dialDataBean.setY(timeFuncLocation.getWeek().get(1));
            }
        }
        if (dial_data.size() > 3) {
            DialDataBean dialDataBean = dial_data.get(3);
            dialDataBean.setR(converColor[0]);
            dialDataBean.setG(converColor[1]);
            dialDataBean.setB(converColor[2]);
            CwdAppBean.Location timeFuncLocation = getTimeFuncLocation();
            if (timeFuncLocation != null) {
                dialDataBean.setX(timeFuncLocation.getTime().get(0));
                dialDataBean.setY(timeFuncLocation.getTime().get(1));
            }
        }
        //writedata
        if (dial_data.size() > 2) {
            boolean saveConfig = saveTempDialConfigIwf(cwdDialConfigBean);
            Log.d(TAG, "replaceTempCwdConfig: " + saveConfig);
        }
    }

    /**
     * Walks every item of iwf.json by type: "icon" items are left alone, while "time", "day" and
     * "week" items get the converted colour and, when a location is found, the x and y from the
     * matching Location list. Items of other types are untouched, and the edited bean is written
     * back to the temp directory.
     */
    private void replaceColorAndPositionRegularDevice() {
        CwdIwfBean iwfBean = watchConfigModel.iwfObjConfBean;
        if (iwfBean == null || iwfBean.getItem().isEmpty()) {
            return;
        }
        List<CwdIwfBean.Item> items = iwfBean.getItem();
        CwdAppBean.Location timeFuncLocation = getTimeFuncLocation();
        // Converted once and applied to every text item, so all three types share one colour.
        String colorTo16 = WallpaperHelper.colorTo16(appWfConfigModel.timeColor);
        for (CwdIwfBean.Item item : items) {
            if ("icon".equals(item.getType())) {
                // Do nothing.
            } else if ("time".equals(item.getType())) {
                item.setFgcolor(colorTo16);
                if (timeFuncLocation != null) {
                    item.setX(timeFuncLocation.getTime().get(0));
                    item.setY(timeFuncLocation.getTime().get(1));
                }
            } else if ("day".equals(item.getType())) {
                item.setFgcolor(colorTo16);
                if (timeFuncLocation != null) {
                    item.setX(timeFuncLocation.getDay().get(0));
                    item.setY(timeFuncLocation.getDay().get(1));
                }
            } else if ("week".equals(item.getType())) {
                item.setFgcolor(colorTo16);
                if (timeFuncLocation != null) {
                    item.setX(timeFuncLocation.getWeek().get(0));
                    item.setY(timeFuncLocation.getWeek().get(1));
                }
            }
        }
        // writedata
        saveTempCwdIwf(iwfBean);
    }

    /**
     * Returns whether the write succeeded, and false when serialising or writing throws; the
     * regular-device caller ignores the result.
     */
    private boolean saveTempCwdIwf(CwdIwfBean iwfBean) {
        try {
            String iwfPath = watchConfigModel.customWatchFaceTempDir + "iwf.json";
            return FileHelper.writeStringToFile(iwfPath, GsonUtil.toJson(iwfBean));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Scales to the exact screen width and height, so the aspect ratio is not kept. Without screen
     * info or with a width of 0 or less, nothing is written and any earlier cw_input.png stays in
     * place.
     */
    private void resizeUserImage() {
        Bitmap opsBit = BitmapFactoryInstrumentation.decodeFile(appWfConfigModel.userImageLocalUrl);
        if (opsBit == null) {
            preparationFailed = true;
            return;
        }
        if (deviceScreenInfo == null || deviceScreenInfo.width <= 0) {
            return;
        }
        Bitmap bitmapAdjusted = Bitmap.createScaledBitmap(opsBit, deviceScreenInfo.width, deviceScreenInfo.height, true);
        FileHelper.saveWallPaper(bitmapAdjusted, watchConfigModel.customImagePathCropped);
    }

    /**
     * Same scaling as resizeUserImage, writing cw_preview_input.png for replacePreviewImage.
     */
    private void resizePreviewImage() {
        Bitmap opsBit = BitmapFactoryInstrumentation.decodeFile(appWfConfigModel.previewImageLocalUrl);
        if (opsBit == null) {
            preparationFailed = true;
            return;
        }
        if (deviceScreenInfo == null || deviceScreenInfo.width <= 0) {
            return;
        }
        Bitmap bitmapAdjusted = Bitmap.createScaledBitmap(opsBit, deviceScreenInfo.width, deviceScreenInfo.height, true);
        FileHelper.saveWallPaper(bitmapAdjusted, watchConfigModel.customPreviewPathCropped);
    }


    /**
     * SiChe templates get the PNG converted to preview.bin. Regular templates overwrite the file
     * named by the iwf "preview" field, and unlike the background step this ".bmp" suffix check is
     * case-sensitive.
     */
    private void replacePreviewImage() {
        if (isSiCheDevice()) {
            FileHelper.savePngByBin(watchConfigModel.customPreviewPathCropped, watchConfigModel.customWatchFaceTempDir + "preview.bin");
        } else {
            String previewFileName = watchConfigModel.iwfObjConfBean.getPreview();
            WallpaperHelper.replaceCwrPreviewImageWithTemp(watchConfigModel.customPreviewPathCropped, watchConfigModel.customWatchFaceTempDir + previewFileName, previewFileName.endsWith(".bmp"));
        }
    }

    private void replaceBackgroundImage() {
        if (isSiCheDevice()) {
            replaceBackgroundImageSiCheDevice();
        } else {
            replaceBackgroundImageRegularDevice();
        }
    }

    /**
     * Converts the scaled user image into background.bin inside the temp directory.
     */
    private void replaceBackgroundImageSiCheDevice() {
        FileHelper.savePngByBin(new File(watchConfigModel.customImagePathCropped).getAbsolutePath(), watchConfigModel.customWatchFaceTempDir + "background.bin");
    }

    /**
     * The first "icon" item's bg field names the background file, and its lowercased suffix sets
     * the format: "BG.BMP" gives BMP, "bg.png" does not. With no icon item, or an empty bg, the
     * file is "bg.bmp" and BMP is assumed.
     */
    private void replaceBackgroundImageRegularDevice() {
        String iconFilePath = null;
        boolean isBMP = true;
        if (watchConfigModel.iwfObjConfBean != null && !watchConfigModel.iwfObjConfBean.getItem().isEmpty()) {
            for (CwdIwfBean.Item item : watchConfigModel.iwfObjConfBean.getItem()) {
                // we get the item with the background image name
                if ("icon".equals(item.getType())) {
                    // here the image name can be different for each model, so we retrieve from the json
                    iconFilePath = item.getBg();
                    // sometimes is not bmp format
                    if (!TextUtils.isEmpty(iconFilePath)) {
                        isBMP = iconFilePath.toLowerCase().endsWith(".bmp");
                    }
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(iconFilePath)) {
            iconFilePath = "bg.bmp";
        }
        String img = watchConfigModel.customWatchFaceTempDir + iconFilePath;
        WallpaperHelper.replaceCwrBgImageWithTemp(watchConfigModel.customImagePathCropped, img, isBMP);
    }

    /**
     * SiChe templates are packed by mkSifliDial and take their id from the dial config name, or
     * "custom1". Others are zipped and take "custom_wf" plus the slot, so slot 2 gives
     * "custom_wf2". An empty path from a failed pack is still passed on to the upload.
     */
    private void packAndTransfer() {
        WatchPlateSetConfig config = new WatchPlateSetConfig();

        if (isSiCheDevice()) {
            config.filePath = packTempCwdPackageBySiChe();
            config.uniqueID = cwdDialConfigBean == null ? "custom1" : cwdDialConfigBean.getName();
        } else {
            config.filePath = packTempCwdPackage();
            config.uniqueID = CUSTOM_WATCH_FACE_NAME+appWfConfigModel.slotPosition;
        }

        config.stateListener = watchFaceUploadCallback;
        config.errorCallback = errorCallback;
        config.isOnlyTranslateWatchFile = false;
        // Set before the upload call so the flag is already true when any upload callback arrives.
        isTransferInProgress = true;
        BLEManager.startSetPlateFileToWatch(config);
    }

    WatchPlateCallBack.IAutoSetPlateCallBack watchFaceUploadCallback = new WatchPlateCallBack.IAutoSetPlateCallBack() {
        @Override
        public void onStart() {
            Log.d(TAG, "onStart");
        }

        @Override
        public void onProgress(int progress) {
            if (ProgressIntervalAdjust.canSendTheEvent(lastEventSentWithProgress, progress, progressInterval)) {
                Log.d(TAG, (progress) + "%");
                WritableMap params = Arguments.createMap();
                // Sent as the raw value plus 5, so 40 is reported as 45, while the gate and
                // lastEventSentWithProgress use the raw value.
                params.putInt("progress", progress + 5);
                params.putInt("status", 4);
                IDOEventManager.sendIdoEvent("face-info", params);
                lastEventSentWithProgress = progress;
            }
        }

        @Override
        public void onSuccess() {
            // Status 2 goes out before cleanup; handleFinish then clears the flag and unregisters.
            WritableMap params = Arguments.createMap();
            params.putInt("status", 2);
            IDOEventManager.sendIdoEvent("face-info", params);
            handleFinish();
        }

        @Override
        public void onFailed() {
            // Only the flag is cleared here; the error event and unregistering come from
            // errorCallback.
            isTransferInProgress = false;
        }
    };

    /**
     * Removes only the plate-operation callback. The upload callbacks are handed over through
     * WatchPlateSetConfig and are not unregistered here.
     */
    private void handleFinish() {
        isTransferInProgress = false;
        BLEManager.unregisterWatchOperateCallBack(watchOperateCallback);
    }

    /**
     * The error code i is not read; every upload error gives the same status -1 event.
     */
    WatchPlateCallBack.ISetPlatErrorCallback errorCallback = (i) -> {
        sendErrorEvent();
        handleFinish();
    };

    private void sendErrorEvent() {
        WritableMap params = Arguments.createMap();
        params.putInt("status", -1);
        IDOEventManager.sendIdoEvent("face-info", params);
    }

    private boolean isSiCheDevice() {
        return BLEManager.isSichePlatform();
    }

    /**
     * Returns null when dial_config.json is empty or reading or parsing throws, and
     * replaceColorAndPositionSiCheDevice then leaves the template as it is.
     */
    private CwdDialConfigBean getTempCwdDialConfigBean() {
        try {
            String configPath = watchConfigModel.customWatchFaceTempDir + "dial_config.json";
            String contentStr = FileHelper.readStringFromFile(configPath);
            if (!TextUtils.isEmpty(contentStr)) {
                return GsonUtil.fromJson(contentStr, CwdDialConfigBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private boolean saveTempDialConfigIwf(CwdDialConfigBean iwfBean) {
        try {
            String iwfPath = watchConfigModel.customWatchFaceTempDir + "dial_config.json";
            return FileHelper.writeStringToFile(iwfPath, GsonUtil.toJson(iwfBean));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Requires appObjConfBean to be loaded by processCustomWatchFaceFileBase. The user's position
     * string is converted to the watch's form before lookup, and callers handle a null result by
     * keeping the template's coordinates.
     */
    private CwdAppBean.Location getTimeFuncLocation() {
        // Get the time local position.
        return watchConfigModel.appObjConfBean.findLocation(WatchConfigModel.convertUserPositionToWatchPosition(appWfConfigModel.timePosition));
    }

    /**
     * Zips the whole temp directory into dialDir + "zip/tmp.zip" and returns that path, or "" if
     * zipping throws.
     */
    private String packTempCwdPackage() {
        String outputPackage = watchConfigModel.customWatchFaceDialDir + "zip/tmp.zip";
        try {
            //this method is packing from one path to other and also adds a file inside the zip file.
            //So, I have created a new folder for tmp.zip file and I am looking for it there.
            FileHelper.zip(watchConfigModel.customWatchFaceTempDir, watchConfigModel.customWatchFaceDialDir + "zip/", "tmp.zip");
        } catch (Exception e) {
            Log.e(TAG, "packAndTransfer: " + e.getMessage());
            outputPackage = "";
        }
        return outputPackage;
    }

    private String packTempCwdPackageBySiChe() {
        String outputFile = "";
        try {
            outputFile = watchConfigModel.customWatchFaceTempDir + "custom1" + ".watch";
            // The old custom1.watch is deleted first so that a file left by an earlier run is not
            // sent when building fails.
            FileHelper.deleteFile(outputFile);
            // Builds from the temp directory; any return other than 0 counts as failure, and the
            // path becomes "".
            int ret = BLEManager.mkSifliDial(watchConfigModel.customWatchFaceTempDir);
            if (ret != 0) {
                outputFile = "";
            }
        } catch (Exception e) {
            Log.e(TAG, "packAndTransfer: " + e.getMessage());
            outputFile = "";
        }
        return outputFile;
    }

    /**
     * Picks the template by checking the last paired model against two IDODeviceList groups in
     * order; any other model gets custom2.
     */
    private int getCustomFirmwareResource() {
        int customFirmware;
        if (IDODeviceList.MORMAII_LIFE_ULTRA_GPS.contains(Shared.lastPairedModel)) {
            customFirmware = R.raw.custom1;
        } else if (IDODeviceList.TECHNOS_MAX_CALL.contains(Shared.lastPairedModel)) {
            customFirmware = R.raw.custom_max_call;
        } else {
            customFirmware = R.raw.custom2;
        }
        return customFirmware;
    }


}
