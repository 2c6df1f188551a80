/*
 * Supplier whose get returns a fresh result of DataSourceBitmapLoader.a on each call.
 */
package com.google.android.exoplayer2.upstream;

import com.google.common.base.Supplier;

public final /* synthetic */ class c implements Supplier {
    @Override // com.google.common.base.Supplier
    public final Object get() {
        return DataSourceBitmapLoader.a();
    }
}
