/*
 * Connects React Native calls to a UTE watch through the UteBleConnection held by the UTEService
 * singleton. It can apply, list and delete watch faces, install downloaded gallery faces and set
 * up a custom photo face. Promise-based methods call the connection synchronously and resolve or
 * reject once. The download-and-upload flows instead report to JavaScript through "face-info"
 * events: status 1 when work begins, 3 for download progress, 4 for upload progress, 2 one second
 * after an upload completes, -1 on any failure, and -2 when a gallery face finds no free slot. The
 * custom photo flow is split across two calls that share the static userImageLocalUrl.
 */
package com.galtavex.bluetooth.watchfaces;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.reactlibrary.RNTechnosWareCoreModule;
import com.reactlibrary.Shared;
import com.reactlibrary.helpers.DateHelpers;
import com.reactlibrary.helpers.ProgressIntervalAdjust;
import com.reactlibrary.helpers.downloadhelper.DownloadManager;
import com.reactlibrary.helpers.downloadhelper.DownloadSingleFileListener;
import com.galtavex.bluetooth.UTEService;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.ble.open.UteBleConnection;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.nadalsdk.watchface.bean.WatchFaceInfo;
import com.yc.nadalsdk.watchface.bean.WatchFaceParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Every member is static, so the stored image path is shared by all callers in the process.
 */
public class UTEWatchFaceManager {
 
    final private static String TAG = UTEWatchFaceManager.class.getSimpleName();
    /**
     * Path of the image to upload for the custom face. It is set in changeCustomWatchFace's
     * download callback, first to the downloaded file and, on a round screen, to the rounded PNG
     * in the external cache. continueChangeCustomWatchFaceAfterNotification reads it, so that
     * method must run only after such a download has completed. A later download overwrites the
     * path for any upload still to come.
     */
    private static String userImageLocalUrl = "";

    /**
     * Applies the face through the private overload, which strips the id to digits and sends
     * operate 1. It resolves with null on success and rejects with code "-1" on any failure.
     */
    public static void setFixedWatchFace(String faceId, final Promise promise) {
        Response<ApplyWatchFace> response = setFixedWatchFace(faceId);

        if (response.isSuccess()) {
            promise.resolve(null);
        } else {
            promise.reject("-1", "Operation failed.");
        }
    }

    /**
     * Resolves a map whose fileNameList holds the id of every face in the list returned for
     * operation type 0, in the order the watch reports them.
     */
    public static void getWatchFaceList(final Promise promise) {
        int operationType = 0;

        Response<WatchFaceInfo> response = getUteBleConnection().getWatchFaceInfo(operationType);

        if (!response.isSuccess()) {
            promise.reject("-1", "Operation failed.");
            return;
        }

        int availableCount = 0;
        int fileMaxSize = 0;

        WritableMap map = Arguments.createMap();
        map.putInt("availableCount", availableCount);
        map.putInt("fileMaxSize", fileMaxSize);

        WritableArray fileNameArray = Arguments.createArray();

        WatchFaceInfo watchFaceInfo = response.getData();

        for (WatchFaceInfo.WatchFace watchFace : watchFaceInfo.getWorkFaceList()) {
            fileNameArray.pushString(watchFace.getId());
        }

        map.putArray("fileNameList", fileNameArray);

        promise.resolve(map);
    }

    /**
     * Sends the same request shape as setFixedWatchFace but with operate 2. Unlike that path, an
     * id with no digits, such as "abc", is rejected here before any Bluetooth call is made.
     */
    public static void deleteWatchFaceByName(String faceId, final Promise promise) {
        ApplyWatchFace applyWatchFace = new ApplyWatchFace();

        faceId = cleanWatchFaceName(faceId);
        if (faceId.isEmpty()) {
            promise.reject("-1", "Empty name after cleaning.");
            return;
        }

        applyWatchFace.setId(faceId);
        applyWatchFace.setVersion("1.0.0");
        applyWatchFace.setOperate(2);
        Response<ApplyWatchFace> response = getUteBleConnection().applyWatchFace(applyWatchFace);

        if (response.isSuccess()) {
            promise.resolve(null);
        } else {
            promise.reject("-1", "Operation failed.");
        }
    }

