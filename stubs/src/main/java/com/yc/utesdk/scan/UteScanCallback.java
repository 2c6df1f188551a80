// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.scan;

import java.util.List;


public interface UteScanCallback {
    void onScanning(UteScanDevice device);

    void onScanComplete(List<UteScanDevice> list);
}
