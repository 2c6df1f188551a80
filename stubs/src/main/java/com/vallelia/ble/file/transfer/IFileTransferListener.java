// Stand-in for the IDO watch SDK's file-transfer listener (the vendor SDK is not served).
package com.vallelia.ble.file.transfer;

public interface IFileTransferListener {
    void onStart();

    void onProgress(int progress);

    void onSuccess();

    void onFailed(String error);
}