    /**
     * Clears the custom photo face by sending an image config with an empty image list, keeping
     * the position index the watch currently reports. The active face is first moved off a custom
     * one; if that step fails, the clearing config is never sent and the promise is rejected.
     */
    public static void deleteCustomWatchFace(final Promise promise) {
        // Início - Obter valores hardcoded
        Response<ImageWatchFace> imageResponse = getUteBleConnection().getImageWatchFace();
        if (!imageResponse.isSuccess()) {
            promise.reject("-1", "Operation failed.");
            return;
        }

        ImageWatchFace imageWatchFace = imageResponse.getData();

        ImageWatchFaceConfig imageWatchFaceConfig = new ImageWatchFaceConfig();
        imageWatchFaceConfig.setImageCount(5);
        // Only positionIndex comes from the watch; image count 5, style 1 and transfer number 2
        // match what changeCustomWatchFace sends.
        imageWatchFaceConfig.setPositionIndex(imageWatchFace.getPositionIndex());
        imageWatchFaceConfig.setStyleIndex(1);
        imageWatchFaceConfig.setTransferNum(2);
        List<ImageWatchFaceConfig.ImageInfoConfig> imageInfoConfigList = new ArrayList<>();
        imageWatchFaceConfig.setImageInfoConfigList(imageInfoConfigList);
        // Fim - Obter valores hardcoded

        if (!unsetCustomWatchFaceIfCurrent()) {
            promise.reject("-1", "Operation failed.");
            return;
        }

        // Reached only when no custom face is active or the watch was successfully switched to
        // another face.
        Response<Boolean> response = getUteBleConnection().setImageWatchFace(imageWatchFaceConfig);

        if (response.isSuccess()) {
            promise.resolve(null);
        } else {
            promise.reject("-1", "Operation failed.");
        }
    }

