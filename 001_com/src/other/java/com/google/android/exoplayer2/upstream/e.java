/*
 * Network type listener that forwards each new network type to one of two bandwidth meters held in
 * b.
 */
package com.google.android.exoplayer2.upstream;

import com.google.android.exoplayer2.upstream.experimental.ExperimentalBandwidthMeter;
import com.google.android.exoplayer2.util.NetworkTypeObserver;

public final /* synthetic */ class e implements NetworkTypeObserver.Listener {
    public final /* synthetic */ int a;
    public final /* synthetic */ Object b;

    public /* synthetic */ e(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // com.google.android.exoplayer2.util.NetworkTypeObserver.Listener
    public final void onNetworkTypeChanged(int i) {
        int i2 = this.a;
        Object obj = this.b;
        // Code 0 routes to DefaultBandwidthMeter and every other code to
        // ExperimentalBandwidthMeter; b is cast again on each callback.
        switch (i2) {
            case 0:
                DefaultBandwidthMeter.a((DefaultBandwidthMeter) obj, i);
                return;
            default:
                ExperimentalBandwidthMeter.a((ExperimentalBandwidthMeter) obj, i);
                return;
        }
    }
}
