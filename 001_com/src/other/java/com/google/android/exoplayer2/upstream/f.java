/*
 * Predicate whose test depends on d: 0 checks a header name string, 1 checks a map entry, and any
 * other value passes the string to HttpDataSource.a.
 */
package com.google.android.exoplayer2.upstream;

import com.google.common.base.Predicate;

import java.util.Map;

public final /* synthetic */ class f implements Predicate {
    public final /* synthetic */ int d;

    public /* synthetic */ f(int i) {
        this.d = i;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        int i = this.d;
        switch (i) {
            case 0:
                return DefaultHttpDataSource.NullFilteringHeadersMap.b((String) obj);
            case 1:
                return DefaultHttpDataSource.NullFilteringHeadersMap.a((Map.Entry) obj);
            default:
                return HttpDataSource.a((String) obj);
        }
    }
}