    /**
     * Downloads the file given by face's imageUrl and fileName, checks that the watch still has a
     * free slot, then uploads the file with fileName as its face id and version "1.0.0". Results
     * reach JavaScript only through face-info events, never a promise, so every exit path ends by
     * sending a terminal status.
     */
    public static void setGalleryWatchFace(ReadableMap face, RNTechnosWareCoreModule coreModule) {

        String imageUrl = face.getString("imageUrl");
        String fileName = face.getString("fileName");

        WritableMap progressResult = Arguments.createMap();
        // Status 1 is sent before the download starts because this listener's onDownloadStarted
        // sends nothing.
        progressResult.putInt("status", 1);
        coreModule.sendEvent("face-info", progressResult);

        DownloadManager manager = new DownloadManager();
        manager.downloadFile(imageUrl, fileName, Shared.context, new DownloadSingleFileListener() {
            @Override
            public void onDownloadStarted() { }

            @Override
            public void onDownloadProgressUpdated(int progress) {
                // Download progress is forwarded on every update, unlike the upload progress
                // below, which is thinned to steps of 5.
                WritableMap progressResult = Arguments.createMap();
                progressResult.putInt("progress", progress);
                progressResult.putInt("status", 3);
                getCoreModule().sendEvent("face-info", progressResult);
            }

            @Override
            public void onDownloadCompleted(File downloadedFile) {

                Response<WatchFaceParams> response = getUteBleConnection().getWatchFaceParams();

                if (!response.isSuccess()) {
                    WritableMap progressResult = Arguments.createMap();
                    progressResult.putInt("status", -1);
                    coreModule.sendEvent("face-info", progressResult);
                    return;
                }

                WatchFaceParams model = response.getData();
                // numWatchFace serves as the capacity that the count of owned faces is compared
                // against.
                int numWatchFace = model.getWatchFaceCount();

                Response<WatchFaceInfo> watchFaceInfoResponse = getUteBleConnection().getWatchFaceInfo(1);

                if (!watchFaceInfoResponse.isSuccess()) {
                    WritableMap progressResult = Arguments.createMap();
                    progressResult.putInt("status", -1);
                    coreModule.sendEvent("face-info", progressResult);
                    return;
                }

                WatchFaceInfo watchFaceInfo = watchFaceInfoResponse.getData();

                List<WatchFaceInfo.WatchFace> ownedDials = new ArrayList<>();
                for (WatchFaceInfo.WatchFace dial : watchFaceInfo.getWorkFaceList()) {
                    // A face counts as owned when the bit with value 4 is set in its type; for
                    // example, type 5 (binary 101) counts and type 3 (binary 011) does not.
                    if ((dial.getType() & 4) > 0) {
                        ownedDials.add(dial);
                    }
                }

                for (WatchFaceInfo.WatchFace watchFace : watchFaceInfo.getWorkFaceList()) {
                    Log.d(TAG, "ID = %@" + watchFace.getId());
                }


                // When owned faces already fill every slot, for example 4 owned against a count of
                // 4, nothing is uploaded and status -2 is sent.
                if (ownedDials.size() >= numWatchFace) {
                    WritableMap progressResult = Arguments.createMap();
                    progressResult.putInt("status", -2);
                    coreModule.sendEvent("face-info", progressResult);
                    return;
                }

                WatchFaceFile watchFaceFile = new WatchFaceFile();
                // The file returned by the download listener is uploaded unchanged, with the
                // gallery fileName as the face id.
                watchFaceFile.setFile(downloadedFile);
                watchFaceFile.setWatchFaceId(fileName);
                watchFaceFile.setWatchFaceVersion("1.0.0");

                getUteBleConnection().uploadWatchFace(watchFaceFile, new FileService.Callback() {
                    // Last percentage sent, so one value is never reported twice in a row; it
                    // lives in this upload's own callback object.
                    private int lastProgress = 0;

                    @Override
                    public void onProgress(int sent, int total) {
                        // Computed as sent*100/total in integer arithmetic, so total must be
                        // positive. For sent=37 and total=200 this gives 18, which is not a multiple
                        // of 5, so nothing is sent. For sent=40 it gives 20, which is sent unless 20
                        // was the last value sent. The single & evaluates both tests and gives the
                        // same result as &&.
                        int progress = sent * 100;
                        progress /= total;
                        boolean canSendTheEvent = progress % 5 == 0 & progress != lastProgress;
                        if (!canSendTheEvent) { return; }

                        WritableMap progressResult = Arguments.createMap();
                        progressResult.putInt("progress", progress);
                        progressResult.putInt("status", 4);
                        coreModule.sendEvent("face-info", progressResult);
                        lastProgress = progress;
                    }

                    @Override
                    public void onCompleted() {
                        // A final 100 is sent explicitly because the throttled onProgress may
                        // never have emitted it.
                        WritableMap result = Arguments.createMap();
                        result.putInt("progress", 100);
                        result.putInt("status", 4);
                        getCoreModule().sendEvent("face-info", result);

                        // Status 2 follows one second later on the Timer's own background thread.
                        // The 100% event has already been sent before the completion status is
                        // even scheduled.
                        java.util.Timer timer = new java.util.Timer();
                        timer.schedule(
                                new java.util.TimerTask() {
                                    @Override
                                    public void run() {
                                        WritableMap result = Arguments.createMap();
                                        result.putInt("status", 2);
                                        coreModule.sendEvent("face-info", result);
                                        timer.cancel();
                                    }
                                },
                                1000
                        );
                    }

                    @Override
                    public void onFail(int code, Throwable throwable) {
                        // The watch's error code and throwable are not passed on; JavaScript sees
                        // only status -1.
                        WritableMap progressResult = Arguments.createMap();
                        progressResult.putInt("status", -1);
                        coreModule.sendEvent("face-info", progressResult);
                    }
                });
            }

            @Override
            public void onDownloadError(String error) {
                // The download error text is included as message on this path only; the custom
                // photo flow's download error sends the bare status.
                WritableMap result = Arguments.createMap();
                result.putInt("status", -1);
                result.putString("message", error);
                getCoreModule().sendEvent("face-info", result);
            }
        });
    }

