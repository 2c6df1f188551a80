// Stand-in for Google Play services Vision (not served): the called members only; QR codes in the camera preview frames are read with ZXing.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    private Processor<T> processor;

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> detectedItems;

        public Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** Finds the items in one NV21 preview frame. */
    protected abstract SparseArray<T> detect(byte[] nv21, int width, int height);

    /** Runs detection on one frame and hands the result to the processor. */
    void receiveFrame(byte[] nv21, int width, int height) {
        Processor<T> p = processor;
        if (p != null) p.receiveDetections(new Detections<>(detect(nv21, width, height)));
    }

    public void release() {
        Processor<T> p = processor;
        processor = null;
        if (p != null) p.release();
    }
}
