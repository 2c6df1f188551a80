// Stand-in for Google Play services Vision (not served): the called members only; QR codes in the camera preview frames are read with ZXing.
package com.google.android.gms.vision;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceHolder;

import java.io.IOException;

/** Opens the back camera, shows its preview on the holder and passes each preview frame to the detector off the UI thread. */
@SuppressWarnings("deprecation")
public class CameraSource {
    /**
     * The detector is run on every preview frame through receiveFrame, and its release is called
     * from release().
     */
    private final Detector<?> detector;
    private final int requestedWidth;
    private final int requestedHeight;
    private final boolean autoFocus;
    private Camera camera;
    private HandlerThread frames;

    private CameraSource(Detector<?> detector, int width, int height, boolean autoFocus) {
        this.detector = detector;
        this.requestedWidth = width;
        this.requestedHeight = height;
        this.autoFocus = autoFocus;
    }

    public CameraSource start(SurfaceHolder holder) throws IOException {
        if (camera != null) return this;
        camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = null;
        if (parameters.getSupportedPreviewSizes() != null) {
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                if (best == null || distance(size) < distance(best)) best = size;
            }
        }
        if (best != null) parameters.setPreviewSize(best.width, best.height);
        if (autoFocus) parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            // the camera keeps its own preview size and focus mode
        }
        camera.setPreviewDisplay(holder);
        frames = new HandlerThread("CameraSource");
        frames.start();
        Handler handler = new Handler(frames.getLooper());
        camera.setPreviewCallback((data, cam) -> {
            Camera.Size size = cam.getParameters().getPreviewSize();
            byte[] frame = data.clone();
            // Each frame is copied and queued, so a slow detector falls further behind. The Vision
            // CameraSource keeps only the newest waiting frame and drops older ones.
            handler.post(() -> detector.receiveFrame(frame, size.width, size.height));
        });
        camera.startPreview();
        return this;
    }

    private int distance(Camera.Size size) {
        return Math.abs(size.width - requestedWidth) + Math.abs(size.height - requestedHeight);
    }

    public void stop() {
        if (camera == null) return;
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
        frames.quitSafely();
    }

    public void release() {
        stop();
        detector.release();
    }

    public static class Builder {
        private final Detector<?> detector;
        private int width;
        private int height;
        private boolean autoFocus;

        /**
         * The context is ignored and neither argument is checked here. The Vision builder throws
         * IllegalArgumentException for a null context or detector.
         */
        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAutoFocusEnabled(boolean autoFocusEnabled) {
            this.autoFocus = autoFocusEnabled;
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector, width, height, autoFocus);
        }
    }
}