    /**
     * First half of the custom photo face flow. It downloads userImageUrl to user_img.png, rounds
     * the image for a round screen, and sends the watch an image-face config with the time placed
     * according to timePosition. The image itself is not uploaded here and success sends no event;
     * the file path is left in userImageLocalUrl for
     * continueChangeCustomWatchFaceAfterNotification.
     */
    public static void changeCustomWatchFace(ReadableMap watchPhotoConfig) {
        String imageUrl = watchPhotoConfig.getString("userImageUrl");
        String timePosition = watchPhotoConfig.getString("timePosition");

        // Device-dependent spacing passed to ProgressIntervalAdjust.canSendTheEvent to thin out
        // download progress events.
        int progressInterval = ProgressIntervalAdjust.getProgressIntervalByDevice(Shared.context);

        DownloadManager manager = new DownloadManager();
        manager.downloadFile(imageUrl, "user_img.png", Shared.context, new DownloadSingleFileListener() {
            // Progress of the last event actually sent. It changes only when an event goes out, so
            // each new value is compared against the last one delivered.
            int lastEventSentWithProgress = 0;

            @Override
            public void onDownloadProgressUpdated(int progress) {
                boolean canSendTheEvent = ProgressIntervalAdjust.canSendTheEvent(lastEventSentWithProgress, progress, progressInterval);
                if (!canSendTheEvent) { return; }
                Log.d(TAG, progress + "%");

                WritableMap result = Arguments.createMap();
                result.putInt("progress", progress);
                result.putInt("status", 3);
                getCoreModule().sendEvent("face-info", result);
                lastEventSentWithProgress = progress;
            }

            @Override
            public void onDownloadStarted() {
                WritableMap progressResult = Arguments.createMap();
                progressResult.putInt("status", 1);
                getCoreModule().sendEvent("face-info", progressResult);
            }

            @Override
            public void onDownloadCompleted(File downloadedFile) {
                // The raw download path is stored first, so on a non-round screen this is the file
                // later uploaded.
                userImageLocalUrl = downloadedFile.getAbsolutePath();

                // Checar se é redondo a tela...
                Response<WatchFaceParams> response = getUteBleConnection().getWatchFaceParams();
                if (!response.isSuccess()) {
                    WritableMap progressResult = Arguments.createMap();
                    progressResult.putInt("status", -1);
                    getCoreModule().sendEvent("face-info", progressResult);
                    return;
                }
                WatchFaceParams watchFaceParams = response.getData();
                // Only screenType 0 is treated as round; any other value leaves the downloaded
                // image as it is.
                boolean screenIsRound = watchFaceParams.screenType == 0;
                if (screenIsRound) {
                    Bitmap image = BitmapFactory.decodeFile(downloadedFile.getAbsolutePath());
                    if (image == null) {
                        WritableMap progressResult = Arguments.createMap();
                        progressResult.putInt("status", -1);
                        getCoreModule().sendEvent("face-info", progressResult);
                        return;
                    }
                    image = makeImageRound(image);
                    // Always written to the same name in the external cache directory, so each run
                    // replaces the previous file. It is saved as PNG so the transparent area
                    // outside the circle is kept.
                    userImageLocalUrl = Shared.context.getExternalCacheDir() + "/ute-custom-watch-face.png";
                    try (FileOutputStream out = new FileOutputStream(userImageLocalUrl)) {
                        image.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } catch (IOException e) {
                        // A write failure ends the flow with status -1 before any config is sent
                        // to the watch.
                        Log.e(TAG, "Erro tornando imagem redonda.");
                        WritableMap progressResult = Arguments.createMap();
                        progressResult.putInt("status", -1);
                        getCoreModule().sendEvent("face-info", progressResult);
                        return;
                    }
                }

               Response<ImageWatchFace> imageWatchFaceResponse = getUteBleConnection().getImageWatchFace();
               if (!imageWatchFaceResponse.isSuccess()) {
                    WritableMap progressResult = Arguments.createMap();
                    progressResult.putInt("status", -1);
                    getCoreModule().sendEvent("face-info", progressResult);
                    return;
                }
                ImageWatchFace model = imageWatchFaceResponse.getData();
                if (model.getImageInfoList().size() >= model.getMaxCount()) {
                    Log.d(TAG, "entered if model.imageInfoList.count >= model.maxCount");
                }

                // The single image always uses index 0 and style 1;
                // continueChangeCustomWatchFaceAfterNotification receives its index as a parameter
                // rather than reading this value.
                int hardcodedPhotoId = 0;
                int imageWatchFaceStyle = 1;

                ImageWatchFaceConfig imageWatchFaceConfig = new ImageWatchFaceConfig();
                imageWatchFaceConfig.setImageCount(5);
                // positionIndex 1是文字在上面，2在下面
                // "top": 1,
                // "bottom": 2,
                imageWatchFaceConfig.setPositionIndex(convertTimePositionToWatchPosition(timePosition != null ? timePosition : ""));
                imageWatchFaceConfig.setStyleIndex(imageWatchFaceStyle);
                imageWatchFaceConfig.setTransferNum(2);

                ImageWatchFaceConfig.ImageInfoConfig imageInfoConfig = new ImageWatchFaceConfig.ImageInfoConfig();
                imageInfoConfig.setIndex(hardcodedPhotoId);
                // The image name comes from the current date and time in the pattern MMddHHmmSSSS,
                // so each run sends a time-based name.
                imageInfoConfig.setName(DateHelpers.formatDate(new Date(), "MMddHHmmSSSS"));
                imageWatchFaceConfig.setImageInfoConfigList(Collections.singletonList(imageInfoConfig));

                // Only failure is reported; on success the flow ends here with no event.
                Response<Boolean> setResponse = getUteBleConnection().setImageWatchFace(imageWatchFaceConfig);
                if (!setResponse.isSuccess()) {
                    WritableMap progressResult = Arguments.createMap();
                    progressResult.putInt("status", -1);
                    getCoreModule().sendEvent("face-info", progressResult);
                }
            }

            @Override
            public void onDownloadError(String error) {
                WritableMap progressResult = Arguments.createMap();
                progressResult.putInt("status", -1);
                getCoreModule().sendEvent("face-info", progressResult);
            }
        });
    }

