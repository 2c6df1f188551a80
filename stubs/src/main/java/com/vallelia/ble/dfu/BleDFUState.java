// Stand-in for the IDO watch SDK's firmware-update states (the vendor SDK is not served).
package com.vallelia.ble.dfu;

public class BleDFUState {
    public enum FailReason { FILE_NOT_FOUND, TRANSFER_FAILED, DEVICE_DISCONNECTED }

    public interface IListener {
        void onPrepare();

        void onDeviceInDFUMode();

        void onProgress(int progress);

        void onSuccess();

        void onSuccessAndNeedToPromptUser();

        void onFailed(FailReason failReason);

        void onRetry(int count);

        void onCanceled();
    }
}
