/*
 * Comparator over SlidingPercentile samples that picks one of two ordering functions by d: 0 uses
 * SlidingPercentile.b, and any other value uses SlidingPercentile.a.
 */
package com.google.android.exoplayer2.upstream;

import java.util.Comparator;

public final /* synthetic */ class h implements Comparator {
    public final /* synthetic */ int d;

    public /* synthetic */ h(int i) {
        this.d = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = this.d;
        // Both arguments are cast before the switch, so non-Sample values throw ClassCastException
        // under either ordering.
        SlidingPercentile.Sample sample = (SlidingPercentile.Sample) obj;
        SlidingPercentile.Sample sample2 = (SlidingPercentile.Sample) obj2;
        switch (i) {
            case 0:
                return SlidingPercentile.b(sample, sample2);
            default:
                return SlidingPercentile.a(sample, sample2);
        }
    }
}