    /**
     * Second half of the custom photo face flow. It uploads the file at userImageLocalUrl under
     * hardCodedId and reports through face-info events the same way the gallery upload does,
     * including throttling to 5-percent steps and sending status 2 one second after completion.
     */
    public static void continueChangeCustomWatchFaceAfterNotification(int hardCodedId) {
        getUteBleConnection().uploadImageWatchFace(new File(userImageLocalUrl), hardCodedId, new FileService.Callback() {
            int lastProgress = 0;

            @Override
            public void onProgress(int sent, int total) {
                int progress = sent * 100;
                progress /= total;
                boolean canSendTheEvent = progress % 5 == 0 & progress != lastProgress;
                if (!canSendTheEvent) { return; }

                WritableMap progressResult = Arguments.createMap();
                progressResult.putInt("progress", progress);
                progressResult.putInt("status", 4);
                getCoreModule().sendEvent("face-info", progressResult);
                lastProgress = progress;
            }

            @Override
            public void onCompleted() {
                WritableMap progressResult = Arguments.createMap();
                progressResult.putInt("progress", 100);
                progressResult.putInt("status", 4);
                getCoreModule().sendEvent("face-info", progressResult);

                java.util.Timer timer = new java.util.Timer();
                timer.schedule(
                        new java.util.TimerTask() {
                            @Override
                            public void run() {
                                WritableMap result = Arguments.createMap();
                                result.putInt("status", 2);
                                getCoreModule().sendEvent("face-info", result);
                                timer.cancel();
                            }
                        },
                        1000
                );
            }

            @Override
            public void onFail(int code, Throwable throwable) {
                WritableMap progressResult = Arguments.createMap();
                progressResult.putInt("status", -1);
                getCoreModule().sendEvent("face-info", progressResult);
                Log.d(TAG, "Failed... :(");
            }
        });
    }

    /**
     * Both accessors read from the UTEService singleton on every call rather than caching, so they
     * always use the connection and module it holds at that moment.
     */
    private static UteBleConnection getUteBleConnection() {
        return UTEService.getInstance().getUteBleConnection();
    }

    private static RNTechnosWareCoreModule getCoreModule() {
        return UTEService.getInstance().getCoreModule();
    }

    /**
     * Removes every run of non-digit characters, so "face_012a3" becomes "0123". Leading zeros are
     * kept, and a name with no digits yields an empty string.
     */
    private static String cleanWatchFaceName(String faceId) {
        return faceId.replaceAll("\\D+","");
    }

    /**
     * Any value other than exactly "top", including case variants such as "Top", maps to 2.
     */
    private static int convertTimePositionToWatchPosition(String timePosition) {
        // positionIndex 1是文字在上面，2在下面
        // "top": 1,
        // "bottom": 2,
        return timePosition.equals("top") ? 1 : 2;
    }

    /**
     * Builds the same request as deleteWatchFaceByName but with operate 1, and returns the watch's
     * response so callers decide how to report it.
     */
    private static Response<ApplyWatchFace> setFixedWatchFace(String faceId) {
        faceId = cleanWatchFaceName(faceId);

        ApplyWatchFace applyWatchFace = new ApplyWatchFace();

        applyWatchFace.setId(faceId);
        applyWatchFace.setVersion("1.0.0");
        applyWatchFace.setOperate(1);

        return getUteBleConnection().applyWatchFace(applyWatchFace);
    }

    /**
     * Moves the watch off a custom face before that face is cleared. It returns false only when
     * the face list cannot be read or the switch fails. It returns true without doing anything
     * when no face has bit 1 set, when the active face lacks bit 0x20, or when every face has bit
     * 0x20 so there is nothing to switch to.
     */
    private static boolean unsetCustomWatchFaceIfCurrent() {
        Response<WatchFaceInfo> response = getUteBleConnection().getWatchFaceInfo(1);
        if (!response.isSuccess()) {
            return false;
        }

        WatchFaceInfo watchFaceInfo = response.getData();

        // The first face whose type has bit 1 set is taken as current. A type such as 0x21 has
        // both this bit and the custom bit 0x20.
        WatchFaceInfo.WatchFace currentWatchFace = watchFaceInfo.getWorkFaceList().stream()
                .filter(face -> (face.getType() & 1) == 1)
                .findFirst()
                .orElse(null);

        if (currentWatchFace == null) {
            return true;
        }

        // 0x20 equals 32, so this only tests whether that bit is clear: type 0x21 is custom, type
        // 0x05 is not.
        boolean isCurrentWatchFaceNotCustom = (currentWatchFace.getType() & 0x20) != 32;
        if (isCurrentWatchFaceNotCustom) {
            return true;
        }

        WatchFaceInfo.WatchFace firstNonCustomWatchFace = watchFaceInfo.getWorkFaceList().stream()
                .filter(face -> (face.getType() & 0x20) != 32)
                .findFirst()
                .orElse(null);

        if (firstNonCustomWatchFace == null) {
            return true;
        }

        // The first non-custom face in list order becomes active, going through the same
        // digit-cleaning apply as setFixedWatchFace.
        Response<ApplyWatchFace> applyResponse = setFixedWatchFace(firstNonCustomWatchFace.getId());

        return applyResponse.isSuccess();
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size. Only pixels inside a centred circle keep
     * the source image; the rest are transparent. The input bitmap is only read.
     */
    private static Bitmap makeImageRound(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();

        Bitmap roundBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundBitmap);
        Paint paint = new Paint();
        Rect globalRect = new Rect(0, 0, w, h);

        paint.setAntiAlias(true);
        // Clearing to fully transparent is what makes everything outside the circle transparent in
        // the result.
        canvas.drawARGB(0, 0, 0, 0);

        // The radius is half the width, so a square image gets an inscribed circle. For a 400x300
        // image, the circle centred at (200,150) with radius 200 extends past the top and bottom
        // edges, giving a disc trimmed flat at top and bottom.
        canvas.drawCircle(
                w / 2.0f,
                h / 2.0f,
                w / 2.0f,
                paint
        );

        // SRC_IN keeps each source pixel only where the destination already has alpha, which is
        // inside the circle just drawn, so the circle must be drawn before the bitmap.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, globalRect, globalRect, paint);
        return roundBitmap;
    }
}
